/*
 * Static helpers that read string values from the debug plugin's preference store, which
 * MCXDsfDebugPrefPage edits.
 */
package com.ralvelor.mcuxpresso.core.debug.preferences;

import com.ralvelor.mcuxpresso.core.debug.Activator;

import org.eclipse.jface.preference.IPreferenceStore;

public class MCXPrefsUtils {
	
	public static String getDebuggerInit() {
		return getString(IPreferencesConstants.P_DEBUGGER_INIT);
	}

	public static String getDebuggerName() {
		String debugger = getString(IPreferencesConstants.P_DEBUGGER_NAME);
		// A name with a space is wrapped in double quotes, so that for example my gdb becomes "my
		// gdb" and stays a single token.
		if (debugger != null && debugger.contains(" ")) { //$NON-NLS-1$
			debugger = "\"" + debugger + "\""; //$NON-NLS-1$ //$NON-NLS-2$
		}
		return debugger;
	}
	
	private static String getString(String key) {
		return Activator.getDefault().getPreferenceStore().getString(key);
	}

	public static IPreferenceStore getPreferenceStore() {
		return Activator.getDefault().getPreferenceStore();
	}
	
	public	static String getPreference(String preference) {
		return getPreferenceStore().getString(preference);
	}

}
