/*
 * Holds translatable message strings, which NLS fills from the messages bundle when the class
 * first loads.
 */
package com.ralvelor.mcuxpresso.core.datamodels.develop;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.core.datamodels.develop.messages"; //$NON-NLS-1$

	public static String BuildExamplesJob_1;

	private Messages() {
	}

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
