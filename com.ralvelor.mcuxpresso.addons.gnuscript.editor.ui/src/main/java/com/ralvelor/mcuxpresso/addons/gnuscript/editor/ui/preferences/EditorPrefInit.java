/*
 * Registers defaults for the three parser-disable flags in the plug-in's instance-scope preference
 * node. Each flag starts false, so every parser stays enabled until the user ticks its box on the
 * preference page.
 */
package com.ralvelor.mcuxpresso.addons.gnuscript.editor.ui.preferences;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.preferences.ScopedPreferenceStore;

public class EditorPrefInit extends AbstractPreferenceInitializer {

	@Override
	public void initializeDefaultPreferences() {
		IPreferenceStore store = new ScopedPreferenceStore(InstanceScope.INSTANCE, IPreferencesConstants.PLUGIN_ID);
		store.setDefault(IPreferencesConstants.P_MAP_PARSER_DISABLE, false);
		store.setDefault(IPreferencesConstants.P_GNU_LINKER_PARSER_DISABLE, false);
		store.setDefault(IPreferencesConstants.P_LINKER_SCRIPT_TEMPLATE_PARSER_DISABLE, false);		
	}

}
