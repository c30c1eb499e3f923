/*
 * Loads the preference page's localized strings from the messages bundle into static fields when
 * the class is first used.
 */
package com.ralvelor.mcuxpresso.tad.azurertos.preferences;

import org.eclipse.osgi.util.NLS;

/** Message wrapper class for messages in the messages.properties file*/
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.tad.azurertos.preferences.messages"; //$NON-NLS-1$

	/**
	 * NLS fills each public static String field from the bundle key with the same name.
	 */
	public static String AzureRtosPreferencesPageTitle;
	public static String AzureRtosPreferencesPageDescription;

	public static String ThreadXTraceActivationSymbolLabel;
	
	public static String ThreadXTraceBufferStartLabel;
	public static String ThreadXTraceBufferSizeLabel;
	public static String ThreadXRtosOperationTimeout;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {}
}
