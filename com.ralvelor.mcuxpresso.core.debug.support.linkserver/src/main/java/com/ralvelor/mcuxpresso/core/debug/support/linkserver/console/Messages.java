package com.ralvelor.mcuxpresso.core.debug.support.linkserver.console;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Texts of the console classes, looked up by key in the bundle below.
 */
public class Messages {
	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.core.debug.support.linkserver.console.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	/**
	 * @return the text of the key, or the key between '!' when the bundle has none
	 */
	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}
}
