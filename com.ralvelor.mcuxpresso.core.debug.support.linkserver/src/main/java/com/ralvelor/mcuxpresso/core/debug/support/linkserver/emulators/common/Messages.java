/*
 * Binds each public static String field to the same-named key of the messages resource bundle when
 * the class loads. The Redlink handler formats these strings into its error statuses and log
 * entries.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.messages"; //$NON-NLS-1$

	public static String RedlinkServerEmuHandler_5;
	public static String RedlinkServerEmuHandler_6;
	public static String RedlinkServerEmuHandler_7;
	public static String RedlinkServerEmuHandler_8;
	public static String RedlinkServerEmuHandler_GenericProbeErrorMessage;

	public static String RedlinkServerJtagDiscovery_0;
	public static String RedlinkServerJtagDiscovery_1;
	public static String RedlinkServerJtagDiscovery_10;
	public static String RedlinkServerJtagDiscovery_11;
	public static String RedlinkServerJtagDiscovery_12;
	public static String RedlinkServerJtagDiscovery_2;
	public static String RedlinkServerJtagDiscovery_4;
	public static String RedlinkServerJtagDiscovery_7;
	public static String RedlinkServerJtagDiscovery_8;

	static {
		// Runs once in the static initializer, so the fields are filled before first use; a field
		// receives a value only if its name matches a bundle key exactly.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Never instantiated; all state is static.
	 */
	private Messages() {
	}
}
