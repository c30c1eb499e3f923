package com.ralvelor.mcuxpresso.tad.freertos.strings;

import com.ralvelor.mcuxpresso.tad.freertos.Activator;

import java.util.ResourceBundle;

/**
 * This class takes care of reading and providing text labels into general and
 * FreeRTOS-specific views. The idea is to eliminate hard-coded static Strings and only pull them
 * from a single centralized file ("Texts.properties" in the same folder).
 */
public class Texts {

    /**
     * Loaded once, when the class is initialized. If the bundle cannot be found, getBundle throws
     * MissingResourceException and every later use of Texts fails.
     */
    private static final ResourceBundle TEXT_BUNDLE = ResourceBundle.getBundle("com.ralvelor.mcuxpresso.tad.freertos.strings.Texts");

    /**
     * Get value of key in Texts.properties file.
     *
     * @param key Key to get the value to.
     * @return Requested string.
     */
    public static String get(String key) {
        // If the key does not exist in Texts.properties file, then log an error message and
        // return an empty string instead. Hopefully, this should prevent null pointer exceptions.
        if (TEXT_BUNDLE.containsKey(key)) {
            return TEXT_BUNDLE.getString(key);
        } else {
            // The Error.KeyNotFound entry must exist. Otherwise getString throws
            // MissingResourceException here instead of logging.
            Activator.getDefault().getLogger().error(String.format(TEXT_BUNDLE.getString("Error.KeyNotFound"), key));
            // Callers get "" rather than null. String.format on it also yields "".
            return "";
        }
    }
}
