/*
 * Holds localized strings for this package: NLS.initializeMessages in the static block fills each
 * public static String field from the messages bundle, matching field names to keys, so each field
 * name must equal a key in that bundle.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the bundle, which resolves to a messages properties file in this package;
	 * moving either one means updating this string.
	 */
	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag.messages"; //$NON-NLS-1$

	public static String AbstractJtagDiscovery_10;

	public static String AbstractJtagDiscovery_11;

	public static String AbstractJtagDiscovery_12;

	public static String AbstractJtagDiscovery_14;

	public static String AbstractJtagDiscovery_15;

	public static String AbstractJtagDiscovery_16;

	public static String AbstractJtagDiscovery_17;

	public static String AbstractJtagDiscovery_18;

	public static String AbstractJtagDiscovery_3;

	public static String AbstractJtagDiscovery_4;

	public static String AbstractJtagDiscovery_5;

	public static String AbstractJtagDiscovery_6;

	public static String AbstractJtagDiscovery_9;

	public static String JtagConfig_0;

	public static String JtagConfig_1;

	public static String JtagConfigCellModifier_0;

	/**
	 * JtagConfigDialog_6, _7, _10, _11, _12, _14 and _15 are used as String.format patterns in the
	 * dialog, so their placeholders must match the arguments passed there.
	 */
	public static String JtagConfigDialog_0;

	public static String JtagConfigDialog_1;

	public static String JtagConfigDialog_10;

	public static String JtagConfigDialog_11;

	public static String JtagConfigDialog_12;

	public static String JtagConfigDialog_13;

	public static String JtagConfigDialog_14;

	public static String JtagConfigDialog_15;

	public static String JtagConfigDialog_2;

	public static String JtagConfigDialog_3;

	public static String JtagConfigDialog_4;

	public static String JtagConfigDialog_5;

	public static String JtagConfigDialog_6;

	public static String JtagConfigDialog_7;

	public static String JtagConfigDialog_8;

	public static String JtagConfigDialog_9;

	public static String JtagDiscovery_1;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private, since the class is used only through its static fields.
	 */
	private Messages() {
	}
}
