/*
 * Stand-in for the IDE core's com.crt.advproject.common.Messages (not served by any registry): the
 * texts of the project pages.
 */
package com.crt.advproject.common;

import java.util.Map;

public class Messages {

	private static final Map<String, String> TEXTS = Map.of("MCUCommonPageUI.11", "Memory details", //$NON-NLS-1$ //$NON-NLS-2$
			"MCUCommonPageUI.type", "Type", "MCUCommonPageUI.name", "Name", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			"MCUCommonPageUI.location", "Location", "MCUCommonPageUI.size", "Size"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	/**
	 * @return the text of the key, or the key itself
	 */
	public static String getString(String key) {
		return TEXTS.getOrDefault(key, key);
	}
}
