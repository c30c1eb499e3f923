/*
 * Test scenarios that run inside the framework through the plug-in's own classes. Each returns
 * plain strings or lists of strings that the test compares. showHtml installs the SDK folder and
 * must run before the others, because sdkProject looks up the test part in the SDK chip database.
 * debugInfo and changePackage build a project on that part with sdkProject and read it back
 * through DebugInfoContentProvider.
 */
package com.ralvelor.mcuxpresso.addons.docsupport.handlers;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.settings.model.ICProjectDescriptionManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.action.IAction;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.ConfigMemory;
import com.crt.config.database.TargetConfig;
import com.crt.config.database.partssupport.AbstractChipConfigurationDatabase;
import com.crt.config.database.partssupport.PartSupportConfiguration;
import com.ralvelor.mcuxpresso.addons.docsupport.types.MCUModel;
import com.ralvelor.mcuxpresso.addons.docsupport.ui.DebugInfoContentProvider;
import com.ralvelor.mcuxpresso.core.datamodels.SDKChipVendorDatabase;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;

/**
 * The jobs of the documentation plug-in, run inside the framework (see
 * {@link com.ralvelor.mcuxpresso.addons.docsupport.OsgiRunner}).
 */
public final class DocScenarios {

	private DocScenarios() {
	}

	/**
	 * Installs the SDKs of the folder and shows the first one's manifest as HTML.
	 *
	 * @return the HTML page written
	 */
	public static String showHtml(String root) throws Exception {
		// The folder must be registered before the refresh, so that a provider for it appears in
		// getInstance().
		SDKManifestProvider.addSDKInstallPath(root);
		SDKManifestProvider.refreshAll(false);
		for (SDKManifestProvider provider : SDKManifestProvider.getInstance()) {
			// Providers are matched by location against the folder as a File, and other installed
			// SDKs are skipped.
			if (provider.getLocation().equals(new File(root))) {
				provider.refresh();
				// Takes the first manifest; a provider with no manifests would throw
				// NoSuchElementException here.
				ISDKManifest manifest = provider.getManifests().iterator().next();
				try (InputStream in = manifest.getManifestFile()) {
					// The page is read back from the temp folder below, so open must write it
					// there under the manifest's id.
					new ShowHTMLHandler().open(manifest, in, null);
				}
				File temp = new File(SDKManifestProvider.getBaseSupportFolder(), "temp"); //$NON-NLS-1$
				// A missing stylesheet is returned as a result string, so the test's assertion
				// message shows it.
				if (!new File(temp, "styles.css").isFile()) { //$NON-NLS-1$
					return "no styles.css"; //$NON-NLS-1$
				}
				return Files.readString(new File(temp, manifest.getId() + ".html").toPath()); //$NON-NLS-1$
			}
		}
		// Null when no provider has the folder's location.
		return null;
	}

