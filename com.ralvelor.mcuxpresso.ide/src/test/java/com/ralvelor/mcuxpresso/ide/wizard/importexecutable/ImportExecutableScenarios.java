/*
 * Drives the import-executable wizard the way a user would and reports what it produced, as
 * strings a caller can compare. importExecutable first registers the SDK folder and reloads the
 * SDK chip database, so that the test part can be looked up. It then builds the wizard dialog,
 * fills page one's path field and selects the part in its tree. Before finishing, it records page
 * one's SDK properties and whether the wizard can finish. After the dialog closes, it reads the
 * created project back from the workspace. The two find helpers walk the SWT widget tree and the
 * MCU tree to reach the controls and the item that match.
 */
package com.ralvelor.mcuxpresso.ide.wizard.importexecutable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

import com.crt.config.database.ChipVendor;
import com.crt.config.database.TargetConfig;
import com.crt.config.database.partssupport.AbstractChipConfigurationDatabase;
import com.crt.config.database.partssupport.PartSupportConfiguration;
import com.ralvelor.mcuxpresso.core.datamodels.SDKChipVendorDatabase;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;

/**
 * The import-executable wizard as the user runs it, inside the framework.
 */
public final class ImportExecutableScenarios {

	private ImportExecutableScenarios() {
	}

	/**
	 * Installs the SDKs of the folder, opens the wizard, types the executable's path, selects the
	 * SDK's part in the MCU tree and finishes.
	 *
	 * @return the properties page one gives for the part (sorted), whether the wizard can finish,
	 *         then the new project's linked executable, its saved target configuration's part and
	 *         SDK, its natures and the SDK its description records
	 */
	public static List<String> importExecutable(String root, String executable) throws Exception {
		SDKManifestProvider.addSDKInstallPath(root);
		SDKChipVendorDatabase db = null;
		// When several SDKChipVendorDatabase instances are registered, the last one in the list is
		// kept.
		for (AbstractChipConfigurationDatabase each : PartSupportConfiguration.getInstance().getChipVendorDatabases()) {
			if (each instanceof SDKChipVendorDatabase) {
				db = (SDKChipVendorDatabase) each;
			}
		}
		// The refresh comes after addSDKInstallPath, so that the SDK from root can be in the
		// database when findChipVendor looks up TESTVENDOR/TESTMCU.
		db.refresh(true, null);
		ChipVendor part = db.findChipVendor("TESTVENDOR", "TESTMCU"); //$NON-NLS-1$ //$NON-NLS-2$
		Display display = Display.getDefault();
		MCUXImportExecutableWizard wizard = new MCUXImportExecutableWizard();
		wizard.init(null, null);
		// The dialog gets a new Shell on the default display as its parent, so the scenario needs
		// no workbench window.
		WizardDialog dialog = new WizardDialog(new Shell(display), wizard);
		// create() builds the page controls, and getControl on page one relies on it having run
		// first.
		dialog.create();
		MCUXImportExecutablePageOne pageOne = (MCUXImportExecutablePageOne) wizard.getStartingPage();
		List<String> result = new ArrayList<>();
		try {
			// the first text of the page is the executable's path
			find((Composite) pageOne.getControl(), org.eclipse.swt.widgets.Text.class).setText(executable);
			Tree tree = find((Composite) pageOne.getControl(), Tree.class);
			// The item is matched on its data, so the tree must hold the same ChipVendor object,
			// or one equal to it, that the database returned.
			TreeItem item = find(tree.getItems(), part);
			tree.setSelection(item);
			// Setting the selection in code does not notify SWT listeners. The Selection event is
			// therefore sent by hand, with the item, so that page one reacts as it would to a
			// click.
			Event event = new Event();
			event.item = item;
			tree.notifyListeners(SWT.Selection, event);
			// Copying into a TreeMap sorts the keys, so the string does not depend on the map's
			// iteration order.
			result.add(new TreeMap<>(pageOne.createSDKMapData()).toString());
			result.add(String.valueOf(wizard.canFinish()));
			wizard.performFinish();
		} finally {
			// The dialog is closed even when a step throws, so a failing run leaves no open shell.
			dialog.close();
		}
		// The project is looked up by the name page one chose, after performFinish has created it.
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(pageOne.getNewProjectName());
		// The linked file takes the executable's bare file name, for example fw.axf for
		// /tmp/sdk/fw.axf, and the result records its resolved location in the file system.
		result.add(project.getFile(new File(executable).getName()).getLocation().toOSString());
		TargetConfig tc = TargetConfig.loadTargetConfig(project);
		result.add(tc.getVendorPackage().getChip() + " " + tc.getMap().get("sdkName") + " " + tc.getMap().get("coreId")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		result.add(java.util.Arrays.toString(project.getDescription().getNatureIds()) + " " + db.getEntry(project, "sdkName")); //$NON-NLS-1$ //$NON-NLS-2$
		return result;
	}

	@SuppressWarnings("unchecked")
	private static <T> T find(Composite parent, Class<T> type) {
		for (Control child : parent.getChildren()) {
			if (type.isInstance(child)) {
				return (T) child;
			}
			if (child instanceof Composite && find((Composite) child, type) != null) {
				return find((Composite) child, type);
			}
		}
		return null;
	}

	/**
	 * Searches the items depth first, each item before its children, for the first item whose data
	 * equals data. It returns null when nothing matches, and data must not be null.
	 */
	private static TreeItem find(TreeItem[] items, Object data) {
		for (TreeItem item : items) {
			if (data.equals(item.getData())) {
				return item;
			}
			TreeItem found = find(item.getItems(), data);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
