package com.ralvelor.mcuxpresso.tad.freertos.preferences;

import com.ralvelor.mcuxpresso.tad.common.preferences.TadPreferences;
import com.ralvelor.mcuxpresso.tad.freertos.Activator;
import com.ralvelor.mcuxpresso.tad.freertos.strings.Texts;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IntegerFieldEditor;
import org.eclipse.ui.IWorkbench;

/**
 * This preference page is for adding custom preference types to TAD's page in Preferences Window.
 * 
 * Other supported types are:
 *      - IntegerFieldEditor        Integer-only field with +/- arrows.
 *      - DirectoryFieldEditor      Select a directory from the file system.
 *      - FileFieldEditor           Select a file from the file system.
 *      - BooleanFieldEditor        Boolean checkbox.
 *      - StringFieldEditor         Editable string.
 *      - RadioGroupFieldEditor     Group from which only one option can be selected.
 *      - ColorFieldEditor          ...
 *      - ComboFieldEditor          ...
 *      - FontFieldEditor           ...
 *      - PathEditor                ...
 *
 * Custom preferences must be initialized in the PreferencesInitializer class, that's where a constant with values should be defined.
 */
public class PreferencesPage extends TadPreferences {

    /**
     * This will start the panel in GRID mode. If you want to switch to FLAT, use FieldEditorPreferencePage.FLAT instead.
     */
    public PreferencesPage() {
        // GRID lays out each field editor's label and control in aligned columns.
        super(FieldEditorPreferencePage.GRID);
    }

    /**
     * This method is called when a preference page is created.
     *
     * @param workbench    The workbench.
     */
    @Override
    public void init(IWorkbench workbench) {
        // Uses the same plug-in store that PreferencesInitializer fills. Without it, the defaults
        // registered there would not show on this page.
        setPreferenceStore(Activator.getDefault().getPreferenceStore());
        setTitle(Texts.get("Pref.Title"));
    }

    /**
     * In this method particular preference options of the panel are updated.
     */
    @Override
    protected void createFieldEditors() {
        // The key must match the one given a default in PreferencesInitializer. The editor accepts
        // integers only.
        addField(
            new IntegerFieldEditor(
                IPreferencesConstants.P_RTOS_OPERATION_TIMEOUT,
                IPreferencesConstants.L_RTOS_OPERATION_TIMEOUT,
                getFieldEditorParent()));

        // Adds the logging editors provided by TadPreferences, which takes their key prefix from
        // getPreferencesPrefix.
        createLoggingFieldEditors();
    }

    /**
     * Every preferences page must have its own prefix. This function returns the prefix
     * of the TAD Preferences page, which is used by the TadPreferences class.
     */
    @Override
    protected String getPreferencesPrefix() {
        // "freeRTOS" is the same prefix that starts the logging keys set in
        // PreferencesInitializer.
        return IPreferencesConstants.P_RTOS_PREFIX;
    }
}
