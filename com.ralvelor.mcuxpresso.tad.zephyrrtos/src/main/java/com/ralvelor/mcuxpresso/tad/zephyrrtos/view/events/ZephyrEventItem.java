/*
 * Presents one Zephyr event object as a table row. The constructor wraps each of the event's
 * blocked threads in a child item, numbered from 0 in the order the event lists them. getText
 * formats the row's columns from the event's address and event bits. toString exports the same
 * four columns in a fixed order.
 */
package com.ralvelor.mcuxpresso.tad.zephyrrtos.view.events;

import com.google.common.base.Splitter;
import com.ralvelor.mcuxpresso.tad.common.messages.Separator;
import com.ralvelor.mcuxpresso.tad.common.view.column.ITadColumnId;
import com.ralvelor.mcuxpresso.tad.common.view.items.TadItem;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.common.ZephyrSuspendedThreadInfo;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.view.events.ZephyrEvent;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.view.column.ZephyrTadColumnId;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.view.common.ZephyrSuspendedThreadInfoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Specific TAD event item.
 */
public class ZephyrEventItem extends TadItem {
	private ZephyrEvent event;
	/**
	 * Filled once in the constructor, so the children reflect the blocked threads at the time the
	 * item was built.
	 */
	private List<ZephyrSuspendedThreadInfoItem> blockedThreadItems = new ArrayList<>();

	public ZephyrEventItem(ZephyrEvent event, int index) {
		super(index);
		this.event = event;
		int i = 0;
		for (ZephyrSuspendedThreadInfo pendingThread : event.getBlockedThreads()) {
			blockedThreadItems.add(new ZephyrSuspendedThreadInfoItem(i++, pendingThread));
		}
	}

	@Override
	public List<? extends TadItem> getChildItems() {
		return blockedThreadItems;
	}

	@Override
	public String getText(ITadColumnId column) {
		// The cast requires the column ids used with this item to be ZephyrTadColumnId values.
		ZephyrTadColumnId zephyrColumn = (ZephyrTadColumnId) column;
		switch (zephyrColumn) {
			case ID:
				return String.valueOf(index);
			case ADDRESS:
				return String.format("0x%08x", event.getAddress()); //$NON-NLS-1$
			case EVENTS_HEX:
				return String.format("0x%08x", event.getEvents()); //$NON-NLS-1$
			case EVENTS_BIN:
				// For events = 5 the binary string is "101". Padding adds 29 zeros, and splitting
				// gives "00000000 00000000 00000000 00000101". The padding needs the string to be
				// at most 32 characters, because String.repeat rejects a negative count.
				String s = Long.toBinaryString(event.getEvents());
				// pad the binary string to 32 bits
				s = "0".repeat(32 - s.length()) + s; //$NON-NLS-1$

				// use groups of 8 separated by spaces
				s = String.join(" ", Splitter.fixedLength(8).splitToList(s)); //$NON-NLS-1$

				return s;
			default:
				// Columns this row has no value for, such as the child-only ones, get null text.
				return null;
		}
	}

	@Override
	public String toString(Separator separator) {
		// Export order and columns match the parent columns declared in ZephyrEventsView.
		return super.toString(
				new ZephyrTadColumnId[] { ZephyrTadColumnId.ID, ZephyrTadColumnId.ADDRESS, ZephyrTadColumnId.EVENTS_HEX, ZephyrTadColumnId.EVENTS_BIN }, separator);
	}
}
