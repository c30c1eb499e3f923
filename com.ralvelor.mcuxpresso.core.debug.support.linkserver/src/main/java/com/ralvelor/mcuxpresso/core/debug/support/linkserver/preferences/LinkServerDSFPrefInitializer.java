/*
 * Registers defaults for the debugger behaviour keys in the plugin store.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.preferences;

import com.ralvelor.mcuxpresso.core.debug.support.linkserver.Activator;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Class used to initialize default preference values.
 */
public class LinkServerDSFPrefInitializer extends AbstractPreferenceInitializer {

	/**
	 * The three Windows-only keys on LinkServerDSFPrefPage get no default here, so reading them as
	 * booleans gives false until the user saves a value.
	 */
	public void initializeDefaultPreferences() {
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		store.setDefault(ILinkServerDSFDebug.P_DEFAULT_COMPLEX_EXPRESSION_BEHAVIOR, true);
		// An int default, which the page edits with an IntegerFieldEditor.
		store.setDefault(ILinkServerDSFDebug.P_ARRAY_CHUNK_SIZE, 100);
		store.setDefault(ILinkServerDSFDebug.P_ATTACH_RESTART, false);
		store.setDefault(ILinkServerDSFDebug.P_RESTART_DISABLED, false);
		store.setDefault(ILinkServerDSFDebug.P_USE_STANDARD_RESTART_SEQUENCE, false);

		store.setDefault(ILinkServerDSFDebug.P_DISASSEMBLER_ALWAYS_GET_OPCODES, true);
	}

}
