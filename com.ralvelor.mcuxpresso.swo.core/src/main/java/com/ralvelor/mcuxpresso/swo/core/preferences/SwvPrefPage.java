/*
 * Builds the SWV preference page as a grid of integer and boolean field editors bound to the
 * plug-in preference store. FieldEditorPreferencePage loads each editor from that store, and on OK
 * writes the values back. An IntegerFieldEditor whose text is not an integer, or lies outside its
 * valid range, marks the page invalid until the user corrects it. Some keys that have defaults in
 * PreferenceInitializer, such as the refresh rate, have no editor here.
 */
package com.ralvelor.mcuxpresso.swo.core.preferences;

import com.ralvelor.mcuxpresso.swo.core.Activator;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IntegerFieldEditor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * <p>
 * Preference page with field editors that can be altered by the user.
 * </p>
 *
 * @see FieldEditorPreferencePage
 * @see IWorkbenchPreferencePage
 */
@SuppressWarnings("nls")
public class SwvPrefPage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

    /**
     * GRID lays each editor out as a label followed by its control, in the order the editors are
     * added.
     */
    public SwvPrefPage() {
        super(GRID);

        // The store must be set before createFieldEditors runs, because the editors load and save
        // through it.
        setPreferenceStore(Activator.getDefault().getPreferenceStore());
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.preference.FieldEditorPreferencePage#createFieldEditors()
     */
    @Override
    public void createFieldEditors() {
        // Any positive int is accepted for the legacy probe clock; 0 or a negative value is
        // rejected.
        IntegerFieldEditor legacyProbeClock = new IntegerFieldEditor(ISwvConstants.P_PROBE_CLOCK,
                Messages.getString("SwvPrefPage.0"), getFieldEditorParent()); //$NON-NLS-1$
        legacyProbeClock.setValidRange(1, Integer.MAX_VALUE);
        addField(legacyProbeClock);

        // Despite its variable name, this editor edits the CMSIS-DAP 1.1 maximum speed key, with a
        // floor of 100 and a default of 2000000.
        IntegerFieldEditor probeClock = new IntegerFieldEditor(ISwvConstants.P_CMSIS_DAP_1_1,
                Messages.getString("SwvPrefPage.1"), getFieldEditorParent()); //$NON-NLS-1$
        probeClock.setValidRange(100, Integer.MAX_VALUE);
        addField(probeClock);

        addField(new BooleanFieldEditor(ISwvConstants.P_SWO_CMSIS_DAP,
                Messages.getString("SwvPrefPage.2"), //$NON-NLS-1$
                getFieldEditorParent()));

        // A depth of 10 is the smallest accepted value; 9 would block the page.
        IntegerFieldEditor dwtBufferDepth = new IntegerFieldEditor(ISwvConstants.P_DWT_BUFFER_DEPTH,
                Messages.getString("SwvPrefPage.3"), getFieldEditorParent()); //$NON-NLS-1$
        dwtBufferDepth.setValidRange(10, Integer.MAX_VALUE);
        addField(dwtBufferDepth);

        // The interrupt capture size must be at least 16.
        IntegerFieldEditor captureBufferEditor = new IntegerFieldEditor(ISwvConstants.P_INTERRUPTS_CAPTURE_SIZE,
                Messages.getString("SwvPrefPage.10"), getFieldEditorParent()); //$NON-NLS-1$
        captureBufferEditor.setValidRange(16, Integer.MAX_VALUE);
        addField(captureBufferEditor);

        IntegerFieldEditor interruptsBufferSize = new IntegerFieldEditor(ISwvConstants.P_INTERRUPTS_BUFFER_SIZE,
                Messages.getString("SwvPrefPage.11"), getFieldEditorParent()); //$NON-NLS-1$
        // The interrupt trace buffer needs at least 1000 entries; the default is 100000.
        interruptsBufferSize.setValidRange(1000, Integer.MAX_VALUE);
        addField(interruptsBufferSize);

        IntegerFieldEditor itmBufferSize = new IntegerFieldEditor(ISwvConstants.P_ITM_BUFFER_SIZE,
                Messages.getString("SwvPrefPage.13"), getFieldEditorParent()); //$NON-NLS-1$
        // The ITM buffer's minimum of 1024 is half its default of 2048.
        itmBufferSize.setValidRange(1024, Integer.MAX_VALUE);
        addField(itmBufferSize);

        IntegerFieldEditor itmBufferTimeout = new IntegerFieldEditor(ISwvConstants.P_ITM_BUFFER_TIMEOUT,
                Messages.getString("SwvPrefPage.15"), getFieldEditorParent()); //$NON-NLS-1$
        // This is the only editor here with an upper bound: 500 or 40000 are rejected, while the
        // default 3000 passes.
        itmBufferTimeout.setValidRange(1000, 30000);
        addField(itmBufferTimeout);

        // Both warning toggles default to false in PreferenceInitializer.
        addField(new BooleanFieldEditor(ISwvConstants.P_SWO_CONFIG_WARNING,
                Messages.getString("SwvPrefPage.12"), //$NON-NLS-1$
                getFieldEditorParent()));
        addField(new BooleanFieldEditor(ISwvConstants.P_SWO_POWER_WARNING,
                Messages.getString("SwvPrefPage.14"), //$NON-NLS-1$
                getFieldEditorParent()));

    }

    /* (non-Javadoc)
     * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
     */
    @Override
    public void init(final IWorkbench workbench) {
    }
}
