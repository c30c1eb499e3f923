package com.ralvelor.mcuxpresso.tad.zephyrrtos.preferences;

import com.ralvelor.mcuxpresso.tad.zephyrrtos.Activator;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Initialize Zephyr RTOS specific preference page
 */
public class PreferencesInitializer extends AbstractPreferenceInitializer {

	@Override
	public void initializeDefaultPreferences() {
		// Defaults go into the same store the page edits, so restoring defaults on the page brings
		// back these values.
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		// RTOS and data acquisition preferences
		store.setDefault(IPreferencesConstants.P_RTOS_OPERATION_TIMEOUT, IPreferencesConstants.V_RTOS_OPERATION_TIMEOUT);

		// logging preferences
		store.setDefault("zephyrrtosLoggingEnablement", true); //$NON-NLS-1$
		// Logging keys are spelled out here and must match the keys the logging field editors read
		// from the store.
		store.setDefault("zephyrrtosLoggingLocation", "rtosLoggingWorkspace"); //$NON-NLS-1$ //$NON-NLS-2$
		store.setDefault("zephyrrtosLoggingLocationCustomPath", ""); //$NON-NLS-1$ //$NON-NLS-2$
	}

}
