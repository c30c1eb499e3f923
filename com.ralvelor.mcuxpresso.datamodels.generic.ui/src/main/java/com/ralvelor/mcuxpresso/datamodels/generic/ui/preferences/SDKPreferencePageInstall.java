/*
 * Builds a preference page for where SDKs are installed, which SDK paths are listed, whether SDKs
 * are refreshed at startup, and several install and inference flags, all kept in the plugin's
 * preference store. createFieldEditors lays these out in three groups. propertyChange watches the
 * location radio and the directory field, turning the directory field on or off and setting
 * needRefresh. OK, Apply and Restore Defaults can start refresh(), a background job that refreshes
 * each chip vendor database and then reloads the path list on the UI thread. The needRefresh flag
 * and the refreshJob handle are shared by these methods.
 */
package com.ralvelor.mcuxpresso.datamodels.generic.ui.preferences;

import com.crt.config.database.partssupport.AbstractChipConfigurationDatabase;
import com.crt.config.database.partssupport.PartSupportConfiguration;
import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.datamodels.generic.Activator;
import com.ralvelor.mcuxpresso.datamodels.generic.IPreferenceConstants;
import com.ralvelor.mcuxpresso.datamodels.generic.preferences.PreferenceInitializer;

import java.io.File;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.DirectoryFieldEditor;
import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.RadioGroupFieldEditor;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class SDKPreferencePageInstall extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {
	/**
	 * Editor for the SDK path list stored under "sdk.paths.pref"; if it is dirty, OK or Apply
	 * starts a refresh.
	 */
	private SDKPathEditor pathEditor;
	private DirectoryFieldEditor directoryField;
	/**
	 * Group that holds the radio and directory editors; setEnabled and getTextControl need it,
	 * because those editors' controls were created inside it.
	 */
	private Group parentGroup;
	private RadioGroupFieldEditor radioField;
	/**
	 * Set by any value change of the location radio or the directory field; only initialize clears
	 * it.
	 */
	private boolean needRefresh = false;
	/**
	 * The job most recently scheduled by refresh; each new refresh call replaces it.
	 */
	private Job refreshJob = null;

	public static final String PAGE_ID = "com.ralvelor.mcuxpresso.datamodels.generic.ui.preferences.SDKPreferencePageInstall"; //$NON-NLS-1$
	public SDKPreferencePageInstall() {
		super(FieldEditorPreferencePage.GRID);
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		setPreferenceStore(store);
		setDescription(Messages.SDKPreferencePageInstall_0);
	}

	@Override
	protected void initialize() {
		super.initialize();
		// Sends the stored radio value through propertyChange so the directory field starts
		// enabled or disabled to match it; that call sets needRefresh, so the flag is cleared
		// afterwards because the user has not changed anything yet.
		propertyChange(new PropertyChangeEvent(radioField, FieldEditor.VALUE, null,
				getPreferenceStore().getString(radioField.getPreferenceName())));
		needRefresh = false;
	}
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// Only the value "sdk.install.user" enables the directory field; any other value, such as
		// "sdk.install.shared" written by performDefaults, disables it.
		if (radioField.equals(event.getSource()) && FieldEditor.VALUE.equals(event.getProperty())) {
			needRefresh = true;
			if ("sdk.install.user".equals(event.getNewValue())) {
				directoryField.setEnabled(true, parentGroup);
			} else {
				directoryField.setEnabled(false, parentGroup);
			}
		} else if (directoryField.equals(event.getSource()) && FieldEditor.VALUE.equals(event.getProperty())) {
			needRefresh = true;
		}
		// The base call always runs, so the page's usual validity handling still sees every event.
		super.propertyChange(event);
	}
	@Override
	public void createFieldEditors() {
		// First group holds the location radio, the user directory and the SDK path list;
		// horizontalSpan 2 makes it span two columns of the parent grid.
		Group group = new Group(getFieldEditorParent(), SWT.SHADOW_NONE);
		GridData layoutData = new GridData(SWT.FILL, SWT.FILL, true, false);
		layoutData.horizontalSpan = 2;
		group.setLayoutData(layoutData);
		group.setText(Messages.SDKPreferencePageInstall_1);
		parentGroup = group;
		// Radio buttons are laid out three per row, with labels and values taken from
		// LV_SDK_INSTALL_LOCATION.
		radioField = new RadioGroupFieldEditor("sdk.install.location",
				IPreferenceConstants.L_SDK_INSTALL_LOCATION, 3,
				IPreferenceConstants.LV_SDK_INSTALL_LOCATION, group);
		directoryField = new DirectoryFieldEditor("sdk.install.location.user",
				IPreferenceConstants.L_SDK_INSTALL_LOCATION_USER, group);
		directoryField.getTextControl(group).addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				// fire focus-out so the typed path is taken over on every key
				directoryField.getTextControl(parentGroup).notifyListeners(SWT.FocusOut, null);
			};
		});
		// Editors are loaded and stored in the order they are added here.
		addField(radioField);
		addField(directoryField);
		pathEditor = new SDKPathEditor("sdk.paths.pref", IPreferenceConstants.L_PATH,
				Messages.SDKPreferencePageInstall_2, group);
		addField(pathEditor);
		
		// Second group holds the startup refresh flags in four equal-width columns.
		group = new Group(getFieldEditorParent(), SWT.SHADOW_NONE);
		layoutData = new GridData(SWT.FILL, SWT.FILL, true, false);
		layoutData.horizontalSpan = 2;
		group.setLayoutData(layoutData);
		group.setLayout(new GridLayout(4, true));
		group.setText(IPreferenceConstants.L1_SDK_REFRESH);
		addField(new BooleanFieldEditor("sdk.startup.policy", IPreferenceConstants.L_SDK_REFRESH, group));
		// The short label is set on the checkbox, and the longer text is shown only as a tooltip
		// on its label.
		BooleanFieldEditor refreshRepoField = new BooleanFieldEditor("sdk.startup.repo.no.refresh", 
				IPreferenceConstants.L_SDK_NO_REPO_REFRESH, group);
		refreshRepoField.getDescriptionControl(group).setToolTipText(IPreferenceConstants.L1_SDK_NO_REPO_REFRESH);
		addField(refreshRepoField);
		
		// Third group holds plain boolean flags that need no refresh when they change.
		group = new Group(getFieldEditorParent(), SWT.SHADOW_NONE);
		layoutData = new GridData(SWT.FILL, SWT.FILL, true, false);
		layoutData.horizontalSpan = 2;
		group.setLayoutData(layoutData);
		group.setText(IPreferenceConstants.L_SDK_OTHER);
		addField(new BooleanFieldEditor("sdk.install.zip", IPreferenceConstants.L_SDK_INSTALL_ZIP, group));
		addField(new BooleanFieldEditor("sdk.install.zip.toggle", IPreferenceConstants.L_SDK_INSTALL_ZIP_TOGGLE1, group));
		addField(new BooleanFieldEditor("sdk.install.toggle", IPreferenceConstants.L_SDK_INSTALL_TOGGLE, group));
		addField(new BooleanFieldEditor("sdk.infer", IPreferenceConstants.L_SDK_INFER, group));
		addField(new BooleanFieldEditor("sdk.infer.toggle", IPreferenceConstants.L_SDK_INFER_TOGGLE, group));
		addField(new BooleanFieldEditor("sdk.manifests.versions.enabled", IPreferenceConstants.L_ENABLE_MANIFEST_SDK_VERSIONS, group));
		addField(new BooleanFieldEditor("delete.wrong.sdk", IPreferenceConstants.L_DELETE_WRONG, group));
	}
	@Override
	public boolean performOk() {
		// A refresh starts only if the path list was edited or the location or directory changed;
		// the base performOk then stores the values.
		if (pathEditor.isDirty() || needRefresh) {
			refresh();
		}
		return super.performOk();
	}

	@Override
	protected void performDefaults() {
		super.performDefaults();
		// After the editors reset, the path list is emptied and the location is set to shared.
		// Previous-version paths are then added under the user's home folder joined with
		// Activator.MCUXPRESSO, for example "/home/u" plus the separator plus that name. The
		// editor is reloaded, the directory field is disabled again through the replayed radio
		// event, and a refresh always follows.
		getPreferenceStore().setValue("sdk.paths.pref", ""); //$NON-NLS-1$
		getPreferenceStore().setValue("sdk.install.location", "sdk.install.shared");
		String basePath = System.getProperty("user.home") + File.separator + Activator.MCUXPRESSO;
		PreferenceInitializer.addPreviousVersion(getPreferenceStore(), basePath);
		pathEditor.clear();
		pathEditor.load();
		propertyChange(new PropertyChangeEvent(radioField, FieldEditor.VALUE, null,
				getPreferenceStore().getString(radioField.getPreferenceName())));
		refresh();
	}
	
	@Override
	protected void performApply() {
		// Same rule as performOk, but the page stays open.
		if (pathEditor.isDirty() || needRefresh) {
			refresh();
		}
		super.performApply();	
	}
	/**
	 * Cancelling only asks the old job to stop, and it checks between databases; after that the
	 * second test is always true, so a new job is always scheduled.
	 */
	private void refresh() {
		if (refreshJob != null) {
			refreshJob.cancel();
			refreshJob = null;
		}
		if (refreshJob == null) {
			refreshJob = new Job(Messages.SDKPreferencePageInstall_3) {
				@Override
				public IStatus run(IProgressMonitor monitor) {
					monitor.beginTask(Messages.SDKPreferencePageInstall_4, IProgressMonitor.UNKNOWN);
					// The cache is cleared before each database refresh. A failure shows its
					// message on the page's error line through the UI thread and is logged, and
					// the loop goes on with the next database.
					for (AbstractChipConfigurationDatabase db : PartSupportConfiguration.getInstance().getChipVendorDatabases()) {
						if (monitor.isCanceled()) {
							return Status.CANCEL_STATUS;
						} else {
							try {
								PreferenceInitializer.clearCache();
								db.refresh(true, monitor);
							} catch (Exception e) {
								final String message = e.getMessage();
								Display.getDefault().asyncExec(new Runnable() {
									@Override
									public void run() {
										SDKPreferencePageInstall.this.setErrorMessage(message);
									}
								});
								Reporter.log(e);
							}
						}
					}
					// This point is reached only if the loop was not cancelled. The event fires
					// with a null old value and the current path string, so listeners re-read the
					// SDK paths.
					monitor.done();
					IPreferenceStore store = getPreferenceStore();
					store.firePropertyChangeEvent("sdk.paths.pref", null, store.getString("sdk.paths.pref"));
					// Widget changes have to run on the display thread: the path list is emptied
					// and then reloaded from the store.
					Display.getDefault().asyncExec(new Runnable() {
					
						@Override
						public void run() {
							if (pathEditor != null && pathEditor.getDataList() != null) {
								pathEditor.getDataList().removeAll();
								pathEditor.load();						
							}
						}
					});
					return Status.OK_STATUS;
				}
			};
			// A user job shows a progress dialog, and because it is not a system job it also
			// appears in the progress view.
			refreshJob.setUser(true);
			refreshJob.setSystem(false);
			refreshJob.schedule();
		}
	}
	@Override
	public void init(IWorkbench workbench) {
		// This calls the base initialize directly, skipping this class's override, so no synthetic
		// radio event is sent from here.
		super.initialize();
	}
}
