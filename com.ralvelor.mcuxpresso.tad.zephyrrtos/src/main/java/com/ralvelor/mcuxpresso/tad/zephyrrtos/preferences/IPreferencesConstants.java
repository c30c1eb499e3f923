/*
 * Preference key, prefix, localized label and default value for the Zephyr RTOS operation timeout,
 * shared by the initializer and the preference page.
 */
package com.ralvelor.mcuxpresso.tad.zephyrrtos.preferences;

/**
 * RTOS specific preference constant definitions
 */
public interface IPreferencesConstants {

    String P_RTOS_PREFIX = "zephyr"; //$NON-NLS-1$
    String P_RTOS_OPERATION_TIMEOUT = "zephyrRtosTimeout"; //$NON-NLS-1$
    String L_RTOS_OPERATION_TIMEOUT = Messages.ZephyrRtosOperationTimeout;
    
    int V_RTOS_OPERATION_TIMEOUT = 4000;
}
