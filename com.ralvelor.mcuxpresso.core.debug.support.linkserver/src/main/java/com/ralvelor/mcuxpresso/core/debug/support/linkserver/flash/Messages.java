/*
 * Holds the externalized strings for the LinkServer flash work items. The static block calls
 * NLS.initializeMessages, which fills each public static String field from the package's
 * "messages" bundle by matching the field name to a key. This runs once when the class is first
 * loaded, before any field can be read. A field whose key is missing from the bundle receives
 * NLS's missing-message text instead of null.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.flash;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
	/**
	 * Base name of the properties bundle; renaming or moving the file requires changing this
	 * string.
	 */
	private static final String BUNDLE_NAME = "com.ralvelor.mcuxpresso.core.debug.support.linkserver.flash.messages"; //$NON-NLS-1$

	/**
	 * Private so the class is used only through its static fields.
	 */
	private Messages()
	{
	}

	public static String LinkServerEraseWorkItem_0;
	public static String LinkServerEraseWorkItem_10;
	public static String LinkServerEraseWorkItem_2;
	public static String LinkServerEraseWorkItem_3;
	public static String LinkServerEraseWorkItem_4;
	public static String LinkServerEraseWorkItem_5;
	public static String LinkServerEraseWorkItem_8;
	public static String LinkServerEraseWorkItem_9;

	public static String LinkServerFlashWorkItem_3;

	public static String LinkServerFlashWorkItem_4;

	public static String LinkServerFlashWorkItem_5;

	public static String LinkServerFlashWorkItem_6;

	public static String LinkServerFlashWorkItem_9;

	public static String LinkServerProgramWorkItem_0;
	public static String LinkServerProgramWorkItem_1;
	public static String LinkServerProgramWorkItem_12;
	public static String LinkServerProgramWorkItem_13;
	public static String LinkServerProgramWorkItem_14;
	public static String LinkServerProgramWorkItem_16;
	public static String LinkServerProgramWorkItem_17;
	public static String LinkServerProgramWorkItem_2;
	public static String LinkServerProgramWorkItem_20;
	public static String LinkServerProgramWorkItem_21;
	public static String LinkServerProgramWorkItem_22;
	public static String LinkServerProgramWorkItem_23;
	public static String LinkServerProgramWorkItem_3;
	public static String LinkServerProgramWorkItem_34;
	public static String LinkServerProgramWorkItem_4;
	public static String LinkServerProgramWorkItem_5;
	public static String LinkServerProgramWorkItem_6;
	public static String LinkServerProgramWorkItem_7;
	public static String LinkServerProgramWorkItem_8;

	/**
	 * In the resurrect work item, _0 is the title, _1 both the item name and the tooltip, _2 and
	 * _5 feed the browse widget, and _3 is the content label.
	 */
	public static String LinkServerResurrectWorkItem_0;
	public static String LinkServerResurrectWorkItem_1;
	public static String LinkServerResurrectWorkItem_2;
	public static String LinkServerResurrectWorkItem_3;
	public static String LinkServerResurrectWorkItem_5;

	static
	{
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
