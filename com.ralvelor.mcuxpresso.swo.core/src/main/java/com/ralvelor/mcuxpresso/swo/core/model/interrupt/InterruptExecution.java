/*
 * Holds one stretch of an interrupt's activity: an interrupt id, start and end timestamps, and an
 * ExecType. Instances sort by start, then end, then type and id. A small plot cursor walks each
 * execution through up to four instants: start ticks, start ticksEnd, end ticks and end ticksEnd.
 * advancePlotStateAndCheckIfShouldBeAddedBackToQueue moves the cursor, getPlotTime reads the tick
 * for the current instant, and updatePlotStateForState writes widths into a caller's two-slot
 * array for that instant.
 */
package com.ralvelor.mcuxpresso.swo.core.model.interrupt;

import com.ralvelor.mcuxpresso.swo.core.model.time.Timestamp;

/***
 * Class that represent a continuous execution with no time in between.
 */
public class InterruptExecution implements Comparable<InterruptExecution> {
	/**
	 * Id of the interrupt that was executing.
	 */
	private final int interruptId;
	/**
	 * Start time of the execution
	 */
	private final Timestamp start;
	/**
	 * End time of the execution
	 */
	private final Timestamp end;
	/**
	 * What was run at that time
	 */
	private final ExecType type;

	/**
	 * Widths looked up by getWidthByKind: EXECUTING gets 0.20, PREEMPTED gets 0.05 and UNKNOWN
	 * gets 0.01.
	 */
	private static final float EXECUTE_WIDTH_F = (float) 0.20;
	private static final float UNKNOWN_WIDTH_F = (float) 0.01;
	private static final float PENDING_WIDTH_F = (float) 0.05;

	private static final float ZERO_WIDTH_F = 0;

	public static final String NAN_BREAK = "[NaN,NaN]";

	public enum PlotTime {START, START_END, END, END_END}
	/**
	 * Starts at START in the constructor and changes only through advance...() or
	 * setPlotTimeState.
	 */
	private PlotTime plotTimeState;



	public enum ExecType {
		EXECUTING, PREEMPTED, TRANSISTION, OVERFLOW, UNKNOWN
	};

	/***
	 *
	 * @param id
	 *            id of the interrupt
	 * @param start
	 *            start time of the execution
	 * @param end
	 *            end time of the execution
	 * @param execType
	 *            What was run at that time
	 */
	public InterruptExecution(int id, Timestamp start, Timestamp end, ExecType execType) {
		this.plotTimeState = PlotTime.START;
		this.interruptId = id;
		this.start = start;
		this.end = end;
		this.type = execType;
	}

	public InterruptExecution(InterruptEvent start, InterruptEvent end, ExecType execType) {
		this(start.getId(), start.getTimeStamp(), end.getTimeStamp(), execType);
	}

	public Timestamp getStart() {
		return start;
	}

	public Timestamp getEnd() {
		return end;
	}

	public int getInterruptId() {
		return interruptId;
	}

	public ExecType getType() {
		return type;
	}

	@Override
	public int compareTo(InterruptExecution o) {
		int comp = compareStarts(o);
		if (comp == 0) {
			comp = compareEnds(o);
		}
		if (comp == 0) {
			comp = compareOnRest(o);
		}
		return comp;
	}

	public int compareStarts(InterruptExecution o) {
		return this.start.compareTo(o.start);
	}

	public int compareStartOfThisToEndOf(InterruptExecution o) {
		return this.start.compareTo(o.getEnd());
	}

	public int compareEnds(InterruptExecution o) {
		return this.getEnd().compareTo(o.getEnd());
	}

	public int compareOnRest(InterruptExecution o) {
		// Enum compareTo uses declaration order, so EXECUTING sorts before PREEMPTED; the id is
		// only a final tie-break.
		int comp = this.type.compareTo(o.type);
		if (comp == 0) {
			comp = this.interruptId - o.interruptId;
		}
		return comp;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append('[');
		sb.append(this.interruptId);
		sb.append(": (");
		sb.append(this.start.getTicks());
		sb.append(", ");
		sb.append(this.getEnd().getTicksEnd());
		sb.append("),");
		sb.append(this.type);
		sb.append("] ");
		return sb.toString();
	}

