/*
 * Stand-in for the IDE core's com.crt.advproject.common.MCUCommonPageUI (not served by any
 * registry): the memory table layout.
 */
package com.crt.advproject.common;

/**
 * Memory table columns.
 */
public class MCUCommonPageUI {

	/** Insertion index of each column. */
	public static final int[] memoryColumns = { 0, 1, 2, 3 };

	public static String[] getMemoryTitles() {
		return new String[] { Messages.getString("MCUCommonPageUI.type"), Messages.getString("MCUCommonPageUI.name"), //$NON-NLS-1$ //$NON-NLS-2$
				Messages.getString("MCUCommonPageUI.location"), Messages.getString("MCUCommonPageUI.size") }; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
