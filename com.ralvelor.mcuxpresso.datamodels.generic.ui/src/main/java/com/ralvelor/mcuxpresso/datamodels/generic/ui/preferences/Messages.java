/*
 * Holds the localized strings for the SDK preference pages. When the class loads, NLS fills each
 * public static String field from the preferences messages bundle, matching field names to keys. A
 * field without a matching key in that bundle gets no text from it.
 */
package com.ralvelor.mcuxpresso.datamodels.generic.ui.preferences;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.datamodels.generic.ui.preferences.messages"; //$NON-NLS-1$
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
	public static String SDKPreferencePage_0;
	public static String SDKPreferencePage_1;
	public static String SDKPreferencePage_2;
	public static String SDKPreferencePage_3;
	public static String SDKPreferencePageComponents_0;
	public static String SDKPreferencePageInstall_0;
	public static String SDKPreferencePageInstall_1;
	public static String SDKPreferencePageInstall_2;
	public static String SDKPreferencePageInstall_3;
	public static String SDKPreferencePageInstall_4;
	public static String SDKPreferencePageMisc_0;
	private Messages() {
	}
}
