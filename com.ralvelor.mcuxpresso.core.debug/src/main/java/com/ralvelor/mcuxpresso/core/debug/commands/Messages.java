/*
 * Holds localized strings that NLS loads from the messages bundle into the public static fields,
 * whose names must match the bundle keys. The DebugAllHelper fields supply the failure texts used
 * by the thread queries.
 */
package com.ralvelor.mcuxpresso.core.debug.commands;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.core.debug.commands.messages"; //$NON-NLS-1$

	public static String DebugAllHelper_0;
	public static String DebugAllHelper_1;
	public static String DebugAllHelper_10;
	public static String DebugAllHelper_11;
	public static String DebugAllHelper_2;
	public static String DebugAllHelper_3;
	public static String DebugAllHelper_4;
	public static String DebugAllHelper_5;
	public static String DebugAllHelper_6;
	public static String DebugAllHelper_7;
	public static String DebugAllHelper_8;
	public static String DebugAllHelper_9;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class is only used through its static fields.
	 */
	private Messages() {
	}
}
