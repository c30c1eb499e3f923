package com.ralvelor.mcuxpresso.swo.ui.views.data.expression;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Texts of the expression dialog, from messages.properties beside this class.
 */
public class Messages {

	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.swo.ui.views.data.expression.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	/**
	 * @return the text of the key, or "!key!" when the bundle has none
	 */
	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}

	private Messages() {
	}
}
