package com.ralvelor.mcuxpresso.swo.core.preferences;

import com.ralvelor.mcuxpresso.swo.core.Activator;

import org.eclipse.jface.preference.DirectoryFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * <p>
 * Preference page with field editors that can be altered by the user. Presents
 * a folder chooser popup to set the directory path used to store and locate
 * energy files.
 * </p>
 *
 * @see FieldEditorPreferencePage
 * @see IWorkbenchPreferencePage
 */
public class PowerPrefPage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

    /**
     * Binds the page to the plugin store, so the editor below writes the same value that
     * getEnergyFilePath reads.
     */
    public PowerPrefPage() {
        super(GRID);
        setPreferenceStore(Activator.getDefault().getPreferenceStore());
    }

    /* (non-Javadoc)
     * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
     */
    @Override
    public void init(final IWorkbench workbench) {
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.preference.FieldEditorPreferencePage#createFieldEditors()
     */
    @Override
    protected void createFieldEditors() {
        // Stored under ENERGY_FILE_PATH; until the user picks a folder, the page shows the
        // workspace root set by PreferenceInitializer.
        final DirectoryFieldEditor directory = new DirectoryFieldEditor(ISwvConstants.ENERGY_FILE_PATH,
                Messages.getString("PowerPrefPage.0"), getFieldEditorParent()); //$NON-NLS-1$

        addField(directory);
    }

    /**
     * @return The file path as a string.
     */
    public static String getEnergyFilePath() {
        // Returns the user's folder if one is set, otherwise the workspace root default; the store
        // gives "" only if no default was registered.
        return Activator.getDefault().getPreferenceStore()
                .getString(ISwvConstants.ENERGY_FILE_PATH);
    }
}
