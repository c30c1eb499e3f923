/*
 * Holds localized message strings, which NLS fills when the class loads by matching each public
 * static String field's name to a key in the messages bundle.
 */
package com.ralvelor.mcuxpresso.swo.core.model.power;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.swo.core.model.power.messages";
	public static String SourceManager_UnknownSource;
	public static String DataReader_0;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The private constructor keeps the class from being instantiated, since its messages are read
	 * only through static fields.
	 */
	private Messages() {
	}
}
