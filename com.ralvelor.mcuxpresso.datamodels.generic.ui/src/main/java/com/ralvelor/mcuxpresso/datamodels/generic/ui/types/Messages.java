/*
 * Holds localized strings for SDK category labels in static fields that NLS fills from a
 * properties bundle when the class loads. Each field's name must match a key in the bundle; gaps
 * in the numbering need no entries.
 */
package com.ralvelor.mcuxpresso.datamodels.generic.ui.types;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the bundle, resolved on the classpath as a messages.properties file in this
	 * package plus locale variants.
	 */
	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.datamodels.generic.ui.types.messages"; //$NON-NLS-1$
	/**
	 * Each field gets the value of the key with the same name; a field with no key gets a
	 * placeholder text from NLS instead of staying null.
	 */
	public static String SDKBoardsPluginCategory_0;
	public static String SDKBoardsPluginCategory_2;
	public static String SDKBoardsPluginCategory_3;
	public static String SDKBoardsPluginCategory_4;
	public static String SDKBoardsPluginCategory_5;
	public static String SDKPluginCategory_0;
	public static String SDKPluginCategory_1;
	public static String SDKPluginCategory_10;
	public static String SDKPluginCategory_17;
	public static String SDKPluginCategory_18;
	public static String SDKPluginCategory_19;
	public static String SDKPluginCategory_2;
	public static String SDKPluginCategory_20;
	public static String SDKPluginCategory_21;
	public static String SDKPluginCategory_22;
	public static String SDKPluginCategory_23;
	public static String SDKPluginCategory_26;
	public static String SDKPluginCategory_29;
	public static String SDKPluginCategory_3;
	public static String SDKPluginCategory_4;
	public static String SDKPluginCategory_6;
	public static String SDKPluginCategory_7;
	public static String SDKPluginCategory_8;
	public static String SDKPluginCategory_9;
	public static String SDKProcessorsPluginCategory_1;
	public static String SDKProcessorsPluginCategory_2;
	public static String SDKProcessorsPluginCategory_3;
	public static String SDKProcessorsPluginCategory_4;
	public static String SDKProcessorsPluginCategory_5;
	public static String SDKProcessorsPluginCategory_6;
	public static String SDKProcessorsPluginCategory_7;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The private constructor means the class is used only through its static fields.
	 */
	private Messages() {
	}
}
