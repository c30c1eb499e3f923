/*
 * Marks an SWO overflow as an execution of type OVERFLOW and writes such entries as JavaScript
 * array literals for a plot.
 */
package com.ralvelor.mcuxpresso.swo.core.model.interrupt;

import com.ralvelor.mcuxpresso.swo.core.model.time.Timestamp;

import java.util.Locale;
import java.util.Map;

/**
 * An entry representing SWO overflow event.
 */
public class OverflowInterruptExecution extends InterruptExecution {

	public OverflowInterruptExecution(int id, Timestamp start, Timestamp end) {
		super(id, start, end, ExecType.OVERFLOW);
	}

	/**
	 * The line-break flag and the categorical map are not used, so the output is the same as
	 * appendJsString for this entry.
	 */
	public void appendJsArrayTo(StringBuilder sb, boolean nanBreak, Map<Integer, Integer> interruptToCategorical) {
		appendJsString(sb, this);
	}

	/**
	 * Example: id 3 from tick 10 to end tick 25 gives "[-3,10,25],". The trailing comma lets
	 * entries be joined directly.
	 */
	public static void appendJsString(StringBuilder sb, InterruptExecution interruptExection) {
		sb.append("[")
		  .append(String.format(Locale.US, "%d", -interruptExection.getInterruptId()))
		  .append(",")
		  .append(String.format(Locale.US, "%d", interruptExection.getStart().getTicks()))
		  .append(",")
		  .append(String.format(Locale.US, "%d", interruptExection.getEnd().getTicksEnd()))
		  .append("],");
	}
}
