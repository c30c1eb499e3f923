/*
 * Loads this package's messages bundle into the static String fields through Eclipse NLS when the
 * class initialises.
 */
package com.ralvelor.mcuxpresso.swo.core.parsers;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.swo.core.parsers.messages"; //$NON-NLS-1$

	private Messages() {
	}

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	public static String RltoolBasedPacketParser_0;
}
