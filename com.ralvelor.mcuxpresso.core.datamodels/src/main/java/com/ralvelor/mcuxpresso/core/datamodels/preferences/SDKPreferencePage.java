/*
 * Builds a preference page of three groups of field editors for SDK paths and refresh, component
 * add and delete policies, and other SDK options, all bound to the plugin's preference store. The
 * path editor is kept in a field so that OK, Apply and Restore Defaults can tell whether the path
 * list changed. When the path list changed, and always on Restore Defaults, a background job
 * updates the default install path, refreshes each chip vendor database and then fires a change
 * event for the path key. Restore Defaults also prepends the newest SDK folder found under the
 * user's home directory to the path list.
 */
package com.ralvelor.mcuxpresso.core.datamodels.preferences;

import com.crt.config.database.partssupport.AbstractChipConfigurationDatabase;
import com.crt.config.database.partssupport.PartSupportConfiguration;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.Activator;
import com.ralvelor.mcuxpresso.core.datamodels.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.ToolchainEnum;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.providers.InstallLocationComparator;
import com.ralvelor.mcuxpresso.core.datamodels.providers.SDKManifestProvider;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.ComboFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * Preference page for the SDK paths, the handling of SDK components and other
 * SDK related options.
 */
public class SDKPreferencePage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

	public static final String PAGE_ID = "com.ralvelor.mcuxpresso.core.datamodels.preferences.SDKPreferencePage"; //$NON-NLS-1$

	/**
	 * Held so that performOk, performApply and performDefaults can check whether the path list was
	 * edited and reload it after the store changes.
	 */
	private SDKPathEditor pathEditor;

	public SDKPreferencePage() {
		super(FieldEditorPreferencePage.GRID);

		// Set in the constructor, so the store is in place before createFieldEditors adds any
		// editor that reads or writes it.
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		setPreferenceStore(store);
		setDescription(Messages.SDKPreferencePage_1);
	}

	/**
	 * editor field creation
	 */
	@Override
	public void createFieldEditors() {

		Group group;
		GridData gd;

		group = new Group(getFieldEditorParent(), 32);
		gd = new GridData(GridData.FILL, GridData.FILL, true, true);
		// Each group spans two columns of the page's grid so that it takes the full width.
		gd.horizontalSpan = 2;
		group.setLayoutData(gd);

		group.setText(IPreferenceConstants.L1_SDK_REFRESH);
		addField(new BooleanFieldEditor("sdk.startup.policy", IPreferenceConstants.L_SDK_REFRESH, group)); //$NON-NLS-1$
		pathEditor = new SDKPathEditor("sdk.paths.pref", IPreferenceConstants.L_PATH, //$NON-NLS-1$
				Messages.SDKPreferencePage_2, group);
		addField(pathEditor);

		group = new Group(getFieldEditorParent(), 32);
		gd = new GridData(GridData.FILL, GridData.FILL, true, true);
		gd.horizontalSpan = 2;
		// Only this group gets an explicit two-column GridLayout; the other two groups are given
		// no layout here.
		group.setLayout(new GridLayout(2, false));
		group.setLayoutData(gd);

		group.setText(IPreferenceConstants.L_SDK_COMPONENTS);
		addField(new BooleanFieldEditor("sdk.middleware", IPreferenceConstants.L_SDK_MIDDLEWARE, //$NON-NLS-1$
				group));
		addField(new BooleanFieldEditor("sdk.component.confirm", IPreferenceConstants.L_SDK_COMP_CONFIRM, //$NON-NLS-1$
				group));
		addField(new BooleanFieldEditor("sdk.component.overwrite.ask", //$NON-NLS-1$
				IPreferenceConstants.L_SDK_COMP_POLICY_ASK1, group));
		// Each entry uses the policy's value string as both label and stored value. For example,
		// choosing the OVERWRITE entry stores COMPONENT_ADD_POLICY.OVERWRITE.value() under
		// "sdk.component.overwrite.policy".
		String[][] entryNamesAndValues = new String[][] {
				{ ISDKManifest.COMPONENT_ADD_POLICY.COMPARE.value(),
						ISDKManifest.COMPONENT_ADD_POLICY.COMPARE.value() },
				{ ISDKManifest.COMPONENT_ADD_POLICY.OVERWRITE.value(),
						ISDKManifest.COMPONENT_ADD_POLICY.OVERWRITE.value() },
				{ ISDKManifest.COMPONENT_ADD_POLICY.SKIP.value(),
						ISDKManifest.COMPONENT_ADD_POLICY.SKIP.value() } };
		addField(new ComboFieldEditor("sdk.component.overwrite.policy", //$NON-NLS-1$
				IPreferenceConstants.L_SDK_COMP_IMPORT, entryNamesAndValues, group));

		addField(new BooleanFieldEditor("sdk.component.delete.ask", //$NON-NLS-1$
				IPreferenceConstants.L_SDK_COMP_DEL_POLICY_ASK1, group));
		// Works the same way as the add-policy combo: the chosen delete policy's value string is
		// both label and stored value.
		String[][] entryDelNamesAndValues = new String[][] {
				{ ISDKManifest.COMPONENT_DELETE_POLICY.COMPARE.value(),
						ISDKManifest.COMPONENT_DELETE_POLICY.COMPARE.value() },
				{ ISDKManifest.COMPONENT_DELETE_POLICY.DELETE.value(),
						ISDKManifest.COMPONENT_DELETE_POLICY.DELETE.value() },
				{ ISDKManifest.COMPONENT_DELETE_POLICY.SKIP.value(),
						ISDKManifest.COMPONENT_DELETE_POLICY.SKIP.value() } };
		addField(new ComboFieldEditor("sdk.component.delete.policy", IPreferenceConstants.L_SDK_COMP_DEL, //$NON-NLS-1$
				entryDelNamesAndValues, group));

		group = new Group(getFieldEditorParent(), 32);
		gd = new GridData(GridData.FILL, GridData.FILL, true, true);
		gd.horizontalSpan = 2;
		group.setLayoutData(gd);

		group.setText(IPreferenceConstants.L_SDK_OTHER);
		addField(new BooleanFieldEditor("sdk.install.zip", IPreferenceConstants.L_SDK_INSTALL_ZIP, //$NON-NLS-1$
				group));
		addField(new BooleanFieldEditor("sdk.install.zip.toggle", //$NON-NLS-1$
				IPreferenceConstants.L_SDK_INSTALL_ZIP_TOGGLE1, group));
		addField(new BooleanFieldEditor("sdk.install.toggle", //$NON-NLS-1$
				IPreferenceConstants.L_SDK_INSTALL_TOGGLE, group));
		addField(new BooleanFieldEditor("sdk.infer", IPreferenceConstants.L_SDK_INFER, group)); //$NON-NLS-1$
		addField(new BooleanFieldEditor("sdk.infer.toggle", //$NON-NLS-1$
				IPreferenceConstants.L_SDK_INFER_TOGGLE, group));
		addField(new BooleanFieldEditor("sdk.use.flashdriver", IPreferenceConstants.L_SDK_FLASHDRIVER, //$NON-NLS-1$
				group));
		addField(new BooleanFieldEditor("example.semihost.default", //$NON-NLS-1$
				IPreferenceConstants.L_DEFAULT_SEMIHOST, group));
		addField(new BooleanFieldEditor("example.hardfault.default", //$NON-NLS-1$
				IPreferenceConstants.L_DEFAULT_HARDFAULT, group));
		addField(new BooleanFieldEditor("sdk.options.check", //$NON-NLS-1$
				IPreferenceConstants.L_SDK_OPTIONS_CHECK, group));
		addField(new BooleanFieldEditor("sdk.files.readonly", //$NON-NLS-1$
				IPreferenceConstants.L_READ_ONLY, group));
		addField(new BooleanFieldEditor("sdk.manifests.versions.enabled", //$NON-NLS-1$
				IPreferenceConstants.L_ENABLE_MANIFEST_SDK_VERSIONS, group));

	}

	@Override
	public boolean performOk() {
		// Only an edited path list starts the database refresh. Changes to the other options are
		// stored without rescanning.
		if (pathEditor.isDirty()) {
			refresh(true);
		}
		return super.performOk();
	}

	/**
	 * Looks under user.home/<MCUXPRESSO value> for directories whose names match V_PATH and picks
	 * the highest one by InstallLocationComparator. If that folder exists and is not empty, it is
	 * prepended to "sdk.paths.pref". For example, with stored value "A" and chosen folder "B", the
	 * result is "B" + pathSeparator + "A".
	 */
	private static void addPreviousVersion(IPreferenceStore store) {
		List<String> folders = new ArrayList<String>();
		String basePath = System.getProperty("user.home") + File.separator + ToolchainEnum.MCUXPRESSO.value(); //$NON-NLS-1$
		if (new File(basePath).exists()) {
			try {
				// preVisitDirectory also sees the base folder itself. On a match the subtree is
				// skipped, so folders nested inside a matching folder are never collected.
				Files.walkFileTree(Paths.get(basePath), new SimpleFileVisitor<Path>() {
					@Override
					public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) throws IOException {
						String name = dir.getFileName().toString();
						if (name.matches(IPreferenceConstants.V_PATH)) {
							folders.add(name);
							return FileVisitResult.SKIP_SUBTREE;
						}
						return FileVisitResult.CONTINUE;
					}

					@Override
					public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
						return FileVisitResult.CONTINUE;
					}
				});

			} catch (IOException e) {
				// A walk failure is only logged. Any folders collected before the failure are
				// still used.
				Reporter.log(e);
			}

		}
		// The sort is ascending, so the last element is the highest version.
		Collections.sort(folders, new InstallLocationComparator());
		// With no matching folder, V_PATH itself is used as the folder name under the base path.
		String sdkPackages = basePath + File.separator + IPreferenceConstants.V_PATH;
		if (!folders.isEmpty()) {
			// use latest
			sdkPackages = basePath + File.separator + folders.get(folders.size() - 1);
		}
		// The folder must exist and contain at least one entry before it is added.
		if (new File(sdkPackages).exists() && (new File(sdkPackages).listFiles().length > 0)) {
			String paths = store.getString("sdk.paths.pref"); //$NON-NLS-1$
			// add previous version if not contained yet
			if (!paths.toLowerCase().contains(sdkPackages.toLowerCase())) {
				store.setValue("sdk.paths.pref", sdkPackages + File.pathSeparator + paths); //$NON-NLS-1$
			}
		}
	}

	@Override
	protected void performDefaults() {
		super.performDefaults();
		// Resets the stored paths to the default SDK folder and reloads the editor so that it
		// shows it. addPreviousVersion then writes into the store, and the second load shows its result.
		getPreferenceStore().setToDefault("sdk.paths.pref");//$NON-NLS-1$
		pathEditor.load();
		addPreviousVersion(getPreferenceStore());
		pathEditor.load();
		// Here the refresh runs even if the path list ends up unchanged.
		refresh(true);
	}

	@Override
	protected void performApply() {
		if (pathEditor.isDirty()) {
			refresh(true);
		}
		super.performApply();
	}

	/**
	 * Schedules a background job that updates the default install path and then refreshes each
	 * vendor database, passing recreate through. A failure in one database is logged and shown on
	 * the page, and the loop goes on to the next database. Only after all databases are refreshed
	 * is a change event fired for the path key.
	 */
	private void refresh(final boolean recreate) {
		Job refreshJob = new Job(Messages.SDKPreferencePage_4) {
			@Override
			public IStatus run(IProgressMonitor monitor) {
				// The amount of work is not known in advance, so the progress is shown as
				// indeterminate.
				monitor.beginTask(Messages.SDKPreferencePage_5, IProgressMonitor.UNKNOWN);
				SDKManifestProvider.updateDefaultInstallPath();
				for (AbstractChipConfigurationDatabase db : PartSupportConfiguration.getInstance()
						.getChipVendorDatabases()) {
					try {
						db.refresh(recreate, monitor);
					} catch (Exception e) {
						// The page shows the message on the UI thread, if it is still open.
						Display.getDefault().asyncExec(() -> {
							if (getControl() != null && !getControl().isDisposed()) {
								setErrorMessage(e.getMessage());
							}
						});
						Reporter.log(e);
					}
				}

				monitor.done();
				IPreferenceStore store = getPreferenceStore();
				// The event is sent with null as the old value and the current string as the new
				// value, so it reports a change even when the paths are the same as before.
				store.firePropertyChangeEvent("sdk.paths.pref", null, //$NON-NLS-1$
						store.getString("sdk.paths.pref")); //$NON-NLS-1$
				return Status.OK_STATUS;
			}
		};
		// Marks the job as started by the user and not a system job, so it shows in the progress
		// UI.
		refreshJob.setUser(true);
		refreshJob.setSystem(false);
		refreshJob.schedule();
	}

	/**
	 * Interface method
	 */
	@Override
	public void init(IWorkbench workbench) {
		initialize();
	}

}
