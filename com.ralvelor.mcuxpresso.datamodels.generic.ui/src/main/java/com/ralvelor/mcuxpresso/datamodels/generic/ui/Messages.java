/*
 * Holds the list widget's localized strings. When the class loads, NLS fills each public static
 * String field from the messages bundle by matching the field name to a key.
 */
package com.ralvelor.mcuxpresso.datamodels.generic.ui;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.datamodels.generic.ui.messages"; //$NON-NLS-1$
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
	public static String ListWidget_0;
	public static String ListWidget_1;
	public static String ListWidget_2;
	public static String ListWidget_3;
	public static String ListWidget_4;
	private Messages() {
	}
}
