package com.ralvelor.mcuxpresso.swo.ui.views.profile;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

public class Messages {
	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.swo.ui.views.profile.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE =
			ResourceBundle.getBundle(BUNDLE_NAME);

	static {
		// Binds the bundle's keys to the public static String fields of this class; lookups by key
		// go through getString instead.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Safe access to resource bundle.
	 * 
	 * @param key - key string.
	 * @return Return either translated string or error string with provided parameter
	 */
	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A missing key yields the key wrapped in exclamation marks instead of an exception,
			// e.g. "X.9" becomes "!X.9!", so an untranslated string shows up in the UI.
			return '!' + key + '!';
		}
	}

	private Messages() {
	}
}
