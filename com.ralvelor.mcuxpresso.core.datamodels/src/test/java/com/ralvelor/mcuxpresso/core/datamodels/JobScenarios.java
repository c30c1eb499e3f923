package com.ralvelor.mcuxpresso.core.datamodels;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.xml.bind.Unmarshaller;

import org.eclipse.core.runtime.NullProgressMonitor;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.ConfigMemory;
import com.crt.config.database.TargetConfig;
import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.core.settings.model.ICStorageElement;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ExampleType;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkCore;
import com.crt.config.database.partssupport.AbstractChipConfigurationDatabase;
import com.crt.config.database.partssupport.PartSupportConfiguration;

import org.eclipse.core.runtime.Status;

import com.ralvelor.mcuxpresso.core.datamodels.exceptions.SDKException;
import com.ralvelor.mcuxpresso.core.datamodels.extern.ValidationMessage;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.ManifestMerger;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.BoardType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.Manifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ComplexDependenciesParams;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ComponentDependencyValidator;

import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ComponentType;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkBoard;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkDevice;

/**
 * The jobs of the plug-in, run inside the framework by {@link SDKJobsTest} through the plug-in's
 * own classes. Results are handed out as strings, lists and maps.
 */
public class JobScenarios {

	/**
	 * @return the simple class names of the SDK provider managers of the generic SDK plug-in and of
	 *         the part-support databases
	 */
	public static List<String> contributions() {
		List<String> result = new ArrayList<>();
		com.ralvelor.mcuxpresso.datamodels.generic.GenericSdkHolder.getInstance().getSdkProviderManagers().forEach(m -> result.add(m.getClass().getSimpleName()));
		PartSupportConfiguration.getInstance().getChipVendorDatabases().forEach(db -> result.add(db.getClass().getSimpleName()));
		return result;
	}

