package com.ralvelor.mcuxpresso.swo.core.util;

import java.util.TreeSet;

/**
 * Class to record a set of PC ranges we've executed from
 * ranges are kept in an optimised order, so overlapping and adjacent ranges are merged,
 * disjoint range are kept separate.
 *
 * e.g. If the ranges [0x100, 0x108], [0x109, 0x110] and [0x500, 0x500] have been added, the ranges kept will be<br>
 * [0x100, 0x110]	[0x500, 0x500].<br>
 *
 * This allows for efficient searching of the existence of a PC within a given range
 * without the overhead of checking each potential PC individually
 *
 */
public class PcRanges {
	
	/** Set of ranges in order, guaranteed to be optimal, i.e. <br/>
	 *[ [a, b], [b+1, c] ] will have been merged to be [a, c]		
	 */
	TreeSet<Range> theRanges = new TreeSet<Range>();
	
	/**
	 * Keeps theRanges sorted and free of overlapping or adjacent ranges. An empty set takes the
	 * range unchanged.
	 */
	public void addRange(Range range) {
		if(theRanges.isEmpty()) {
			theRanges.add(range);
			return;
		}
		
		// insert our range, merging when overlapping or adjacent
		// search down for overlapping
		Range lowerElement = theRanges.floor(range);
		// The set is queried again after each merge, because the grown range may now touch the
		// next neighbour down.
		while(combineTest(range, lowerElement)) {
			range = range.union(lowerElement);
			theRanges.remove(lowerElement);
			lowerElement = theRanges.floor(range);
		}
		// search up for overlapping
		Range upperElement = theRanges.ceiling(range);
		// This is the same repeated merge for neighbours above, e.g. adding [0x109, 0x10F] between
		// [0x100, 0x108] and [0x110, 0x120] yields [0x100, 0x120].
		while(combineTest(range, upperElement)) {
			range = range.union(upperElement);
			theRanges.remove(upperElement);
			upperElement = theRanges.ceiling(range);
		}
		
		theRanges.add(range);
	}
	
	/**
	 * This is the merge rule. Subclasses can override it.
	 */
	protected boolean combineTest(Range range, Range existingRange) {
		return range.isTouching(existingRange);
	}
	
	public boolean contains(int pc) {
		// The mask makes the PC unsigned; a negative int would make the Range constructor throw.
		long pc_long = pc & 0xFFFFFFFFL;
		Range nRange = new Range(pc_long, pc_long);
		// Since the stored ranges are disjoint and ordered by start, only the floor and ceiling
		// neighbours of [pc, pc] can contain pc.
		Range r = theRanges.floor(nRange);
		Range r2 = theRanges.ceiling(nRange);
		if(nullCheckedContains(r, pc_long) || nullCheckedContains(r2, pc_long)) {
			return true;
		}
		return false;
	}	
	
	private boolean nullCheckedContains(Range r, long value) {
		if(r != null && r.contains(value)) {
			return true;
		}
		return false;
	}
	
	public Range getRangeContaining(long value) {
		Range nRange = new Range(value, value);
		Range r = theRanges.floor(nRange);		
		if(nullCheckedContains(r, value)) {
			return r;
		}
		r = theRanges.ceiling(nRange);
		if(nullCheckedContains(r, value)) {
			return r;
		}
		return null;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("[ ");
		for(Range r : theRanges) {
			sb.append(r.toString());
			sb.append(" ");
		}
		sb.append("]");
		return sb.toString();
	}
	
}
