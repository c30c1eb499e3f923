/*
 * Stand-in for the IDE core's com.crt.config.database.editor.ChipVendorComparator (not served by any
 * registry).
 */
package com.crt.config.database.editor;

import com.crt.config.database.ChipVendor;

import java.util.Comparator;

/**
 * Orders parts by chip name, ignoring case.
 */
public class ChipVendorComparator implements Comparator<ChipVendor> {

	@Override
	public int compare(ChipVendor c1, ChipVendor c2) {
		return String.CASE_INSENSITIVE_ORDER.compare(c1.getText(), c2.getText());
	}
}
