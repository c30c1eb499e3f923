/*
 * Stand-in for the IDE core's com.crt.quickstart.utils.QSEntryRefreshData (not served by any
 * registry), written from its callers: the data of a "qsEntryRefresh" event.
 */
package com.crt.quickstart.utils;

/**
 * Tells the quick-start panel that the entries of a group are (un)available.
 */
public class QSEntryRefreshData {

	private final String groupId;
	private final boolean available;

	public QSEntryRefreshData(String groupId, boolean available) {
		this.groupId = groupId;
		this.available = available;
	}

	public String getGroupId() {
		return groupId;
	}

	public boolean isAvailable() {
		return available;
	}
}
