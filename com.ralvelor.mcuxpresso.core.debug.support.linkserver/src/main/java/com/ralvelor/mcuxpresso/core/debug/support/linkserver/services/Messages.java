/*
 * Holds localized strings for the debug server service; NLS fills each public static field from
 * the services messages bundle when the class loads, matching field names to keys.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.services;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	public static String CRTEmuServer_InitializationFailed;
	public static String CRTEmuServer_InitializingDebugServer;

	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.core.debug.support.linkserver.services.messages"; //$NON-NLS-1$

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
