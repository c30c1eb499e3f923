/*
 * Adapts one event flag record to a table row: getText formats each column's cell, getNumValue
 * supplies a number only for the ID column, and getImage adds an icon only for the suspended
 * column. Any column other than ID, NAME, FLAGS and SUSPENDED yields null from all three methods.
 */
package com.ralvelor.mcuxpresso.tad.azurertos.view.eventflags;

import static com.ralvelor.mcuxpresso.tad.azurertos.view.column.ThreadXTadColumnId.*;

import com.ralvelor.mcuxpresso.tad.azurertos.Activator;
import com.ralvelor.mcuxpresso.tad.azurertos.Messages;
import com.ralvelor.mcuxpresso.tad.azurertos.model.view.eventflags.EventFlag;
import com.ralvelor.mcuxpresso.tad.azurertos.view.column.ThreadXTadColumnId;
import com.ralvelor.mcuxpresso.tad.common.messages.Separator;
import com.ralvelor.mcuxpresso.tad.common.view.column.ITadColumnId;
import com.ralvelor.mcuxpresso.tad.common.view.items.TadItem;

import org.eclipse.swt.graphics.Image;

public class EventFlagItem extends TadItem {

	private EventFlag eventFlag;

	public EventFlagItem(EventFlag eventFlag, int index) {
		super(index);
		this.eventFlag = eventFlag;
	}

	@Override
	public String toString(Separator separator) {
		// returns a string only for supplied column ids
		return super.toString(new ThreadXTadColumnId[] { ID, NAME, FLAGS, SUSPENDED }, separator);
	}

	@Override
	public String getText(ITadColumnId id) {
		// The cast assumes callers pass only ThreadX column ids; any other ITadColumnId
		// implementation throws ClassCastException here.
		ThreadXTadColumnId elementId = (ThreadXTadColumnId) id;

		switch (elementId) {
			case ID:
				return String.valueOf(eventFlag.getId());
			case NAME:
				return eventFlag.getName();
			case SUSPENDED:
				String suspendedThreads = eventFlag.getSuspended();
				// An empty suspended list is shown as the no-threads message rather than as a
				// blank cell.
				return suspendedThreads.isEmpty() ? Messages.NoThreadsSuspended : suspendedThreads;
			case FLAGS:
				// Pads to eight hex digits, so a flags value of 5 renders as 0x00000005.
				return String.format("0x%08x", eventFlag.getFlags());
			default:
				return null;
		}
	}

	@Override
	public Long getNumValue(ITadColumnId columId) {
		ThreadXTadColumnId elementId = (ThreadXTadColumnId) columId;

		switch (elementId) {
			case ID:
				// Only the ID column has a numeric value; NAME, FLAGS and SUSPENDED return null
				// here.
				return eventFlag.getId();
			default:
				return null;
		}
	}

	@Override
	public Image getImage(ITadColumnId id) {
		Activator activator = Activator.getDefault();
		ThreadXTadColumnId elementId = (ThreadXTadColumnId) id;

		switch (elementId) {
			case SUSPENDED:
				return activator.getImage("com.ralvelor.mcuxpresso.tad.azurertos.image.threads.suspended");
			default:
				return null;
		}
	}
}
