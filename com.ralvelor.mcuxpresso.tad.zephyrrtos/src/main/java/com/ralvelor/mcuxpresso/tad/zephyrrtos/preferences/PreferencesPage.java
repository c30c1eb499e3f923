/*
 * Preference page that edits the Zephyr operation timeout as an integer field, followed by the
 * logging editors supplied by the shared base page. init binds the page to this plugin's
 * preference store, so the edited keys are the same ones whose defaults the initializer registers.
 */
package com.ralvelor.mcuxpresso.tad.zephyrrtos.preferences;

import com.ralvelor.mcuxpresso.tad.common.preferences.TadPreferences;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.Activator;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IntegerFieldEditor;
import org.eclipse.ui.IWorkbench;

/**
 * Zephyr RTOS specific preferences
 */
public class PreferencesPage extends TadPreferences {

    /**
     * Constructor
     */
    public PreferencesPage() {
        super(FieldEditorPreferencePage.GRID);
    }

    @Override
    protected void createFieldEditors() {
        // The field reads and writes the value stored under the timeout key and shows the
        // localized label next to it.
        IntegerFieldEditor integerField = new IntegerFieldEditor(IPreferencesConstants.P_RTOS_OPERATION_TIMEOUT,
            IPreferencesConstants.L_RTOS_OPERATION_TIMEOUT, getFieldEditorParent());
        addField(integerField);
        createLoggingFieldEditors();
    }

    @Override
    public void init(IWorkbench workbench) {
        // Initialize the preference page
        setTitle(Messages.ZephyrRtosPreferencesPageTitle);
        setDescription(Messages.ZephyrRtosPreferencesPageDescription);
        setPreferenceStore(Activator.getDefault().getPreferenceStore());
    }

    @Override
    protected String getPreferencesPrefix() {
        return IPreferencesConstants.P_RTOS_PREFIX;
    }
}