	public PlotTime getPlotTimeState() {
		return plotTimeState;
	}

	public long getPlotTime() {
		switch(this.plotTimeState) {
			case START:
				return this.getStart().getTicks();
			case START_END:
				return this.getStart().getTicksEnd();
			case END:
				return this.getEnd().getTicks();
			case END_END:
				return this.getEnd().getTicksEnd();
		}
		throw new IllegalStateException("No valid plot state provided. Got " + this.plotTimeState);
	}

	/**
	 * Returns true while another instant is left to plot. Example: start ticks 10 and ticksEnd 10
	 * step START to END, skipping START_END; end ticks 20 and ticksEnd 25 step END to END_END and
	 * return true, then END_END returns false.
	 */
	public boolean advancePlotStateAndCheckIfShouldBeAddedBackToQueue() {
		switch(this.plotTimeState) {
			case START:
				if(this.getStart().getTicks() == this.getStart().getTicksEnd()) {
					this.plotTimeState = PlotTime.END;
				} else {
					this.plotTimeState = PlotTime.START_END;
				}
				return true;
			case START_END:
				this.plotTimeState = PlotTime.END;
				return true;
			case END:
				if(this.getEnd().getTicks() == this.getEnd().getTicksEnd()) {
					return false;
				} else {
					this.plotTimeState = PlotTime.END_END;
					return true;
				}
			case END_END:
				return false;

		}
		throw new IllegalStateException("No valid plot state provided. Got " + this.plotTimeState);
	}

	/**
	 * TRANSISTION throws, and OVERFLOW reaches default and throws, so only EXECUTING, PREEMPTED
	 * and UNKNOWN have widths.
	 */
	private float getWidthByKind() {
		float yVal;
		switch (this.type) {
			case EXECUTING:
				yVal = EXECUTE_WIDTH_F;
				break;
			case PREEMPTED:
				yVal = PENDING_WIDTH_F;
				break;
			case TRANSISTION:
				throw new IllegalStateException("Base class trying to handle Transition");
			case UNKNOWN:
				yVal = UNKNOWN_WIDTH_F;
				break;
			default:
				throw new IllegalStateException("Unhandled type: " + this.type);
		}
		return yVal;
	}

	public void setPlotTimeState(PlotTime plotTimeState) {
		this.plotTimeState = plotTimeState;
	}

	/**
	 * Compares the ticks each execution would plot at its current cursor, so two executions in
	 * different phases are ordered by those next instants.
	 */
	public int comparePlotTimeState(InterruptExecution o) {
		return Long.compare(this.getPlotTime(), o.getPlotTime());
	}

	/**
	 * Expects an array with at least two slots. At a start instant, slot 0 gets the kind's width,
	 * and slot 1 does too when the start has no span. At an end instant, slot 1 is zeroed, and
	 * slot 0 too when the end has no span.
	 */
	public void updatePlotStateForState(float[] plotState) {
		switch (this.plotTimeState) {
			case START:
			case START_END:
				if(this.getStart().getTicks() == this.getStart().getTicksEnd()) {
					plotState[0] = getWidthByKind();
					plotState[1] = plotState[0];
				} else {
					plotState[0] = getWidthByKind();
				}
				break;
			case END:
			case END_END:
				if(this.getEnd().getTicks() == this.getEnd().getTicksEnd()) {
					plotState[0] = ZERO_WIDTH_F;
					plotState[1] = ZERO_WIDTH_F;
				} else {
					plotState[1] = ZERO_WIDTH_F;
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Writes "[y,width]" with no spaces, for example "[3,0.2]".
	 */
	protected void appendErrorBar(StringBuilder sb, int y, String width) {
		sb.append('[');
		sb.append(y);
		sb.append(',');
		sb.append(width);
		sb.append(']');
	}

}
