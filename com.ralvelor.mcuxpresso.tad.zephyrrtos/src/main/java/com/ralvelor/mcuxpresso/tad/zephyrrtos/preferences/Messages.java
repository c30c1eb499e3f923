/*
 * Loads the localized page title, page description and timeout label from the messages bundle into
 * these static fields when the class is first initialized.
 */
package com.ralvelor.mcuxpresso.tad.zephyrrtos.preferences;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.tad.zephyrrtos.preferences.messages"; //$NON-NLS-1$

	public static String ZephyrRtosPreferencesPageTitle;
	public static String ZephyrRtosPreferencesPageDescription;
	public static String ZephyrRtosOperationTimeout;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private because the class only holds static strings and is never instantiated.
	 */
	private Messages() {
	}
}
