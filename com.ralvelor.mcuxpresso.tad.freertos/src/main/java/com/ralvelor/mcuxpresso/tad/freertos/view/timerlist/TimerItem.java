/*
 * Turns one Timer model object into the cells of a timer-list row. getText formats each column as
 * display text, getNumValue gives the numeric form of the ID, NUMBER and CALLBACK columns, and
 * toString joins a whole row in a fixed column order. Both per-column methods cast the column to
 * FreeRtosTadColumnId, so callers must pass ids of that enum.
 */
package com.ralvelor.mcuxpresso.tad.freertos.view.timerlist;

import com.ralvelor.mcuxpresso.tad.common.messages.Separator;
import com.ralvelor.mcuxpresso.tad.common.view.column.ITadColumnId;
import com.ralvelor.mcuxpresso.tad.common.view.items.TadItem;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.timerlist.Timer;
import com.ralvelor.mcuxpresso.tad.freertos.view.column.FreeRtosTadColumnId;

public class TimerItem extends TadItem {
	private Timer timer;

	public TimerItem(Timer timer, int imageId) {
		super(imageId);
		this.timer = timer;
	}

	@Override
	public String toString(Separator separator) {
		// Fixed field order for the joined string, which need not match the on-screen order: here
		// NUMBER comes before PERIOD, while the view adds PERIOD first.
		FreeRtosTadColumnId[] myHeaders = new FreeRtosTadColumnId[] { FreeRtosTadColumnId.ID,
				FreeRtosTadColumnId.NAME, FreeRtosTadColumnId.NUMBER, FreeRtosTadColumnId.PERIOD,
				FreeRtosTadColumnId.STATUS, FreeRtosTadColumnId.CALLBACK };

		return super.toString(myHeaders, separator);
	}

	@Override
	public String getText(ITadColumnId column) {
		FreeRtosTadColumnId freeRtosColumn = (FreeRtosTadColumnId) column;

		switch (freeRtosColumn) {
		case ID:
			return String.format("0x%x", timer.getId());
		case NAME:
			return timer.getName();
		case NUMBER:
			return timer.getNumber() != null ? String.format("0x%x", timer.getNumber()) : null;
		case PERIOD:
			return String.format("%d", timer.getPeriod());
		case STATUS:
			return timer.getStatus();
		case CALLBACK:
			// The address is zero-padded to eight hex digits, so a callback named cb at 0x1a2b
			// shows as "cb (0x00001a2b)". A timer with no callback gives null.
			return timer.getCallback() != null ? String.format("%s (0x%08x)", timer.getCallback().getName(), timer.getCallback().getAddress()) : null;
		default:
			return null;
		}
	}

	@Override
	public Long getNumValue(ITadColumnId column) {
		FreeRtosTadColumnId freeRtosColumn = (FreeRtosTadColumnId) column;

		switch (freeRtosColumn) {
		case ID:
			return timer.getId();
		case NUMBER:
			return timer.getNumber() != null ? timer.getNumber().longValue() : null;
		case CALLBACK:
			// With no callback this returns 0 rather than null, while getText returns null for the
			// same timer.
			return timer.getCallback() != null ? timer.getCallback().getAddress() : 0L;
		default:
			// NAME, PERIOD and STATUS have no numeric value here, so they get null.
			return null;
		}
	}
}
