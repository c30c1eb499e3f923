/*
 * Registers defaults in the plug-in preference store for every setting the PE preference page
 * edits, using the V_ constants and literal keys for auto-debug. setDefault only fills in
 * defaults, so values a user has saved stay in effect. The page calls this method again before
 * restoring defaults.
 */
package com.ralvelor.mcuxpresso.core.debug.support.pe.preferences;

import com.ralvelor.mcuxpresso.core.debug.support.pe.Activator;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Class used to initialize default preference values.
 */
public class PreferenceInitializer extends AbstractPreferenceInitializer {

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer#initializeDefaultPreferences()
     */
    @Override
    public void initializeDefaultPreferences() {
        // This is the same store the page and the services factory read, so these defaults are
        // what lookups return until a user sets a value.
        IPreferenceStore store = Activator.getDefault().getPreferenceStore();
        
        store.setDefault(PreferenceConstants.P_ENABLE_FPU_DP_REGISTERS_GROUP, PreferenceConstants.V_ENABLE_FPU_DP_REGISTERS_GROUP);
        
        store.setDefault(PreferenceConstants.P_ENABLE_ETB_SERVICE, PreferenceConstants.V_ENABLE_ETB_SERVICE);

        store.setDefault(PreferenceConstants.P_PORT_AUTO, PreferenceConstants.V_PORT_AUTO);
        store.setDefault(PreferenceConstants.P_PORT_RETRY, PreferenceConstants.V_PORT_RETRY); // # of times to retry

        store.setDefault(PreferenceConstants.ATTR_GDBMI_PORT_NUMBER_DEFAULT, PreferenceConstants.V_ATTR_GDBMI_PORT_NUMBER_DEFAULT);
        store.setDefault(PreferenceConstants.ATTR_SERVER_PORT_NUMBER_DEFAULT, PreferenceConstants.V_ATTR_SERVER_PORT_NUMBER_DEFAULT);
        store.setDefault(PreferenceConstants.GDB_SERVER_TELNET_PORT_NUMBER_DEFAULT,
                PreferenceConstants.V_GDB_SERVER_TELNET_PORT_NUMBER_DEFAULT);
        
        store.setDefault(PreferenceConstants.P_ENABLE_LIVEMEM_SERVICE, PreferenceConstants.V_ENABLE_LIVEMEM_SERVICE);
        
        
        // These literal keys must stay identical to the ones in PEPreferencePage, because no
        // constants exist for them.
        store.setDefault("autodebug.enable", PreferenceConstants.V_ENABLE_MULTICORE_AUTODEBUG); //$NON-NLS-1$
        store.setDefault("autodebug.delay", PreferenceConstants.V_DELAY_MULTICORE_AUTODEBUG); //$NON-NLS-1$
        store.setDefault("autodebug.exclude.list", PreferenceConstants.V_AUTODEBUG_EXCLUDE_LIST); //$NON-NLS-1$
    }
}
