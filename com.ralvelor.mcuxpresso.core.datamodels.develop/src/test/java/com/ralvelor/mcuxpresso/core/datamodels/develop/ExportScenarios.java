/*
 * Holds the scenario methods that ExportJobTest runs by name inside the framework, and they must
 * be called in this order. createExampleProject installs an SDK root, refreshes the SDK chip
 * vendor databases, and creates a board project from the first example of the first board. export
 * collects the SDK projects the way the command's handler does, then runs BuildExamplesJob to
 * completion. It returns the exported project names and the text files of the "boards" project in
 * one sorted map. The two methods share only the workspace, so export finds nothing unless a
 * project was created first.
 */
package com.ralvelor.mcuxpresso.core.datamodels.develop;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;

import com.crt.config.database.TargetConfig;
import com.crt.config.database.partssupport.AbstractChipConfigurationDatabase;
import com.crt.config.database.partssupport.PartSupportConfiguration;
import com.ralvelor.mcuxpresso.core.datamodels.SDKChipVendorDatabase;
import com.ralvelor.mcuxpresso.core.datamodels.develop.handlers.BuildExamplesJob;
import com.ralvelor.mcuxpresso.core.datamodels.develop.handlers.ExportHandler;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExampleType;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkBoard;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;

/**
 * The export of SDK projects as examples, run inside the framework by {@link ExportJobTest}.
 */
public class ExportScenarios {

	/**
	 * Imports the SDKs under the root and creates the project of the first example of the first
	 * board of its SDK.
	 */
	public static void createExampleProject(String root, String projectName) throws Exception {
		SDKManifestProvider.addSDKInstallPath(root);
		// Every SDK database is refreshed so that the manifests of the newly added root are loaded
		// before the provider below is searched.
		for (AbstractChipConfigurationDatabase db : PartSupportConfiguration.getInstance().getChipVendorDatabases()) {
			if (db instanceof SDKChipVendorDatabase) {
				((SDKChipVendorDatabase) db).refresh(true, new NullProgressMonitor());
			}
		}
		for (SDKManifestProvider provider : SDKManifestProvider.getInstance()) {
			// Only the provider at the given root is used; File.equals compares the path names as
			// written, so the root has to be given in the same form as the provider's location.
			if (provider.getLocation().equals(new File(root))) {
				// The manifest, device, board and example taken are always the first ones, and
				// iterator().next() throws NoSuchElementException when there is none.
				ISDKManifest pack = provider.getManifests().iterator().next();
				IGenericSdkDevice device = pack.getDevices().get(0);
				IGenericSdkBoard board = pack.getBoards().get(0);
				ExampleType example = pack.getExamples(board, device.getId(), true).values().iterator().next().get(0);
				// The target config gets the device's part first so that the project is created on
				// that part.
				TargetConfig tc = new TargetConfig(projectName);
				tc.setVendorPackage(PartSupportConfiguration.getInstance().findChipVendor((String) device.getMetadata("vendor", false, "NXP"), //$NON-NLS-1$ //$NON-NLS-2$
						device.getId(), SDKChipVendorDatabase.class));
				provider.createBoardProject(pack, device, device.getCores().get(0), null, board, example, projectName, null, new HashMap<>(), true,
						"org.eclipse.cdt.core.cnature", "com.crt.advproject.projecttype.exe", false, false, null, null, tc, false, null, null, null, //$NON-NLS-1$ //$NON-NLS-2$
						false, false, new NullProgressMonitor());
			}
		}
	}

	/**
	 * Runs the export as the command does with nothing selected: every SDK project of the
	 * workspace; gives the names of the projects exported, then the files of the "boards" project.
	 */
	public static Map<String, String> export() throws Exception {
		List<IProject> projects = new ArrayList<>();
		// buildAll fills the list it is given, and the same list drives the job and then names the
		// exported projects in the result.
		ExportHandler.buildAll(projects);
		BuildExamplesJob job = new BuildExamplesJob(projects);
		job.schedule();
		// join blocks until the scheduled job has finished, so the files read below are complete.
		job.join();
		Map<String, String> result = new TreeMap<>();
		// The empty values and the "project " prefix keep project names apart from the file paths
		// that share the map.
		projects.forEach(p -> result.put("project " + p.getName(), "")); //$NON-NLS-1$ //$NON-NLS-2$
		// The project's folder on disk is walked directly, not through the workspace resources.
		Path base = ResourcesPlugin.getWorkspace().getRoot().getProject(BuildExamplesJob.PROJECT_NAME).getLocation().toFile().toPath();
		try (Stream<Path> files = Files.walk(base)) {
			for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
				// Paths whose first character is "." are skipped, such as ".project" or
				// ".settings/...", but a dot-named file deeper in the tree, like "a/.x", is kept.
				if (!base.relativize(file).toString().startsWith(".")) { //$NON-NLS-1$
					// The key is the path relative to the project folder, and the value is the
					// whole file, read as UTF-8.
					result.put(base.relativize(file).toString(), Files.readString(file));
				}
			}
		}
		return result;
	}
}
