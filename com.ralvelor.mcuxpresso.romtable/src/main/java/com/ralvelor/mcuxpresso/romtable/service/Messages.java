/*
 * Supplies localized strings from the messages properties bundle in two ways. When the class
 * loads, NLS fills the public static fields by name, and getString looks up keys in a
 * ResourceBundle loaded from the same bundle name. Both run in static initialisers, so a missing
 * bundle fails on the first use of the class.
 */
package com.ralvelor.mcuxpresso.romtable.service;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

public class Messages {
	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.romtable.service.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	public static String SWOTraceConsole_0;
	public static String SWOTraceConsole_2;
	public static String SWOTraceConsole_3;
	public static String SWOTraceConsole_4;
	public static String SWOTraceConsole_6;
	public static String SWOTraceConsole_7;
	public static String SWOTraceConsole_8;
	public static String SWOTraceConsole_9;
	public static String SWOTraceConsole_10;
	public static String SWOTraceConsole_11;
	public static String SWOTraceConsole_12;
	public static String SWOTraceConsole_13;
	public static String SWOTraceConsole_14;
	public static String SWOTraceConsole_15;
	public static String SWOTraceConsole_16;
	public static String SWOTraceConsole_17;
	public static String SWOTraceConsole_18;
	public static String SWOTraceConsole_19;
	public static String SWOTraceConsole_20;
	public static String SWOTraceConsole_21;
	public static String SWOTraceConsole_22;
	public static String SWOTraceConsole_23;

	static {
		// load the messages into the static fields
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A missing key is returned wrapped in exclamation marks instead of throwing, so "abc"
			// becomes "!abc!".
			return '!' + key + '!';
		}
	}

	/**
	 * The constructor is private because only the static members are used.
	 */
	private Messages() {
	}
}
