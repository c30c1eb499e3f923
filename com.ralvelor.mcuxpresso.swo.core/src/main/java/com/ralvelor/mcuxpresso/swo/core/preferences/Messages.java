package com.ralvelor.mcuxpresso.swo.core.preferences;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Texts of the preference pages and of the project preferences, looked up by key.
 */
public class Messages {
	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.swo.core.preferences.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}
}
