/*
 * Holds the localized strings for the LinkServer install code. When the class loads, the static
 * block calls NLS.initializeMessages once, which fills each public static String field from the
 * properties bundle named by BUNDLE_NAME, matching keys to field names.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.install;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties bundle, resolved against this package, so moving the package or
	 * renaming the file stops the texts from loading.
	 */
	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.core.debug.support.linkserver.install.messages"; //$NON-NLS-1$

	/**
	 * Field names must match bundle keys exactly and stay non-final so NLS can assign them by
	 * reflection; a field whose key is missing does not get the bundled text.
	 */
	public static String LinkServerInstall_0;
	public static String LinkServerInstall_1;
	public static String LinkServerInstall_2;
	public static String LinkServerInstall_3;
	public static String LinkServerInstall_4;
	public static String LinkServerInstall_5;
	public static String LinkServerInstall_6;
	public static String LinkServerInstall_7;
	public static String LinkServerInstall_8;
	public static String LinkServerInstall_9;
	public static String LinkServerInstall_10;
	public static String LinkServerInstall_11;
	public static String LinkServerInstall_12;
	public static String LinkServerInstall_13;
	public static String LinkServerInstall_14;
	public static String LinkServerInstall_15;
	public static String LinkServerInstall_16;
	public static String LinkServerInstall_17;
	public static String LinkServerInstall_18;
	public static String LinkServerInstall_19;
	public static String LinkServerInstall_20;
	public static String LinkServerInstall_21;
	/**
	 * Used as a template bound with LinkServerInstall_0 after a status check, so its text needs a
	 * placeholder for that value.
	 */
	public static String LinkServerInstall_22;
	public static String LinkServerInstall_23;
	public static String LinkServerInstall_24;
	public static String LinkServerInstall_25;
	public static String LinkServerInstall_26;
	public static String LinkServerInstall_27;
	public static String LinkServerInstall_28;
	public static String LinkServerInstall_29;
	public static String LinkServerInstall_30;
	public static String LinkServerInstall_31;
	public static String LinkServerInstall_32;
	public static String LinkServerInstall_33;
	public static String LinkServerInstall_34;
	public static String LinkServerInstall_35;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