	/**
	 * Makes a project on the SDK's part (installed by {@link #showHtml(String)}) with its
	 * part-support manifest, and walks its debug information tree two levels down.
	 *
	 * @return the nodes' kinds (and a memory's name, a property row), indented by level, then the
	 *         MCU data's actions
	 */
	public static List<String> debugInfo(String manifest) throws Exception {
		// Named app to keep it apart from changePackage's pkg project, since all tests share one
		// workspace.
		IProject project = sdkProject("app", manifest); //$NON-NLS-1$
		DebugInfoContentProvider content = new DebugInfoContentProvider();
		List<String> result = new ArrayList<>();
		// The project's top-level children; the test expects the MCU model and then the manifest
		// container.
		for (Object child : content.getChildren(project)) {
			result.add(child.getClass().getSimpleName());
			if (child instanceof MCUModel) {
				for (Object grandChild : content.getChildren(child)) {
					// A null child is written as " null" instead of failing, so a missing part
					// shows up in the list.
					result.add(" " + (grandChild == null ? null : grandChild.getClass().getSimpleName())); //$NON-NLS-1$
					if (grandChild != null && content.hasChildren(grandChild)) {
						for (Object leaf : content.getChildren(grandChild)) {
							// Memory regions appear by name. Other leaves appear by class name
							// without a ManifestType suffix, followed by their toString, for
							// example "  SDKAttribute sdkName='SDK_2.x_TESTMCU'".
							result.add("  " + (leaf instanceof ConfigMemory ? ((ConfigMemory) leaf).getName() : leaf.getClass().getSimpleName().replace("ManifestType", "") + " " + leaf)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
						}
					}
				}
				// The actions come from MCUData itself, not from the tree, and are listed after
				// the model's children.
				for (IAction action : ((MCUModel) child).getMcuData().createActions()) {
					result.add("action " + action.getText()); //$NON-NLS-1$
				}
			}
		}
		return result;
	}

	/**
	 * Makes a project that is on no part and walks its MCU model's children.
	 *
	 * @return the children's kinds
	 */
	public static List<String> debugInfoOfPlainProject() throws Exception {
		// A project with no part, target config or manifest, named plain to stay apart from the
		// other projects.
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("plain"); //$NON-NLS-1$
		project.create(null);
		project.open(null);
		DebugInfoContentProvider content = new DebugInfoContentProvider();
		List<String> result = new ArrayList<>();
		// Takes the first top-level child as the MCU model; the test expects it to have no
		// children.
		for (Object child : content.getChildren(content.getChildren(project)[0])) {
			result.add(child == null ? null : child.getClass().getSimpleName());
		}
		return result;
	}

	/**
	 * Makes a project on the SDK's part (installed by {@link #showHtml(String)}) and picks the
	 * other package in the menu of its MCU data's package action.
	 *
	 * @return the menu's items with their check state, then the package the project's settings
	 *         hold afterwards
	 */
	public static List<String> changePackage(String manifest) throws Exception {
		// sdkProject must run after showHtml, so that the part is in the SDK chip database.
		IProject project = sdkProject("pkg", manifest); //$NON-NLS-1$
		// an SDK project as the program makes it: the nature, and the SDK recorded in its settings
		// (as after the user confirmed the link to the SDK)
		IProjectDescription natures = project.getDescription();
		// Replaces all of the project's natures with the SDK nature alone.
		natures.setNatureIds(new String[] { "com.ralvelor.mcuxpresso.core.datamodels.sdkNature" }); //$NON-NLS-1$
		project.setDescription(natures, null);
		ICProjectDescriptionManager descriptions = CoreModel.getDefault().getProjectDescriptionManager();
		// Passing false creates a new CDT description instead of loading an existing one.
		descriptions.setProjectDescription(project, descriptions.createProjectDescription(project, false));
		// Session properties last only while the workspace runs, which is enough for this
		// scenario.
		project.setSessionProperty(AbstractChipConfigurationDatabase.MANIFEST_NAME_PROPERTY, "SDK_2.x_TESTMCU"); //$NON-NLS-1$
		project.setSessionProperty(AbstractChipConfigurationDatabase.PROP_RESET, Boolean.TRUE);
		// Saves a freshly loaded target config, so its stored settings are written after the
		// nature and properties above are set.
		TargetConfig.loadTargetConfig(project).save(null, null);
		MCUModel model = (MCUModel) new DebugInfoContentProvider().getChildren(project)[0];
		// MCUData adds only the package action, so index 0 is that action; an empty list would
		// throw here.
		IAction action = model.getMcuData().createActions().get(0);
		List<String> result = new ArrayList<>();
		// The menu needs a parent shell, which is disposed in finally even when a step fails.
		Shell shell = new Shell(Display.getDefault());
		try {
			MenuItem other = null;
			for (MenuItem item : action.getMenuCreator().getMenu(shell).getItems()) {
				result.add(item.getText() + (item.getSelection() ? " checked" : "")); //$NON-NLS-1$ //$NON-NLS-2$
				// Keeps the last unchecked item; with two packages, that is the one not selected.
				other = item.getSelection() ? other : item;
			}
			// The selection is set and the event is sent by hand, as a click would do; if no item
			// is unchecked, other is null here.
			other.setSelection(true);
			other.notifyListeners(SWT.Selection, new Event());
		} finally {
			shell.dispose();
		}
		// Reads the package back from a freshly loaded target config, through the part's database
		// entry for the project.
		result.add(TargetConfig.loadTargetConfig(project).getVendorPackage().getDb().getEntry(project, "package")); //$NON-NLS-1$
		return result;
	}

	/**
	 * @return a new project on the SDK's part, with the SDK's manifest as its part-support one
	 */
	private static IProject sdkProject(String name, String manifest) throws Exception {
		// Uses the last SDK chip database in the list; if none is found, db stays null.
		SDKChipVendorDatabase db = null;
		for (AbstractChipConfigurationDatabase each : PartSupportConfiguration.getInstance().getChipVendorDatabases()) {
			if (each instanceof SDKChipVendorDatabase) {
				db = (SDKChipVendorDatabase) each;
			}
		}
		// Refreshes the database so the SDK installed by showHtml is in it before the lookup.
		db.refresh(true, new org.eclipse.core.runtime.NullProgressMonitor());
		ChipVendor part = db.findChipVendor("TESTVENDOR", "TESTMCU"); //$NON-NLS-1$ //$NON-NLS-2$
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
		project.create(null);
		project.open(null);
		// The manifest is copied into part-support, and the tree shows it as the project's
		// SDKManifestContainer.
		project.getFolder("part-support").create(true, true, null); //$NON-NLS-1$
		try (InputStream in = Files.newInputStream(new File(manifest).toPath())) {
			project.getFile("part-support/TESTSDK_manifest_v3_15.xml").create(in, true, null); //$NON-NLS-1$
		}
		TargetConfig tc = new TargetConfig(project);
		tc.setVendorPackage(part);
		tc.setCore("cm33"); //$NON-NLS-1$
		// Both keys start with sdk and so become SDKData rows; package is read by MCUData and by
		// the package action.
		tc.getMap().put("sdkName", "SDK_2.x_TESTMCU"); //$NON-NLS-1$ //$NON-NLS-2$
		tc.getMap().put("sdkVersion", "2.15.0"); //$NON-NLS-1$ //$NON-NLS-2$
		tc.getMap().put("package", "TESTMCU_PKG"); //$NON-NLS-1$ //$NON-NLS-2$
		// The part's memories are copied in, which gives the PROGRAM_FLASH and SRAM rows the test
		// expects.
		tc.getInfolistDB().getConfigInfo().setConfigMemory(part.getMemories());
		tc.save();
		return project;
	}
}
