/*
 * Wraps one Timer as a row of the timers table. getText gives each column's string, getNumValue
 * gives a number only for the ID column, and toString joins the five columns in a fixed order
 * using the given separator.
 */
package com.ralvelor.mcuxpresso.tad.azurertos.view.timers;

import com.ralvelor.mcuxpresso.tad.azurertos.model.view.timers.Timer;
import com.ralvelor.mcuxpresso.tad.azurertos.view.column.ThreadXTadColumnId;
import com.ralvelor.mcuxpresso.tad.common.messages.Separator;
import com.ralvelor.mcuxpresso.tad.common.view.column.ITadColumnId;
import com.ralvelor.mcuxpresso.tad.common.view.items.TadItem;

/**
 * Provides a timer item for a timer.
 */
public class TimerItem extends TadItem {

	/** The timer. */
	private Timer timer;

	/**
	 * Creates a new timer item.
	 *
	 * @param timer
	 *            The timer.
	 * @param index
	 *            The index.
	 */
	public TimerItem(Timer timer, int index) {
		super(index);
		this.timer = timer;
	}

	@Override
	public String toString(Separator separator) {
		// The column order here matches the order in which TimersView registers its columns.
		return super.toString(new ThreadXTadColumnId[] { ThreadXTadColumnId.ID, ThreadXTadColumnId.NAME,
				ThreadXTadColumnId.REMAINING, ThreadXTadColumnId.REINIT, ThreadXTadColumnId.FUNCTION }, separator);
	}

	@Override
	public String getText(ITadColumnId column) {
		// Any column id that is not a ThreadXTadColumnId throws ClassCastException, and a null id
		// makes the switch throw NullPointerException.
		ThreadXTadColumnId threadXColumn = (ThreadXTadColumnId) column;
		switch (threadXColumn) {
		case ID:
			return String.valueOf(timer.getId());
		case NAME:
			return timer.getName();
		case REMAINING:
			return String.valueOf(timer.getRemaining());
		case REINIT:
			return String.valueOf(timer.getReinit());
		case FUNCTION:
			/* Timer timeout function, if known */
			if (timer.getTimeoutFunction() != null) {
				return timer.getTimeoutFunction();
			}
			break;
		default:
			break;
		}
		// Columns this item does not know, and an unknown timeout function, produce null rather
		// than an empty string.
		return null;
	}

	@Override
	public Long getNumValue(ITadColumnId column) {
		ThreadXTadColumnId threadXColumn = (ThreadXTadColumnId) column;
		switch (threadXColumn) {
		case ID:
			// The ID is the only column backed by a number; every other column returns null here.
			return timer.getId();
		default:
			return null;
		}
	}

}
