package com.ralvelor.mcuxpresso.power.core.model;

import java.util.Arrays;

/**
 * Keeps a running sum of all values and a sum over the last windowSize values.
 */
public class WindowedLong {
	
	private long runningValue;
	private long windowedValue;
	private final int windowSize;
	private final long history[];
	private int index;
	private long samples;
	
	/**
	 * windowSize must be positive. With 0 the first add throws ArrayIndexOutOfBoundsException; a
	 * negative size fails here.
	 */
	public WindowedLong(final int windowSize) {
		this.windowSize = windowSize;
		history = new long[windowSize];
	}
	
	public void add(long value) {
		runningValue += value;
		// Subtracting the overwritten slot keeps windowedValue equal to the sum of the last
		// windowSize values. Slots start at 0, so it matches the running sum until the window
		// fills. Example: size 3, adds 1, 2, 3, 4 gives 9.
		windowedValue += value - history[index];
		history[index] = value;
		samples++;
		index++;
		
		if(index == windowSize) {
			index = 0;
		}
	}
	
	/**
	 * The running sum of all data points since clear was last called.
	 */
	public long getRunningValue() {
		return runningValue;
	}
	
	/**
	 * The running sum of all data point minus the calculated over flow when the data
	 * have filed the window size.
	 */
	public long getWindowedValue() {
		return windowedValue;
	}
	
	public int getIndex() {
		return index;
	}
	
	public long getSamples() {
		return samples;
	}
	
	public long getSamplesInWindow() {
		if(samples > windowSize) {
			return windowSize;
		} else {
			return samples;
		}
	}
	
	public void clear() {
		index = 0;
		runningValue = 0;
		windowedValue = 0;
		samples = 0;
		Arrays.fill(history, 0);
	}
}
