/*
 * Builds the workbench preference page, laid out in a grid. The page shows an integer timeout
 * editor and three trace text editors, followed by the logging editors that TadPreferences builds.
 * The workbench calls init before the page is shown, and init binds the page to the plugin's
 * store, which the field editors then load from and save to.
 */
package com.ralvelor.mcuxpresso.tad.azurertos.preferences;

import com.ralvelor.mcuxpresso.tad.azurertos.Activator;
import com.ralvelor.mcuxpresso.tad.common.preferences.TadPreferences;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IntegerFieldEditor;
import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.ui.IWorkbench;

/** Preference page for ThreadX */
public class PreferencesPage extends TadPreferences {
	public PreferencesPage() {
		super(FieldEditorPreferencePage.GRID);
	}

	@Override
	protected void createFieldEditors() {
		// IntegerFieldEditor accepts only whole numbers, so any other input marks the page
		// invalid.
		IntegerFieldEditor timeout = new IntegerFieldEditor(IPreferencesConstants.P_RTOS_OPERATION_TIMEOUT,
				IPreferencesConstants.L_RTOS_OPERATION_TIMEOUT, getFieldEditorParent());
		addField(timeout);

		
		StringFieldEditor threadtraceVarList = new StringFieldEditor(
				IPreferencesConstants.P_THREADX_TRACE_ACTIVATION_SYMBOLS,
				IPreferencesConstants.L_THREADX_TRACE_ACTIVATION_SYMBOLS, getFieldEditorParent());
		// If any trace field is left blank, the page is invalid and cannot be saved, so an empty
		// symbol list or expression never reaches the store.
		threadtraceVarList.setEmptyStringAllowed(false);
		addField(threadtraceVarList);

		StringFieldEditor threadtraceVarStart = new StringFieldEditor(
				IPreferencesConstants.P_THREADX_TRACE_BUFFER_START,
				IPreferencesConstants.L_THREADX_TRACE_BUFFER_START, getFieldEditorParent());
		threadtraceVarStart.setEmptyStringAllowed(false);
		addField(threadtraceVarStart);

		StringFieldEditor threadtraceVarSize = new StringFieldEditor(IPreferencesConstants.P_THREADX_TRACE_BUFFER_SIZE,
				IPreferencesConstants.L_THREADX_TRACE_BUFFER_SIZE, getFieldEditorParent());
		threadtraceVarSize.setEmptyStringAllowed(false);
		addField(threadtraceVarSize);

		// Called last, so the logging editors come after the trace fields.
		createLoggingFieldEditors();
	}

	@Override
	public void init(IWorkbench workbench) {
		setTitle(Messages.AzureRtosPreferencesPageTitle);
		setDescription(Messages.AzureRtosPreferencesPageDescription);
		setPreferenceStore(Activator.getDefault().getPreferenceStore());
	}

	@Override
	protected String getPreferencesPrefix() {
		// Returns "azure", the prefix the base class uses for this plugin's logging settings.
		return IPreferencesConstants.P_RTOS_PREFIX;
	}
}
