/*
 * Holds the localized strings for the PEMicro flash work items. The static initializer has NLS
 * fill each public static String field from the bundle entry whose key equals the field name.
 */
package com.ralvelor.mcuxpresso.core.debug.support.pe.flash;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	/**
	 * Base name of the properties bundle that NLS loads for this package's flash messages.
	 */
	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.core.debug.support.pe.flash.messages"; //$NON-NLS-1$

	public static String LinkServerProgramWorkItem_1;

	public static String LinkServerProgramWorkItem_13;

	public static String PEEraseWorkItem_0;

	public static String PEEraseWorkItem_1;

	public static String PEEraseWorkItem_2;

	public static String PEEraseWorkItem_3;

	public static String PEFlashWorkItem_10;

	public static String PEFlashWorkItem_11;

	public static String PEFlashWorkItem_9;

	public static String PEProgramWorkItem_0;

	public static String PEProgramWorkItem_1;

	public static String PEProgramWorkItem_10;

	public static String PEProgramWorkItem_11;

	public static String PEProgramWorkItem_12;

	public static String PEProgramWorkItem_13;

	public static String PEProgramWorkItem_14;

	public static String PEProgramWorkItem_2;

	public static String PEProgramWorkItem_3;

	public static String PEProgramWorkItem_4;

	public static String PEProgramWorkItem_6;

	public static String PEProgramWorkItem_7;

	public static String PEProgramWorkItem_8;

	public static String PEProgramWorkItem_9;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The class is only a container of static strings and is never instantiated.
	 */
	private Messages() {
	}

}
