/*
 * Immutable snapshot of one timer as shown in the timers view. Its id is the timer number, and it
 * carries the ticks remaining and the reinit value. The timeout callback is kept as a value and
 * rendered as text only when asked for.
 */
package com.ralvelor.mcuxpresso.tad.azurertos.model.view.timers;

import com.ralvelor.mcuxpresso.tad.common.model.view.generic.TadObject;
import com.ralvelor.mcuxpresso.tad.common.model.view.generic.TadValue;

/** Represents a single Timer object */
public class Timer extends TadObject {
	private final int num;
	private final String name;
	private final long remaining;
	private final long reinit;
	private final TadValue timeoutFunction;

	public Timer(int num, String name, long remaining, long reinit, TadValue timeoutFunction) {
		super();
		this.num = num;
		this.name = name;
		this.remaining = remaining;
		this.reinit = reinit;
		this.timeoutFunction = timeoutFunction;
	}

	@Override
	public long getId() {
		return num;
	}

	@Override
	public String getName() {
		return name;
	}

	public long getRemaining() {
		return remaining;
	}

	public long getReinit() {
		return reinit;
	}

	public String getTimeoutFunction() {
		// The hex is padded with spaces, not zeros, to width 8, so context foo with value 0x1a2b
		// gives "foo (0x    1a2b)".
		return String.format("%s (0x%8x)", timeoutFunction.getContext(), timeoutFunction.getValue());
	}
}