	/**
	 * Job 1: adds the SDK root to the SDK paths, refreshes the store and lists each manifest
	 * found (key "id (folder|zip)") with its boards, devices and components.
	 */
	public static Map<String, List<String>> sdkStore(String root) throws Exception {
		SDKManifestProvider.addSDKInstallPath(root);
		SDKManifestProvider.refreshAll(false);
		Map<String, List<String>> result = new TreeMap<>();
		for (SDKManifestProvider provider : SDKManifestProvider.getInstance()) {
			if (!provider.getLocation().equals(new File(root))) {
				continue;
			}
			provider.refresh();
			for (ISDKManifest manifest : provider.getManifests()) {
				manifest.loadManifest();
				List<String> items = new ArrayList<>();
				for (IGenericSdkBoard board : manifest.getBoards()) {
					items.add("board " + board.getId()); //$NON-NLS-1$
				}
				for (IGenericSdkDevice device : manifest.getDevices()) {
					items.add("device " + device.getId()); //$NON-NLS-1$
				}
				for (ComponentType component : manifest.getInstance().getComponents().getComponent()) {
					items.add("component " + component.getId()); //$NON-NLS-1$
				}
				result.put(manifest.getId() + (manifest.isZip() ? " (zip)" : " (folder)"), items); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		return result;
	}

	private static ISDKManifest manifest(String root) throws Exception {
		SDKManifestProvider.addSDKInstallPath(root);
		SDKManifestProvider.refreshAll(false);
		for (SDKManifestProvider provider : SDKManifestProvider.getInstance()) {
			if (provider.getLocation().equals(new File(root))) {
				provider.refresh();
				ISDKManifest manifest = provider.getManifests().iterator().next();
				manifest.loadManifest();
				return manifest;
			}
		}
		return null;
	}

	/**
	 * Job 2: refreshes the SDKs under the root; gives what the provider's error listener got
	 * ("error: ..."), then per manifest loaded the messages of its simple (XSD) validation
	 * ("XSD: ...") and "TYPE: message" of its extensive validation.
	 */
	public static List<String> validate(String root) throws Exception {
		SDKManifestProvider.addSDKInstallPath(root);
		SDKManifestProvider.refreshAll(false);
		List<String> result = new ArrayList<>();
		for (SDKManifestProvider provider : SDKManifestProvider.getInstance()) {
			if (provider.getLocation().equals(new File(root))) {
				provider.addErrorListener(error -> result.add("error: " + error)); //$NON-NLS-1$
				try {
					provider.refresh();
				} catch (SDKException e) {
					// told to the listener
				}
				for (ISDKManifest manifest : provider.getManifests()) {
					for (Status status : manifest.simpleValidation()) {
						result.add("XSD: " + status.getMessage()); //$NON-NLS-1$
					}
					for (ValidationMessage message : manifest.extensiveValidation()) {
						result.add(message.getType() + ": " + message.getMessage()); //$NON-NLS-1$
					}
				}
			}
		}
		return result;
	}

	/**
	 * The manifest's components whose ids the user chose, in manifest order.
	 */
	private static List<ComponentType> userComponents(ISDKManifest manifest, List<String> ids) {
		List<ComponentType> components = new ArrayList<>();
		for (ComponentType component : manifest.getInstance().getComponents().getComponent()) {
			if (ids.contains(component.getId())) {
				components.add(component);
			}
		}
		return components;
	}

	/**
	 * Job 3: the components the user components need (sorted ids), or null when they conflict.
	 */
	public static Collection<String> dependencies(String root, List<String> userComponents) throws Exception {
		ISDKManifest manifest = manifest(root);
		IGenericSdkDevice device = manifest.getDevices().get(0);
		List<ComponentType> components = userComponents(manifest, userComponents);
		Collection<ComponentType> dependencies = new ComponentDependencyCalculator(components, manifest,
				new ComplexDependenciesParams(null, device, device.getCores().get(0), null)).getDependencies();
		if (dependencies == null) {
			return null;
		}
		Collection<String> ids = new TreeSet<>();
		dependencies.forEach(c -> ids.add(c.getId()));
		return ids;
	}

	/**
	 * Job 3, as the project wizard checks the components selected: the ids of the incompatible
	 * components reported for them (sorted).
	 */
	public static Collection<String> conflicts(String root, List<String> userComponents) throws Exception {
		ISDKManifest manifest = manifest(root);
		IGenericSdkDevice device = manifest.getDevices().get(0);
		List<ComponentType> components = userComponents(manifest, userComponents);
		Collection<String> ids = new TreeSet<>();
		for (ComponentType component : components) {
			ComponentDependencyValidator.hasValidDependencies(component, components,
					new ComplexDependenciesParams(null, device, device.getCores().get(0), null)).getIncompatible().forEach(c -> ids.add(c.getId()));
		}
		return ids;
	}

	/**
	 * @return the ids of the external examples of the first board of the root's SDK
	 */
	public static List<String> externalExamples(String root) throws Exception {
		ISDKManifest manifest = manifest(root);
		List<String> ids = new ArrayList<>();
		for (ExampleType example : manifest.getExamples(manifest.getBoards().get(0), manifest.getDevices().get(0).getId(), true).get(Boolean.TRUE)) {
			ids.add(example.getId());
		}
		return ids;
	}

	/**
	 * Adds an example without a board to the manifest file of the root's SDK, read as the export
	 * to an SDK git repository reads a sub-manifest; gives the status's severity and whether the
	 * file changed.
	 */
	public static List<String> exampleWithoutBoard(String root, String manifestFile) throws Exception {
		ISDKManifest manifest = com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestFactory.getInstance().createPackage(manifestFile,
				manifest(root).getProvider());
		java.nio.file.Path file = java.nio.file.Path.of(manifestFile);
		String before = java.nio.file.Files.readString(file);
		org.eclipse.core.runtime.IStatus status = com.ralvelor.mcuxpresso.core.datamodels.providers.ManifestHelper.addBoardAndExample(manifest, null,
				"alone", "An example alone", "demo_apps", "boards/testboard/alone", "alone"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		return List.of("severity " + status.getSeverity(), "changed " + !before.equals(java.nio.file.Files.readString(file))); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Job 4: merges the manifest with its sub-manifests into out; gives the boards (with their
	 * examples' source paths) of the merged manifest read back, and the sub-manifests used.
	 */
	public static List<String> merge(String manifest, String repo, String out) throws Exception {
		ManifestMerger merger = new ManifestMerger();
		File merged = merger.merge(manifest, repo, out);
		Unmarshaller um = SDKCachedState.getJaxbInstance(Manifest.class).createUnmarshaller();
		um.setSchema(SDKCachedState.getSchema(ISDKManifest.SCHEMA_HEAD));
		Manifest model = (Manifest) um.unmarshal(merged);
		List<String> result = new ArrayList<>();
		for (BoardType board : model.getBoards().getBoard()) {
			result.add("board " + board.getId() + " package " + board.getPackage().getId()); //$NON-NLS-1$ //$NON-NLS-2$
			if (board.getExamples() != null) {
				board.getExamples().getExample().forEach(e -> e.getSource().forEach(src -> result.add("source " + src.getPath()))); //$NON-NLS-1$
			}
		}
		result.add("definitions " + (model.getExternalDefinitions() == null ? 0 : model.getExternalDefinitions().getDefinition().size())); //$NON-NLS-1$
		for (String sub : merger.getSubManifests()) {
			result.add("sub " + new File(sub).getName()); //$NON-NLS-1$
		}
		HashSet<String> identified = new HashSet<>();
		merger.identifySubManifests(merged.getPath(), identified, false);
		identified.forEach(sub -> result.add("identified " + new File(sub).getName())); //$NON-NLS-1$
		return result;
	}

	/**
	 * @return the SDK database that the part support (the IDE core) creates
	 */
	static SDKChipVendorDatabase database() {
		for (AbstractChipConfigurationDatabase db : PartSupportConfiguration.getInstance().getChipVendorDatabases()) {
			if (db instanceof SDKChipVendorDatabase) {
				return (SDKChipVendorDatabase) db;
			}
		}
		return null;
	}

	/**
	 * Adds the SDK root and imports the part support of every SDK, as the SDK database does at
	 * start-up.
	 *
	 * @return the provider of the root
	 */
	static SDKManifestProvider imported(String root) throws Exception {
		SDKManifestProvider.addSDKInstallPath(root);
		database().refresh(true, new NullProgressMonitor());
		for (SDKManifestProvider provider : SDKManifestProvider.getInstance()) {
			if (provider.getLocation().equals(new File(root))) {
				return provider;
			}
		}
		return null;
	}

	/**
	 * Job 5: imports the part support of the SDKs under the root; gives the files of the device's
	 * support folder ("file ..."), the part of the database ("part vendor/chip family package") and
	 * its memory ("memory name location size").
	 */
	public static List<String> partSupport(String root, String deviceId, String vendor) throws Exception {
		SDKManifestProvider provider = imported(root);
		SDKChipVendorDatabase db = database();
		List<String> result = new ArrayList<>();
		File folder = provider.getManifests().iterator().next().getSupportFolder(deviceId);
		java.nio.file.Path base = folder.toPath();
		try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(base)) {
			files.filter(java.nio.file.Files::isRegularFile).map(f -> "file " + base.relativize(f).toString().replace('\\', '/')).sorted().forEach(result::add); //$NON-NLS-1$
		}
		// the notifiers contributed are told of each SDK imported (once per import)
		RecordingNotifier.CALLS.stream().filter(call -> call.contains("|" + root + "|")).distinct().forEach(call -> result.add("notified " + call)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		ChipVendor part = db.findChipVendor(vendor, deviceId);
		result.add("part " + part.getVendor() + "/" + part.getChip() + " " + part.getFamily() + " " + part.getCurrentPackage() + " " + (part.getDb() == db)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		for (ConfigMemory memory : part.getMemories()) {
			result.add("memory " + memory.getName() + " 0x" + Long.toHexString(memory.getLocation()) + " 0x" + Long.toHexString(memory.getSize())); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		return result;
	}

	/**
	 * Asks the SDK database for the folders of a part of its own that no SDK holds (as a project's
	 * part whose SDK is gone): its install path, and its target configuration's flash paths.
	 *
	 * @return the install path, and whether the flash paths are LinkServer's flash folder alone
	 */
	public static List<String> foldersOfPartWithoutSdk(String chip) {
		SDKChipVendorDatabase db = database();
		ChipVendor part = new ChipVendor("NXP", chip, db); //$NON-NLS-1$
		TargetConfig tc = new TargetConfig(chip + "_project"); //$NON-NLS-1$
		tc.setVendorPackage(part);
		return List.of("install " + db.getInstallPath(part), //$NON-NLS-1$
				"flash LinkServer only " + tc.getFlashPaths().equals(List.of(com.crt.utils.general.Utils.getLinkServerFlashHome()))); //$NON-NLS-1$
	}

	private static final String[] STORAGE_KEYS = { "sdkName", "sdkVersion", "sdkComponents", "boardId", "sdkExample", "package", "core", "coreId" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$

	/**
	 * @return "key=value" of the project's SDK storage element, then "Configuration tool option=value"
	 *         of the options asked, then the project's files
	 */
	static List<String> describe(IProject project, List<String> optionIds) throws Exception {
		List<String> result = new ArrayList<>();
		ICProjectDescription des = CoreModel.getDefault().getProjectDescription(project);
		ICStorageElement storage = des.getStorage(Activator.PLUGIN_ID, false);
		for (String key : STORAGE_KEYS) {
			if (storage.getAttribute(key) != null) {
				result.add(key + "=" + storage.getAttribute(key)); //$NON-NLS-1$
			}
		}
		for (ICConfigurationDescription cfg : des.getConfigurations()) {
			IConfiguration conf = ManagedBuildManager.getConfigurationForDescription(cfg);
			for (ITool tool : conf.getToolChain().getTools()) {
				for (IOption option : tool.getOptions()) {
					if (optionIds.contains(option.getBaseId())) {
						result.add(conf.getName() + " " + tool.getName() + " " + option.getBaseId() + "=" + option.getValue()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					}
				}
			}
		}
		project.accept(resource -> {
			if (resource.getType() == IResource.FILE && !resource.getProjectRelativePath().toString().startsWith(".")) { //$NON-NLS-1$
				result.add("file " + resource.getProjectRelativePath()); //$NON-NLS-1$
			}
			return true;
		});
		return result;
	}

	/**
	 * Job 6: creates the board project of the board's first example, and a device project with the
	 * components asked, both with the files copied into them; gives what {@link #describe} tells of each.
	 */
	public static Map<String, List<String>> createProjects(String root, String prefix, List<String> componentIds, List<String> optionIds) throws Exception {
		SDKManifestProvider provider = imported(root);
		ISDKManifest pack = provider.getManifests().iterator().next();
		IGenericSdkDevice device = pack.getDevices().get(0);
		IGenericSdkCore core = device.getCores().get(0);
		IGenericSdkBoard board = pack.getBoards().get(0);
		ExampleType example = pack.getExamples(board, device.getId(), true).values().iterator().next().get(0);
		String vendor = (String) device.getMetadata("vendor", false, "NXP"); //$NON-NLS-1$ //$NON-NLS-2$
		Map<String, List<String>> result = new TreeMap<>();

		TargetConfig tc = new TargetConfig(prefix + "board_project"); //$NON-NLS-1$
		tc.setVendorPackage(PartSupportConfiguration.getInstance().findChipVendor(vendor, device.getId(), SDKChipVendorDatabase.class));
		ICProject board_project = provider.createBoardProject(pack, device, core, null, board, example, prefix + "board_project", null, new java.util.HashMap<>(), true, //$NON-NLS-1$
				"org.eclipse.cdt.core.cnature", "com.crt.advproject.projecttype.exe", false, false, null, null, tc, false, null, null, null, false, //$NON-NLS-1$ //$NON-NLS-2$
				false, new NullProgressMonitor());
		result.put("board", describe(board_project.getProject(), optionIds)); //$NON-NLS-1$

		List<ComponentType> components = new ArrayList<>();
		for (ComponentType component : pack.getInstance().getComponents().getComponent()) {
			if (componentIds.contains(component.getId())) {
				components.add(component);
			}
		}
		ICProject device_project = provider.createDeviceProject(pack, device, device.getPackages().get(0), null, core, null, null, prefix + "device_project", //$NON-NLS-1$
				null, "org.eclipse.cdt.core.cnature", "com.crt.advproject.projecttype.exe", true, components, false, new java.util.HashMap<>(), true, false, null, //$NON-NLS-1$ //$NON-NLS-2$
				null, null, false, false, null, false, null, new NullProgressMonitor());
		result.put("device", describe(device_project.getProject(), optionIds)); //$NON-NLS-1$
		return result;
	}

	/**
	 * Imports the SDKs under the root as the start-up import does, then lists the root's SDKs from
	 * another thread, as a command does.
	 *
	 * @return the number of SDKs listed, or null when the listing still waits for the provider
	 *         after 10 seconds
	 */
	public static Integer listedAfterImport(String root) throws Exception {
		try {
			SDKManifestProvider provider = java.util.concurrent.CompletableFuture.supplyAsync(() -> {
				try {
					return imported(root);
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			}).get(10, java.util.concurrent.TimeUnit.SECONDS);
			return java.util.concurrent.CompletableFuture.supplyAsync(() -> provider.getManifests().size()).get(10, java.util.concurrent.TimeUnit.SECONDS);
		} catch (java.util.concurrent.TimeoutException e) {
			return null;
		} finally {
			SDKManifestProvider.removeSDKInstallPath(root);
		}
	}

	/**
	 * Stores the project's component list as the components handler does (its target
	 * configuration's map, saved with the SDK).
	 *
	 * @return the list kept in the project's SDK storage element
	 */
	public static String storeComponents(String root, String projectName, String components) throws Exception {
		ISDKManifest manifest = manifest(root);
		TargetConfig tc = com.crt.config.database.TargetConfigDatabase.getDefault().findTargetConfig(projectName);
		tc.getMap().put("sdkComponents", components); //$NON-NLS-1$
		tc.save(null, manifest);
		IProject project = org.eclipse.core.resources.ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
		return CoreModel.getDefault().getProjectDescription(project).getStorage(Activator.PLUGIN_ID, false).getAttribute("sdkComponents"); //$NON-NLS-1$
	}

	/**
	 * Job 7: exports the projects as examples of the "boards" project; gives the text of each file
	 * written, by path.
	 */
	public static Map<String, String> exportExamples(List<String> projectNames) throws Exception {
		org.eclipse.core.resources.IWorkspaceRoot workspace = org.eclipse.core.resources.ResourcesPlugin.getWorkspace().getRoot();
		IProject boards = workspace.getProject("boards"); //$NON-NLS-1$
		if (!boards.exists()) {
			boards.create(null);
		}
		boards.open(null);
		List<IProject> projects = new ArrayList<>();
		projectNames.forEach(name -> projects.add(workspace.getProject(name)));
		com.ralvelor.mcuxpresso.core.datamodels.providers.ManifestHelper.createFragment(boards, projects, "examples.xml", "dummy/category", new NullProgressMonitor()); //$NON-NLS-1$ //$NON-NLS-2$
		Map<String, String> result = new TreeMap<>();
		java.nio.file.Path base = boards.getLocation().toFile().toPath();
		try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(base)) {
			for (java.nio.file.Path file : (Iterable<java.nio.file.Path>) files.filter(java.nio.file.Files::isRegularFile)::iterator) {
				if (!base.relativize(file).toString().startsWith(".")) { //$NON-NLS-1$
					result.put(base.relativize(file).toString(), java.nio.file.Files.readString(file));
				}
			}
		}
		return result;
	}

	/**
	 * @return the text of the resource of the root's SDK, read through the SDK
	 */
	public static String resource(String root, String name) throws Exception {
		try (java.io.InputStream in = manifest(root).getResourceStream(name, false)) {
			return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
		}
	}
}
