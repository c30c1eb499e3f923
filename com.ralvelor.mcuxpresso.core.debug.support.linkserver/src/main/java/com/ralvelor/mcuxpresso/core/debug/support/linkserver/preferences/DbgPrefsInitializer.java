/*
 * Registers defaults for the debug preferences shown on DbgPrefsPage, several of them chosen by
 * operating system. It then pushes the resulting non-stop value into the GDB plugin's preferences.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.preferences;

import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;

import org.eclipse.cdt.dsf.gdb.internal.GdbPlugin;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Class used to initialize default preference values.
 */
public class DbgPrefsInitializer extends AbstractPreferenceInitializer {

	public DbgPrefsInitializer() {
		super();
	}

	public void initializeDefaultPreferences() {
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		store.setDefault(IDbgPrefsConstants.P_SHOW_PROGRESS_IN_LOG, false);
		store.setDefault(IDbgPrefsConstants.P_EXTENDED_LOGGING_DEBUG, false);
		store.setDefault(IDbgPrefsConstants.P_OVERRIDE_SEMIHOSTING, false);
		store.setDefault(IDbgPrefsConstants.P_SEMIHOSTING_STATE, false);
		store.setDefault(IDbgPrefsConstants.P_SHOW_EXTENDED_MESSAGES, true);
		store.setDefault(IDbgPrefsConstants.P_DISPLAY_ASYNC_ERRORS, true);
		store.setDefault(IDbgPrefsConstants.P_SWV_PACKET_TIMEOUT, 0);
		store.setDefault(IDbgPrefsConstants.P_EXTENDED_DEBUG_TRACE, "");
		store.setDefault(IDbgPrefsConstants.P_EXTENDED_BOOT_LOG_FILE, "");
		
		// Given as a string, but getInt on the store parses it, so the page's IntegerFieldEditor
		// reads 10.
		store.setDefault(IDbgPrefsConstants.P_DEBUGGER_TIMEOUT, "10");
		store.setDefault(IDbgPrefsConstants.P_STREAM_ALL, false);
		store.setDefault(IDbgPrefsConstants.P_DISPLAY_CONSOLE, false);
		store.setDefault(IDbgPrefsConstants.P_WARNING_AS_NOTE, false);
		store.setDefault(IDbgPrefsConstants.P_STUB_SERVER_PORT, IDbgPrefsConstants.ANY_PORT);
		store.setDefault(IDbgPrefsConstants.P_SHOW_JTAG_CONFIG, false);
		store.setDefault(IDbgPrefsConstants.P_ENABLE_FPU_DP_REGISTERS_GROUP, true);
		store.setDefault(IDbgPrefsConstants.P_PROBE_DOWNLOAD_SETTLE, 250);
		store.setDefault(IDbgPrefsConstants.P_NON_STOP, true);
		
		// This sets the GDB plugin's current value, not its default, from the saved P_NON_STOP
		// setting so both stay in step on every initialization.
		Preferences prefs = GdbPlugin.getDefault().getPluginPreferences();
		// Runs after the P_NON_STOP default is set, so when nothing is saved the GDB plugin
		// receives true.
		prefs.setValue("defaultNonStop", store.getBoolean(IDbgPrefsConstants.P_NON_STOP));
		
		// Example: on Windows this becomes 30 before it is stored as the P_DRIVER_SETTLE default;
		// on Linux or macOS it stays 10.
		int value = 10;
		if (Utils.isWindows()) {
			value = 30;
		}
		store.setDefault(IDbgPrefsConstants.P_DRIVER_SETTLE, value);
		
		// HID probe use defaults to false on Windows XP or Windows 8 and to true everywhere else,
		// including non-Windows systems, where the page never shows this option.
		if (Utils.isWindowsXP() || Utils.isWindows8()) {
			store.setDefault(IDbgPrefsConstants.P_PROBE_USE_HID_PROBE, false);
		} else {
			store.setDefault(IDbgPrefsConstants.P_PROBE_USE_HID_PROBE, true);
		}
		
		// True only when running on Windows 8, which is also the only case where DbgPrefsPage
		// shows this option.
		store.setDefault(IDbgPrefsConstants.P_PROBE_IGNORE_HID_WIN8, Utils.isWindows8());
		
		store.setDefault(IDbgPrefsConstants.P_DISABLE_MULTICORE_AUTOSELECT, false);
		// These keys are string literals, not IDbgPrefsConstants entries. DbgPrefsPage binds its
		// editors to the same literals, so both sides must change together.
		store.setDefault("autodebug.enable", IDbgPrefsConstants.V_ENABLE_MULTICORE_AUTODEBUG);
		store.setDefault("autodebug.delay", IDbgPrefsConstants.V_DELAY_MULTICORE_AUTODEBUG);
		store.setDefault("autodebug.exclude.list", IDbgPrefsConstants.V_AUTODEBUG_EXCLUDE_LIST);
	}

}
