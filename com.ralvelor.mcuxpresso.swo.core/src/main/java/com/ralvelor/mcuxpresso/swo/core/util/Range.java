package com.ralvelor.mcuxpresso.swo.core.util;

/**
 * Range
 *
 * Class representing a range a objects can exist in
 */
public class Range implements Comparable<Range>, IRanged {

	// start and end of the range
	long start;
	long end;
	
	/**
	 * Both bounds are inclusive and non-negative, with end >= start; otherwise the constructor
	 * throws.
	 */
	public Range(long start, long end) {
		this.start = start;
		if(start < 0) {
			throw new IllegalArgumentException("Range has to be non-negative - got a negative start: 0x" + Long.toHexString(start));
		}
		this.end = end;
			
		if(end < 0) {
			throw new IllegalArgumentException("Range has to be non-negative - got a negative end: 0x" + Long.toHexString(end));
		}
		if(end < start) {
			throw new IllegalArgumentException("Range start cannot be after the Range end: got Start: 0x" + Long.toHexString(start) + " end: 0x" + Long.toHexString(end));
		}
	}
	
	@Override
	public int compareTo(Range o) {
		// Ranges are ordered by start, then by end, which agrees with equals. The subtractions
		// cannot overflow because both bounds are non-negative.
		long startDelta = start - o.start;
		if(startDelta < 0) {
			return -1;
		} else if ( startDelta > 0 ) {
			return 1;
		}
		long endDelta = end - o.end;
		if(endDelta < 0) {
			return -1;
		} else if (endDelta > 0) {
			return 1;
		}
		return 0;
	}
	
	
	/**
	 * Test if this range overlaps the argument. 
	 * If one range ends when the other starts, they're counted as overlapping
	 * [4, 8] and [1, 3] are NOT overlapping.
	 * [4, 8] and [8, 10] are overlapping
	 * @param o given Range to test
	 * @return true is(this.start <= o.end) && (this.end >= o.start)
	 */
	public boolean isOverlapping(Range o) {
		if(o == null) {
			return false;
		}
		long highestStart = Math.max(start, o.start);
		long lowestEnd = Math.min(end, o.end);
		if(highestStart <= lowestEnd) {
			return true;
		}
		return false;
	}
	
	/** 
	 * Return if the given range touches or overlaps this one. If one Range starts
	 * immediately after the other ends, they're counted as touching. 
	 * But not if there's a gap.
	 * @param o
	 * @return true if we'd touch or overlap 
	 */
	public boolean isTouching(Range o) {
		if(o == null) {
			return false;
		}
		long highestStart = Math.max(start, o.start);
		long lowestEnd = Math.min(end, o.end);
		// The +1 makes adjacent ranges touch: for [1, 3] and [4, 8], 4 <= 3 + 1. For [1, 3] and
		// [5, 8], 5 > 4, so there is a gap.
		if(highestStart <= lowestEnd + 1) {
			return true;
		}
		return false;
	}
	
	/**
	 * Form the union of 2 ranges, if they overlap or touch
	 * @param o
	 * @return new merged Range or null
	 */
	public Range union(Range o) {
		// Returns null for ranges with a gap between them; PcRanges only calls this after
		// isTouching has returned true.
		if(!isTouching(o)) {
			return null;
		}
		long lowestStart = Math.min(start, o.start);
		long highestEnd = Math.max(end, o.end);
		return new Range(lowestStart, highestEnd);
	}
	
	@Override
	public boolean equals(Object obj) {
		if(obj instanceof Range) {
			if(start == ((Range) obj).start && end == ((Range) obj).end) {
				return true;
			}
			return false;
		}
		return false;
	}
	
	@Override
	public int hashCode() {
        int code = 1;
        // Only the low 32 bits of each bound feed the hash, but equal ranges still hash equally.
        code = 31 * code + (int)start;
        code = 31 * code + (int)end;        
        return code;
	}
	
	public boolean contains(long value) {
		if(value >= start && value <= end) {
			return true;
		}
		return false;
	}
		
	@Override
	public String toString() {
		// %08x pads to eight hex digits; larger values print in full.
		return String.format("[%08x, %08x]", start, end);
	}

	@Override
	public Range getRange() {
		return this;
	}
	
	public long getStart() {
		return start;
	}
	
	public long getEnd() {
		return end;
	}
	
}
