/*
 * Holds the localized strings used by the dialogs and shortcuts in this package. When the class
 * loads, the static block has NLS fill each public static field with the entry of the same name in
 * the messages bundle.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.ui;

import org.eclipse.osgi.util.NLS;

/**
 * i18n support class
 */
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.core.debug.support.linkserver.ui.messages"; //$NON-NLS-1$
	public static String LaunchConfigSelectionDialog_0;
	public static String LaunchConfigSelectionDialog_1;
	public static String LaunchConfigSelectionDialog_2;
	public static String SwdJtagSelectionDialog_10;
	public static String SwdJtagSelectionDialog_11;
	public static String SwdJtagSelectionDialog_2;
	public static String SwdJtagSelectionDialog_3;
	public static String SwdJtagSelectionDialog_4;
	public static String SwdJtagSelectionDialog_5;
	public static String SwdJtagSelectionDialog_6;
	public static String SwdJtagSelectionDialog_7;
	public static String SwdJtagSelectionDialog_9;
	public static String LaunchShortcut_0;
	public static String LaunchShortcut_1;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The private constructor means no instances can be made. The fields are read statically.
	 */
	private Messages() {
	}

}
