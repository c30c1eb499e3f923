/*
 * Holds localized message text as public static String fields. When the class loads,
 * NLS.initializeMessages fills each field from the properties bundle named by BUNDLE_NAME,
 * matching field name to key. Adding a message therefore needs both a field here and a key of the
 * same name in that bundle.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.preferences;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties bundle; the NON-NLS marker keeps this key string out of
	 * externalization checks.
	 */
	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.core.debug.support.linkserver.preferences.messages"; //$NON-NLS-1$
	public static String CommonEmuDFUProbePrefPage_0;
	public static String CommonEmuDFUProbePrefPage_1;
	public static String DbgPrefsPage_0;
	public static String DbgPrefsPage_1;
	public static String DbgPrefsPage_10;
	public static String DbgPrefsPage_11;
	public static String DbgPrefsPage_12;
	public static String DbgPrefsPage_13;
	public static String DbgPrefsPage_14;
	public static String DbgPrefsPage_15;
	public static String DbgPrefsPage_16;
	public static String DbgPrefsPage_17;
	public static String DbgPrefsPage_18;
	public static String DbgPrefsPage_19;
	public static String DbgPrefsPage_2;
	public static String DbgPrefsPage_20;
	public static String DbgPrefsPage_21;
	public static String DbgPrefsPage_22;
	public static String DbgPrefsPage_23;
	public static String DbgPrefsPage_24;
	public static String DbgPrefsPage_25;
	public static String DbgPrefsPage_3;
	public static String DbgPrefsPage_4;
	public static String DbgPrefsPage_5;
	public static String DbgPrefsPage_6;
	public static String DbgPrefsPage_7;
	public static String DbgPrefsPage_8;
	public static String DbgPrefsPage_8a;
	public static String DbgPrefsPage_8b;
	public static String DbgPrefsPage_9;
	public static String IDbgPrefsConstants_0;
	public static String LinkServerDSFPrefPage_0;
	public static String LinkServerDSFPrefPage_1;
	public static String LinkServerDSFPrefPage_2;
	public static String LinkServerDSFPrefPage_3;
	public static String LinkServerDSFPrefPage_4;
	public static String LinkServerDSFPrefPage_5;
	public static String LinkServerDSFPrefPage_6;
	public static String LinkServerDSFPrefPage_7;
	public static String LinkServerDSFPrefPage_8;
	public static String LinkServerDSFPrefPage_9;
	public static String RedlinkPrefPage_0;
	public static String RedlinkPrefPage_1;
	public static String RedlinkPrefPage_10;
	public static String RedlinkPrefPage_11;
	public static String RedlinkPrefPage_12;
	public static String RedlinkPrefPage_13;
	public static String RedlinkPrefPage_14;
	public static String RedlinkPrefPage_15;
	public static String RedlinkPrefPage_16;
	public static String RedlinkPrefPage_17;
	public static String RedlinkPrefPage_18;
	public static String RedlinkPrefPage_19;
	
	public static String RedlinkPrefPage_2;
	public static String RedlinkPrefPage_20;
	public static String RedlinkPrefPage_21;
	public static String RedlinkPrefPage_22;
	public static String RedlinkPrefPage_23;
	public static String RedlinkPrefPage_24;
	public static String RedlinkPrefPage_25;
	public static String RedlinkPrefPage_26;
	public static String RedlinkPrefPage_27;
	public static String RedlinkPrefPage_28;
	public static String RedlinkPrefPage_29;
	public static String RedlinkPrefPage_3;
	public static String RedlinkPrefPage_30;
	public static String RedlinkPrefPage_31;
	/**
	 * Default result of LinkServerPathResolver.checkCompatibility, returned when the --api-version
	 * call fails, prints nothing, or prints text that does not parse as a version.
	 */
	public static String RedlinkPrefPage_32;
	/**
	 * Returned by checkCompatibility when the reported API version parses but its major number is
	 * not 1.
	 */
	public static String RedlinkPrefPage_33;
	/**
	 * Bound with two arguments, the environment variable name and the rejected location, and
	 * logged only in headless mode when that override fails the compatibility check.
	 */
	public static String RedlinkPrefPage_34;
	public static String RedlinkPrefPage_35;
	/**
	 * Bound with one argument, the LinkServer root path, by checkCompatibilityAndReport; it is
	 * logged when headless and otherwise reported through the plug-in's error report.
	 */
	public static String RedlinkPrefPage_36;
	public static String RedlinkPrefPage_37;
	public static String RedlinkPrefPage_38;
	public static String RedlinkPrefPage_39;
	public static String RedlinkPrefPage_4;
	public static String RedlinkPrefPage_5;
	public static String RedlinkPrefPage_6;
	public static String RedlinkPrefPage_7;
	
	
	public static String RedlinkPrefPage_8;
	
	
	public static String RedlinkPrefPage_9;
	static {
		// Runs once, when the class is first used, so every field is set before any NLS.bind call
		// reads it.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so that the class is used only through its static fields.
	 */
	private Messages() {
	}
}
