/*
 * Pairs a timestamp with one of five line states. Both fields are final and set only in the
 * constructor, so an instance never changes after it is built.
 */
package com.ralvelor.mcuxpresso.swo.core.model.interrupt;

import com.ralvelor.mcuxpresso.swo.core.model.time.Timestamp;

public class InterruptPlotState {

	public enum LineState {
		UNKNOWN,
		EXECUTION_ENTERED,
		EXECUTION_INTERRUPTED,
		EXECUTION_EXITED,
		EXECUTION_RETURNED
	}

	private final Timestamp time;
	private final LineState state;

	public InterruptPlotState(Timestamp time, LineState state) {
		this.time = time;
		this.state = state;
	}

	public Timestamp getTime() {
		return this.time;
	}
	
	public LineState getState() {
		return this.state;
	}

}
