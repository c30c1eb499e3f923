/*
 * Stand-in for the IDE core's com.crt.quickstart.extension.QSEntryDatabase (not served by any
 * registry): the quick-start entries. The host program's quick-start panel is not rebuilt; the
 * database holds the entries added to it.
 */
package com.crt.quickstart.extension;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The quick-start entries (shared by every instance).
 */
public class QSEntryDatabase {

	private static final List<QSEntry> ENTRIES = new CopyOnWriteArrayList<QSEntry>();

	/**
	 * @return the top-level entries
	 */
	public List<QSEntry> getQSDatabase() {
		return ENTRIES;
	}
}
