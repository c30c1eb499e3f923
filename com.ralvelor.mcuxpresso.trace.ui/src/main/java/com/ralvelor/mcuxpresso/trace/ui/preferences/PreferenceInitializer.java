/*
 * Sets the default ETB base address and the trigger, failed-condition and overflow colours in the
 * plug-in's preference store.
 */
package com.ralvelor.mcuxpresso.trace.ui.preferences;

import com.ralvelor.mcuxpresso.trace.ui.Activator;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceConverter;

/**
 * Registers the defaults of the instruction trace preferences.
 */
public class PreferenceInitializer extends AbstractPreferenceInitializer {

	@Override
	public void initializeDefaultPreferences() {
		// Needs the Activator to be set already, since getDefault supplies the store.
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		store.setDefault(PreferenceConstants.P_STRING_ETB_BASE_ADDRESS, PreferenceConstants.P_STRING_ETB_BASE_ADDRESS_DEFAULT);
		// Only defaults are set, so values the user stored keep precedence; PreferenceConverter
		// stores each RGB in its string form.
		PreferenceConverter.setDefault(store, PreferenceConstants.P_COLOR_TRIGGER_BGRND, PreferenceConstants.P_COLOR_TRIGGER_BGRND_DEFAULT);
		PreferenceConverter.setDefault(store, PreferenceConstants.P_COLOR_CONDITION_FAIL, PreferenceConstants.P_COLOR_CONDITION_FAIL_DEFAULT);
		PreferenceConverter.setDefault(store, PreferenceConstants.P_COLOR_OVERFLOW, PreferenceConstants.P_COLOR_OVERFLOW_DEFAULT);
	}
}
