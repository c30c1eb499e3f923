package com.ralvelor.mcuxpresso.addons.imageinfo;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Texts of the image info view, looked up by key ("ImageInfo.N") in messages.properties.
 */
public class Messages {
	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.addons.imageinfo.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A missing key comes back as !key! so it shows up in the UI instead of throwing.
			return '!' + key + '!';
		}
	}
}
