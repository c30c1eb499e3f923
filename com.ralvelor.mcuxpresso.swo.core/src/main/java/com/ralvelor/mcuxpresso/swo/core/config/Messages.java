/*
 * Message holder: the static block has NLS fill each SWOConfig_n field from the properties entry
 * of the same name, and getString looks up any other key directly.
 */
package com.ralvelor.mcuxpresso.swo.core.config;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

public class Messages {
	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.swo.core.config.messages"; 

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);
	public static String SWOConfig_0;
	public static String SWOConfig_1;
	public static String SWOConfig_2;
	public static String SWOConfig_3;
	public static String SWOConfig_4;
	public static String SWOConfig_5;
	public static String SWOConfig_6;
	public static String SWOConfig_7;
	
	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
	
	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A missing key comes back wrapped in exclamation marks instead of throwing; for
			// example, key abc gives !abc!.
			return '!' + key + '!';
		}
	}

	private Messages() {}
}
