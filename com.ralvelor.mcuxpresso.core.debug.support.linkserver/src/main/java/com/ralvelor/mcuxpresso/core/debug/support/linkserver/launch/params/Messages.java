/*
 * Loads the localized strings from the bundle named by BUNDLE_NAME into the public static fields
 * through the NLS static initializer, and the private constructor stops anyone creating instances.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.params;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.core.debug.support.linkserver.launch.params.messages"; //$NON-NLS-1$

	public static String XMLStubConfig_2;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
