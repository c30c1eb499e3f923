/*
 * Gathers a run of interrupt executions into one entry that starts where the first item starts and
 * ends where the most recently merged item ends. Each merge adds that item's tick span to a total
 * kept per execution type and raises the item count; EXECUTING and PREEMPTED items give the entry
 * the type EXECUTING.
 */
package com.ralvelor.mcuxpresso.swo.core.model.interrupt;

import com.ralvelor.mcuxpresso.swo.core.model.time.Timestamp;

import java.util.EnumMap;

public class MergedInterruptExecution extends InterruptExecution {
	
	private final EnumMap<ExecType, Long> mergedStats = new EnumMap<ExecType, Long>(ExecType.class);
	private long mergedTotal = 0;
	private Timestamp mergedEnd;
	
	public MergedInterruptExecution(InterruptExecution first) {
		super(first.getInterruptId(), first.getStart(), first.getEnd(), chooseMergedType(first.getType()));
		merge(first);
	}
	
	private static ExecType chooseMergedType(ExecType type) {
		switch(type) {
			case EXECUTING: 
			case PREEMPTED: return ExecType.EXECUTING;
			default: return type;
		}
	}
	
	/**
	 * The end is overwritten, not maximised, so it is the end of whichever item was merged last.
	 * Example: an item from tick 100 to 140 adds 40 to its type's total.
	 */
	public void merge(InterruptExecution o) {
		mergedEnd = o.getEnd();
		Long number = mergedStats.get(o.getType());
		if (number == null) {
			number = Long.valueOf(0);
		}
		
		Long newTotal = number+ (o.getEnd().getTicks() - o.getStart().getTicks());
		mergedStats.put(o.getType(), newTotal);
		mergedTotal += 1;
	}
	
	@Override
	public Timestamp getEnd() {
		return mergedEnd;
	}
	
	public long getMergedItemCount() {
		return mergedTotal;
	}
}
