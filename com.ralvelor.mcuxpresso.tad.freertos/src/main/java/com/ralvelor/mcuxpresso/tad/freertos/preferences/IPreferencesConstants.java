package com.ralvelor.mcuxpresso.tad.freertos.preferences;

import com.ralvelor.mcuxpresso.tad.freertos.strings.Texts;

/**
 * This interface defines keys, labels and default values of the FreeRTOS TAD
 * preferences. To add a new preference, define the variables below, set its default
 * in PreferencesInitializer and use them everywhere.
 */
public interface IPreferencesConstants {

    /**
     * Define what prefix to add to options in this package so they don't mix with
     * miscellaneous TAD options.
     */
    public static final String P_RTOS_PREFIX = "freeRTOS";

    // Timeout for blocking read operations
    public static final String P_RTOS_OPERATION_TIMEOUT = "freeRtosTimeout";
    /**
     * Resolved once, when the interface is first initialized. A missing key leaves the label
     * empty.
     */
    public static final String L_RTOS_OPERATION_TIMEOUT = Texts.get("Pref.ReadTimeout");
    /**
     * PreferencesInitializer registers this as the default for P_RTOS_OPERATION_TIMEOUT.
     */
    public static final int V_RTOS_OPERATION_TIMEOUT = 4000;
}
