/*
 * Sets the default values in this plugin's preference store, which apply whenever the user has
 * stored no value of their own, and holds each OS's GUI server executable name as public
 * constants.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger.preferences;

import com.ralvelor.mcuxpresso.core.debug.support.segger.Activator;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Class used to initialize default preference values.
 */
public class PreferenceInitializer extends AbstractPreferenceInitializer {
	
	// GUI Server names for different OS's
	public static final String WIN_J_LINK_GDB_SERVER_GUI = "JLinkGUIServer.exe"; //$NON-NLS-1$
	/**
	 * The macOS and Linux names are the same string.
	 */
	public static final String MAC_J_LINK_GDB_SERVER_GUI = "JLinkGUIServerExe"; //$NON-NLS-1$
	public static final String LINUX_J_LINK_GDB_SERVER_GUI = "JLinkGUIServerExe";  //$NON-NLS-1$
	

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer#
	 * initializeDefaultPreferences()
	 */
	@Override
	public void initializeDefaultPreferences() {
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		store.setDefault(PreferenceConstants.P_ENABLE_FPU_DP_REGISTERS_GROUP,
				PreferenceConstants.V_ENABLE_FPU_DP_REGISTERS_GROUP);
		store.setDefault(PreferenceConstants.P_ENABLE_ETB_SERVICE,
				PreferenceConstants.V_ENABLE_ETB_SERVICE);

		store.setDefault(PreferenceConstants.P_IP_DISCOVER, PreferenceConstants.V_IP_DISCOVER);
		store.setDefault(PreferenceConstants.P_USER_ACTION, PreferenceConstants.V_USER_ACTION);
		// Defaults give the GDB server port 2331, SWO 2332 and telnet 2333.
		store.setDefault(PreferenceConstants.P_PORT_SERVER, PreferenceConstants.V_PORT_SERVER);
		store.setDefault(PreferenceConstants.P_PORT_SWO, PreferenceConstants.V_PORT_SWO);
		store.setDefault(PreferenceConstants.P_PORT_TELNET, PreferenceConstants.V_PORT_TELNET);
		store.setDefault(PreferenceConstants.P_PORT_RETRY, PreferenceConstants.V_PORT_RETRY);
	    store.setDefault(PreferenceConstants.P_ENABLE_LIVEMEM_SERVICE, PreferenceConstants.V_ENABLE_LIVEMEM_SERVICE);
		store.setDefault(PreferenceConstants.P_ENABLE_FREERTOS_SUPPORT, PreferenceConstants.V_ENABLE_FREERTOS_SUPPORT);
		store.setDefault(PreferenceConstants.P_RESET_CONNECT_DISABLE, PreferenceConstants.V_RESET_CONNECT_DISABLE);
		store.setDefault(PreferenceConstants.P_RESET_RUN_DISABLE, PreferenceConstants.V_RESET_RUN_DISABLE);
		// These three auto-debug keys are written as literal strings because PreferenceConstants
		// has no P_ names for them, so any code that reads them must use exactly the same strings.
		store.setDefault("autodebug.enable", PreferenceConstants.V_ENABLE_MULTICORE_AUTODEBUG);
		store.setDefault("autodebug.exclude.list", PreferenceConstants.V_AUTODEBUG_EXCLUDE_LIST);
		store.setDefault("autodebug.delay", PreferenceConstants.V_DELAY_MULTICORE_AUTODEBUG);

		//Install path defaults
		store.setDefault(PreferenceConstants.P_JLINK_CUSTOM_INSTALL, "");
		// Loading JlinkPathUtil here runs its environment-variable check if the class is not yet
		// loaded. The value comes from the configuration-scope setting, or failing that from the
		// newest JLink_V folder found under the OS's SEGGER directory, so it may be an empty
		// string.
		store.setDefault(PreferenceConstants.P_JLINK_DEFAULT_INSTALL, JlinkPathUtil.getDefaultJLinkPath());
	}

}
