package com.ralvelor.mcuxpresso.tad.common.preferences;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;

/**
 * Initialization of TAD common preference default values
 */
public class TadPreferencesInitializer extends AbstractPreferenceInitializer {

	/**
	 * Constructor
	 */
	public TadPreferencesInitializer() {}

	/**
	 * No defaults are set here, so the common keys fall back to the preference store's built-in
	 * defaults.
	 */
	@Override
	public void initializeDefaultPreferences() {
		// No common defaults to set
	}

}
