/*
 * Creates the part support of a test SDK the way the SDK builder's toggle does, inside a running
 * framework. The SDK folder is first added as an install path, and the SDK chip vendor database is
 * then refreshed so that the TESTVENDOR/TESTMCU part can be found. A workspace project "app" is
 * created and opened, and is tied to that part through its target config, a CDT storage element
 * and a session property. AddRemoveSDKPartSupport then fills the project's "part-support" folder,
 * whose member names are returned. Each step relies on the ones before it, so their order has to
 * be kept.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.builder;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.TargetConfig;
import com.crt.config.database.partssupport.AbstractChipConfigurationDatabase;
import com.crt.config.database.partssupport.PartSupportConfiguration;
import com.ralvelor.mcuxpresso.core.datamodels.SDKChipVendorDatabase;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;

/**
 * The part-support toggle of the SDK builder, run inside the framework.
 */
public final class PartSupportScenarios {

	private PartSupportScenarios() {
	}

	/**
	 * Installs the SDKs of the folder, makes a project on the SDK's part and creates its part
	 * support as the toggle does.
	 *
	 * @return the files of the project's part-support folder
	 */
	public static List<String> addPartSupport(String root) throws Exception {
		SDKManifestProvider.addSDKInstallPath(root);
		SDKChipVendorDatabase db = null;
		// The last SDKChipVendorDatabase in the list wins; the scenario relies on one being
		// registered, because db is used below without a null check.
		for (AbstractChipConfigurationDatabase each : PartSupportConfiguration.getInstance().getChipVendorDatabases()) {
			if (each instanceof SDKChipVendorDatabase) {
				db = (SDKChipVendorDatabase) each;
			}
		}
		// The refresh comes after addSDKInstallPath so that the database reads the newly added SDK
		// before findChipVendor looks the part up.
		db.refresh(true, null);
		ChipVendor part = db.findChipVendor("TESTVENDOR", "TESTMCU"); //$NON-NLS-1$ //$NON-NLS-2$
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("app"); //$NON-NLS-1$
		project.create(null);
		// The project is opened right after it is created, because a closed project can't take the
		// target config, the description or the folder that follow.
		project.open(null);
		TargetConfig tc = new TargetConfig(project);
		tc.setVendorPackage(part);
		// This is the same SDK name that the session property below gives as the manifest name.
		tc.getMap().put("sdkName", "SDK_2.x_TESTMCU"); //$NON-NLS-1$ //$NON-NLS-2$
		tc.getMap().put("sdkVersion", "2.15.0"); //$NON-NLS-1$ //$NON-NLS-2$
		tc.save();
		// the project's SDK as a project made from the SDK records it
		org.eclipse.cdt.core.settings.model.ICProjectDescription description = org.eclipse.cdt.core.model.CoreModel.getDefault()
				.getProjectDescriptionManager().createProjectDescription(project, false);
		// Passing true creates the storage element if it is missing; the description only takes
		// effect once setProjectDescription stores it on the next line.
		description.getStorage("com.ralvelor.mcuxpresso.core.datamodels", true); //$NON-NLS-1$
		org.eclipse.cdt.core.model.CoreModel.getDefault().getProjectDescriptionManager().setProjectDescription(project, description);
		// A session property lives only in memory for this session and is not saved with the
		// project.
		project.setSessionProperty(AbstractChipConfigurationDatabase.MANIFEST_NAME_PROPERTY, "SDK_2.x_TESTMCU"); //$NON-NLS-1$
		IFolder folder = project.getFolder("part-support"); //$NON-NLS-1$
		folder.create(true, true, null);
		new AddRemoveSDKPartSupport().createPartSupport(project, folder, null);
		List<String> files = new ArrayList<>();
		for (IResource member : folder.members()) { // in name order
			files.add(member.getName());
		}
		return files;
	}
}
