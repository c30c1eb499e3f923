package com.ralvelor.mcuxpresso.swo.core.util;

/*
 * windowedLong
 * 
 * Class to hold a record of longs added over a window - same as a
 * box filter, but saving the memory which would be used by storing all those samples 
 */


public class WindowedLong {
	private long runningValue;		// event count for all time
	private long windowedValue;		// event count for last windowSize periods
	private final int windowSize;	// length of windowed period in samples
	private final long[] history;	// events in each window period
	private int index;				// index into the history (window)
	
	/**
	 * windowSize must be at least 1, because history[index] needs a slot.
	 */
	public WindowedLong(int windowSize) {
		this.windowSize = windowSize;
		history = new long[windowSize];	
	}

	/** Increment counter for next period in the window */
	public void incWindow() {		
		// The index advances first; the slot falling out of the window is then subtracted and
		// cleared before reuse. With windowSize 3: add 5, inc, add 2, inc, add 1 gives 8, and the
		// next inc drops the 5, leaving 3.
		index++;
		if(index == windowSize) {
			index = 0;
		}
		windowedValue -= history[index];
		history[index] = 0;		
	}
	
	/**
	 * Add the given long to the running, windowed and current period totals
	 * @param value
	 */
	public void add(long value) {
		// runningValue is never reduced except by clear.
		runningValue += value;
		windowedValue += value;
		history[index] += value;
	}

	/** 
	 * Retrieve the running total of any values added
	 * @return long
	 */
	public long getRunningValue() {
		return runningValue;
	}
	
	/**
	 * Get the total events after update of the last windowSize samples
	 * @return long
	 */
	public long getWindowedValue() {
		return windowedValue;
	}
	
	/** reset the window, running values and all data for this object */
	public void clear() {
		index = 0;
		runningValue = 0;
		windowedValue = 0;
		for(int i = 0; i < windowSize; i++) {
			history[i] = 0;
		}
	}
}
