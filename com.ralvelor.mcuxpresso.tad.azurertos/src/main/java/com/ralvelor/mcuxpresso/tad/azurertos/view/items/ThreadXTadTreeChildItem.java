package com.ralvelor.mcuxpresso.tad.azurertos.view.items;

import com.ralvelor.mcuxpresso.tad.azurertos.view.column.ThreadXTadColumnId;
import com.ralvelor.mcuxpresso.tad.common.messages.Separator;
import com.ralvelor.mcuxpresso.tad.common.view.column.ITadColumnId;
import com.ralvelor.mcuxpresso.tad.common.view.items.TadItem;
import com.ralvelor.mcuxpresso.tad.common.view.items.TadTreeChildItem;

/**
 * Represents a TAD tree child item for ThreadX RTOS
 */
public class ThreadXTadTreeChildItem extends TadTreeChildItem {

	/**
	 * Creates a tree child item (table row) with specified parent TAD item,
	 * display index, key and value
	 * 
	 * @param parent
	 *            the parent item of tree value
	 * @param index
	 *            the display index of the item
	 * @param key
	 *            the key of the tree value
	 * @param value
	 *            the value of the tree value
	 */
	public ThreadXTadTreeChildItem(TadItem parent, int index, String key, String value) {
		super(parent, index, key, value);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ralvelor.mcuxpresso.tad.common.view.items.TadItem#toString(com.
	 * nxp.mcuxpresso.tad.common.messages.Separator)
	 */
	public String toString(Separator separator) {
		// Exports only NAME and ADDRESS, the only two columns getText fills for a child row.
		return super.toString(new ITadColumnId[] {ThreadXTadColumnId.NAME, ThreadXTadColumnId.ADDRESS}, separator);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ralvelor.mcuxpresso.tad.common.view.items.TadItem#getText(com.ralvelor.
	 * mcuxpresso.tad.common.view.column.ITadColumnId)
	 */
	public String getText(ITadColumnId column) {
		// Column ids must be ThreadXTadColumnId values; any other ITadColumnId type throws
		// ClassCastException, and a null id throws NullPointerException at the switch.
		ThreadXTadColumnId threadXRtosColumn = (ThreadXTadColumnId) column;
		switch (threadXRtosColumn) {
		case NAME:
			// The key is shown with a trailing colon, so key "state" displays as "state:".
			return key + ":";
		case ADDRESS:
			return value;
		default:
			return null;
		}
	}
}
