/*
 * Builds the PE probe preference page as a grid of field editors bound to the plug-in's preference
 * store. The page covers automatic port search and its retry count, default GDB/MI, server and
 * telnet ports, and toggles for the trace, live memory and double-precision register services. It
 * also covers multicore auto-debug enable and delay, plus a regex list of cores excluded from
 * auto-debug. Defaults come from PreferenceInitializer. The three auto-debug keys are literals
 * here and there rather than constants, so both classes must change together.
 */
package com.ralvelor.mcuxpresso.core.debug.support.pe.preferences;

import com.crt.utils.gui.RegexListEditor;
import com.crt.utils.gui.SWTUtils;
import com.ralvelor.mcuxpresso.core.debug.support.pe.Activator;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IntegerFieldEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class PEPreferencePage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

    public PEPreferencePage() {
        // GRID lays each field editor out in the page's column grid.
        super(GRID);
        // The store is set in the constructor, before createFieldEditors runs, so every editor
        // loads from and saves to this plug-in's store.
        setPreferenceStore(Activator.getDefault().getPreferenceStore());
        setDescription("PEMicro probe preferences"); //$NON-NLS-1$
    }
    
    /**
     * Creates the field editors. Field editors are abstractions of the common GUI blocks needed to manipulate various types
     * of preferences. Each field editor knows how to save and restore itself.
     */
    @Override
    public void createFieldEditors() {
        addField(new BooleanFieldEditor(PreferenceConstants.P_PORT_AUTO, PreferenceConstants.L_PORT_AUTO, getFieldEditorParent()));

        IntegerFieldEditor iFieldEditor = new IntegerFieldEditor(PreferenceConstants.P_PORT_RETRY, PreferenceConstants.L_PORT_RETRY, getFieldEditorParent());
        iFieldEditor.setEmptyStringAllowed(false);
        // Retry counts are accepted only from 0 to 100 inclusive, and the default of 100 sits at
        // the upper bound.
        iFieldEditor.setValidRange(0, 100);
        addField(iFieldEditor);

        iFieldEditor = new IntegerFieldEditor(PreferenceConstants.ATTR_GDBMI_PORT_NUMBER_DEFAULT, PreferenceConstants.L_ATTR_GDBMI_PORT_NUMBER_DEFAULT,
                getFieldEditorParent());
        // The port fields reject an empty value but set no explicit range, so the editor's own
        // default range applies.
        iFieldEditor.setEmptyStringAllowed(false);
        addField(iFieldEditor);

        iFieldEditor = new IntegerFieldEditor(PreferenceConstants.ATTR_SERVER_PORT_NUMBER_DEFAULT, PreferenceConstants.L_ATTR_SERVER_PORT_NUMBER_DEFAULT,
                getFieldEditorParent());
        iFieldEditor.setEmptyStringAllowed(false);
        addField(iFieldEditor);

        iFieldEditor = new IntegerFieldEditor(PreferenceConstants.GDB_SERVER_TELNET_PORT_NUMBER_DEFAULT,
                PreferenceConstants.L_GDB_SERVER_TELNET_PORT_NUMBER_DEFAULT, getFieldEditorParent());
        iFieldEditor.setEmptyStringAllowed(false);
        addField(iFieldEditor);

        addField(new BooleanFieldEditor(PreferenceConstants.P_ENABLE_ETB_SERVICE, PreferenceConstants.L_ENABLE_ETB_SERVICE, getFieldEditorParent()));

        addField(new BooleanFieldEditor(PreferenceConstants.P_ENABLE_LIVEMEM_SERVICE, PreferenceConstants.L_ENABLE_LIVEMEM_SERVICE, getFieldEditorParent()));
        
        addField(new BooleanFieldEditor(PreferenceConstants.P_ENABLE_FPU_DP_REGISTERS_GROUP, PreferenceConstants.L_ENABLE_FPU_DP_REGISTERS_GROUP, getFieldEditorParent()));
        
        // This literal key must match the one PreferenceInitializer registers a default for,
        // because no constant exists for it.
        addField(new BooleanFieldEditor("autodebug.enable", PreferenceConstants.L_ENABLE_MULTICORE_AUTODEBUG, getFieldEditorParent())); //$NON-NLS-1$
        
        iFieldEditor = new IntegerFieldEditor("autodebug.delay", PreferenceConstants.L_DELAY_MULTICORE_AUTODEBUG, getFieldEditorParent()); //$NON-NLS-1$
        // The delay is limited to 0 through 10000, and the default of 1000 lies inside that range.
        iFieldEditor.setValidRange(0, 10000);
        addField(iFieldEditor);
        
        //option to set patterns for cores excluded from auto-debug
        Composite compAutoCoresExclude = SWTUtils.createStandardComposite(getFieldEditorParent(), 2);
        // The regex list is placed in its own two-column composite inside the field editor parent,
        // not directly in the page grid.
        final RegexListEditor autoDebugCoresExclude = new RegexListEditor("autodebug.exclude.list", PreferenceConstants.L_AUTODEBUG_EXCLUDE_LIST, compAutoCoresExclude, //$NON-NLS-1$
                                            PreferenceConstants.L_AUTODEBUG_EXCLUDE_LIST_TOOLTIP);
        addField(autoDebugCoresExclude);
    }

    /**
     * Nothing to do here really.
     */
    @Override
    public void init(final IWorkbench workbench) {
    }
    
    @Override
    protected void performDefaults() {
        // Store defaults are registered again first, so super.performDefaults then loads the
        // values from PreferenceInitializer into every field.
        new PreferenceInitializer().initializeDefaultPreferences();
        super.performDefaults();
    }

}
