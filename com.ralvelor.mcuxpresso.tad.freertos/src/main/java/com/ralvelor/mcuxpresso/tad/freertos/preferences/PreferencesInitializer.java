package com.ralvelor.mcuxpresso.tad.freertos.preferences;

import com.ralvelor.mcuxpresso.tad.freertos.Activator;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * This preference initializer assigns default values to the FreeRTOS preference options,
 * using setDefault() of the plug-in's preference store.
 */
public class PreferencesInitializer extends AbstractPreferenceInitializer {

	/**
	 * Sets default preference values of all FreeRTOS options in TAD.
	 */
	@Override
	public void initializeDefaultPreferences() {
		// setDefault only changes the default values. Values the user has stored still take
		// precedence.
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		store.setDefault(
		    IPreferencesConstants.P_RTOS_OPERATION_TIMEOUT,
		    IPreferencesConstants.V_RTOS_OPERATION_TIMEOUT);

		// These keys are plain literals starting with P_RTOS_PREFIX. Nothing ties them to the
		// editors that read them, so both sides must be renamed together.
		store.setDefault("freeRTOSrtosLoggingEnablement", true);

		store.setDefault("freeRTOSrtosLoggingLocation", "rtosLoggingWorkspace");

		store.setDefault("freeRTOSrtosLoggingLocationCustomPath", "");

		// These two keys start with "FreeRTOS" and are not built from P_RTOS_PREFIX.
		store.setDefault("FreeRTOSConfigPath", "");
		store.setDefault("FreeRTOSMemoryScheme", "freeRTOSMemoryScheme");
	}
}
