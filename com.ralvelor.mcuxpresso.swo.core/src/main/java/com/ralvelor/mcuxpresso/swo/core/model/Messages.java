/*
 * Loads localized strings from the messages bundle in two ways. The static block has NLS fill each
 * public SWOConfigurer field from the key of the same name. getString looks keys up directly in a
 * ResourceBundle.
 */
package com.ralvelor.mcuxpresso.swo.core.model;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

public class Messages {
	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.swo.core.model.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	public static String SWOConfigurer_0;
	public static String SWOConfigurer_1;
	public static String SWOConfigurer_2;
	public static String SWOConfigurer_3;
	public static String SWOConfigurer_4;
	public static String SWOConfigurer_5;
	public static String SWOConfigurer_6;
	public static String SWOConfigurer_7;
	public static String SWOConfigurer_8;
	public static String SWOConfigurer_9;
	public static String SWOConfigurer_10;

	public static String SWOConfigurer_11;

	public static String SWOConfigurer_12;
	public static String SWOConfigurer_13;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A missing key gives the key wrapped in exclamation marks rather than an exception,
			// so key abc yields !abc! and shows up visibly in the UI.
			return '!' + key + '!';
		}
	}

	/**
	 * Private so that only the static fields and getString are used.
	 */
	private Messages() {
	}
}
