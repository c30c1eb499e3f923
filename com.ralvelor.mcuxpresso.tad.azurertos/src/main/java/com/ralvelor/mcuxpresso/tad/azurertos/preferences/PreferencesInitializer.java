/*
 * Registers default values in the plugin's preference store for the operation timeout, the trace
 * symbol settings and logging.
 */
package com.ralvelor.mcuxpresso.tad.azurertos.preferences;

import com.ralvelor.mcuxpresso.tad.azurertos.Activator;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

public class PreferencesInitializer extends AbstractPreferenceInitializer {
	/** Initializes the plugin preferences */
	public void initializeDefaultPreferences() {
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		// This default is stored as an int, so it matches the integer editor on the page.
		store.setDefault(IPreferencesConstants.P_RTOS_OPERATION_TIMEOUT, IPreferencesConstants.V_RTOS_OPERATION_TIMEOUT);

		// TRACE DEFAULTS
		store.setDefault(IPreferencesConstants.P_THREADX_TRACE_ACTIVATION_SYMBOLS,
				IPreferencesConstants.V_THREADX_TRACE_ACTIVATION_SYMBOLS);
		store.setDefault(IPreferencesConstants.P_THREADX_TRACE_BUFFER_START,
				IPreferencesConstants.V_THREADX_TRACE_BUFFER_START);
		store.setDefault(IPreferencesConstants.P_THREADX_TRACE_BUFFER_SIZE,
				IPreferencesConstants.V_THREADX_TRACE_BUFFER_SIZE);

		// logging defaults
		store.setDefault("azurertosLoggingEnablement", true); //$NON-NLS-1$
		// The logging keys are literal strings here, not built from P_RTOS_PREFIX. Logging
		// defaults to on, with location rtosLoggingWorkspace and an empty custom path.
		store.setDefault("azurertosLoggingLocation", "rtosLoggingWorkspace"); //$NON-NLS-1$ //$NON-NLS-2$
		store.setDefault("azurertosLoggingLocationCustomPath", ""); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
