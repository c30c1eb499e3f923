/*
 * Supplies localized strings for the power profile views in two ways. NLS fills each public static
 * PowerProfile_ field from the messages bundle when the class loads, and getString looks keys up
 * on demand in a ResourceBundle loaded from the same base name. Both are set up during static
 * initialization.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.power.profile;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

public class Messages {

	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.swo.ui.views.power.profile.messages"; //$NON-NLS-1$

	/**
	 * ResourceBundle.getBundle throws MissingResourceException when no bundle with this base name
	 * exists, which makes class initialization fail before any field can be read.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	/**
	 * Filled by NLS.initializeMessages from the bundle entry whose key equals the field name;
	 * callers read these fields directly.
	 */
	public static String PowerProfile_0;
	public static String PowerProfile_1;
	public static String PowerProfile_2;
	public static String PowerProfile_3;
	public static String PowerProfile_6;
	public static String PowerProfile_7;
	public static String PowerProfile_8;
	public static String PowerProfile_9;
	public static String PowerProfile_10;
	public static String PowerProfile_11;
	public static String PowerProfile_12;
	public static String PowerProfile_13;
	public static String PowerProfile_14;
	public static String PowerProfile_15;
	public static String PowerProfile_16;
	public static String PowerProfile_17;
	public static String PowerProfile_18;
	public static String PowerProfile_19;
	public static String PowerProfile_20;
	public static String PowerProfile_21;
	public static String PowerProfile_22;
	public static String PowerProfile_23;
	public static String PowerProfile_24;
	public static String PowerProfile_25;
	public static String PowerProfile_26;
	public static String PowerProfile_27;
	public static String PowerProfile_28;
	public static String PowerProfile_29;
	public static String PowerProfile_30;
	public static String PowerProfile_31;
	public static String PowerProfile_32;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Returns the bundle text for the key, or the key wrapped in exclamation marks for a missing
	 * entry (key Foo.1 gives "!Foo.1!"), so the gap shows in the UI instead of throwing.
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
