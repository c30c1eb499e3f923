/*
 * Holds the localized strings for the data table columns and the data view container. NLS fills
 * each public static field from the messages bundle when the class loads.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.data;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * NLS looks up this base name as a properties file in this package; each field below gets the
	 * value of the key with the same name.
	 */
	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.swo.ui.views.data.messages"; //$NON-NLS-1$
	
	public static String DwtVariableNameColumn_0;
	public static String DwtValueColumn_0;
	public static String DwtValueColumn_1;
	public static String DwtFormatColumn_0;
	public static String DwtFormatColumn_1;
	public static String DwtTypeColumn_0;
	public static String DwtTypeColumn_1;
	public static String DwtAccessColumn_0;
	public static String DwtAccessColumn_1;
	public static String SWODataViewContainer_0;
	public static String SWODataViewContainer_1;
	public static String SWODataViewContainer_2;
	public static String SWODataViewContainer_3;
	public static String SWODataViewContainer_4;
	public static String SWODataViewContainer_5;
	public static String SWODataViewContainer_6;
	public static String SWODataViewContainer_7;
	public static String SWODataViewContainer_8;
	public static String SWODataViewContainer_9;
	public static String SWODataViewContainer_10;
	public static String SWODataViewContainer_11;
	public static String SWODataViewContainer_12;
	public static String SWODataViewContainer_13;
	public static String SWODataViewContainer_14;
	public static String SWODataViewContainer_15;
	public static String SWODataViewContainer_16;
	public static String SWODataViewContainer_17;
	public static String SWODataViewContainer_18;
	public static String SWODataViewContainer_19;
	/**
	 * Adding a string means adding both a field here and a key of the same name in the bundle.
	 */
	public static String SWODataViewContainer_20;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * No instances are made; callers read only the static fields.
	 */
	private Messages() {
	}
}
