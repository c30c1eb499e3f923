/*
 * Supplies the localized texts that IPreferenceConstants uses, through Eclipse NLS. When the class
 * initializes, NLS.initializeMessages loads the bundle named by BUNDLE_NAME and assigns each entry
 * to the public static String field with the same name.
 */
package com.ralvelor.mcuxpresso.datamodels.generic;

import org.eclipse.osgi.util.NLS;

/**
 * Messages for this package
 */
public class Messages extends NLS {
	/**
	 * Resolved as a resource base name, so the texts live in messages.properties, and its locale
	 * variants, in this package.
	 */
	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.datamodels.generic.messages"; //$NON-NLS-1$
	/**
	 * Fields must stay public, static and non-final so NLS can assign them. Renaming one needs the
	 * matching key renamed in the bundle, or the field gets a missing-message placeholder.
	 */
	public static String IPreferenceConstants_0;
	public static String IPreferenceConstants_0a;
	public static String IPreferenceConstants_1;
	public static String IPreferenceConstants_9;
	public static String IPreferenceConstants_10;
	public static String IPreferenceConstants_10a;
	public static String IPreferenceConstants_11;
	public static String IPreferenceConstants_12;
	public static String IPreferenceConstants_13;
	public static String IPreferenceConstants_14;
	public static String IPreferenceConstants_14a;
	public static String IPreferenceConstants_15;
	public static String IPreferenceConstants_16;
	public static String IPreferenceConstants_17;
	public static String IPreferenceConstants_17a;
	public static String IPreferenceConstants_18;
	public static String IPreferenceConstants_19;
	public static String IPreferenceConstants_2;
	public static String IPreferenceConstants_20;
	public static String IPreferenceConstants_21;
	public static String IPreferenceConstants_22;
	public static String IPreferenceConstants_23;
	public static String IPreferenceConstants_24;
	public static String IPreferenceConstants_25;
	public static String IPreferenceConstants_26;
	public static String IPreferenceConstants_27;
	public static String IPreferenceConstants_28;
	public static String IPreferenceConstants_29;
	public static String IPreferenceConstants_3;
	public static String IPreferenceConstants_30;
	public static String IPreferenceConstants_31;
	public static String IPreferenceConstants_4;
	public static String IPreferenceConstants_5;
	public static String IPreferenceConstants_5a;
	public static String IPreferenceConstants_6;
	public static String IPreferenceConstants_7;
	public static String IPreferenceConstants_8;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private constructor, since only the static fields are used.
	 */
	private Messages() {
	}
}
