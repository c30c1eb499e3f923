/*
 * Registers a default for every key the debug preference page edits, so reads made before the user
 * changes anything, and Restore Defaults on that page, see these values. When not on Linux it also
 * sets a GDB console default in the GDB UI plugin's own store.
 */
package com.ralvelor.mcuxpresso.core.debug.preferences;

import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.Activator;
import com.ralvelor.mcuxpresso.ide.theme.manager.ThemeManager;

import org.eclipse.cdt.dsf.gdb.internal.ui.GdbUIPlugin;
import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

public class MCXDsfDebugPrefInit extends AbstractPreferenceInitializer {

	@Override
	public void initializeDefaultPreferences() {
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		store.setDefault(IPreferencesConstants.P_PERIPHERAL_DISPLAY_LEADIN_ZEROES, true);
		store.setDefault(IPreferencesConstants.P_REGISTERS_DISPLAY_LEADIN_ZEROES, false);
		store.setDefault(IPreferencesConstants.P_ALT_TERMINATE, true);

		store.setDefault(IPreferencesConstants.P_DEFAULT_VARIABLE_FORMAT, IPreferencesConstants.VARIABLE_FORMAT_STANDARD);

		store.setDefault(IPreferencesConstants.P_WORKAROUND_FOR_MANTIS_1690, false);

		// The debugger name is given without a path; if it contained a space,
		// MCXPrefsUtils.getDebuggerName would quote it.
		store.setDefault(IPreferencesConstants.P_DEBUGGER_NAME, "arm-none-eabi-gdb"); //$NON-NLS-1$
		store.setDefault(IPreferencesConstants.P_DEBUGGER_INIT, ""); //$NON-NLS-1$

		store.setDefault(IPreferencesConstants.P_USE_TELNET, true);
		// 3330 lies inside the 2000 to 40000 range the page enforces, and 100 retries is the top
		// of its 1 to 100 range.
		store.setDefault(IPreferencesConstants.P_DEFAULT_TELNET_PORT, 3330);
		store.setDefault(IPreferencesConstants.P_TELNET_PORT_RETRIES, 100);
		store.setDefault(IPreferencesConstants.P_TELNET_DELAY, 1000);
		// 5 * 1000 gives 5000, inside the page's 0 to 60000 range for this field.
		store.setDefault(IPreferencesConstants.P_TELNET_CONNECT_TIMEOUT, 5 * 1000);
		store.setDefault(IPreferencesConstants.P_TELNET_CONSOLE_POPUP, true);

		store.setDefault(IPreferencesConstants.P_ENABLE_FAULT_SERVICE, true);
		store.setDefault(IPreferencesConstants.P_MAX_DEPTH_LIVE_VARIABLES_SERVICE, IPreferencesConstants.V_MAX_DEPTH_LIVE_VARIABLES_SERVICE);

		store.setDefault(IPreferencesConstants.P_FLASH_ERASE_TOGGLE, false);

		// Follow the dark theme for the GDB console colors, except on Linux.
		if (!Utils.isLinux()) {
			boolean isDarkTheme = ThemeManager.getInstance().isDarkTheme();
			// Only the default is set in that store, so an explicit value the user saved there
			// still takes precedence.
			GdbUIPlugin.getDefault().getPreferenceStore().setDefault("org.eclipse.cdt.dsf.gdb.consoleInvertedColors", isDarkTheme);
		}
	}
}
