/*
 * Collects the samples and running statistics of one live variable for the global variables pane;
 * the plot's trace provider comes from outside and is only handed back. The statistics take value
 * text rather than samples and are reset by clearStats.
 */
package com.ralvelor.mcuxpresso.core.debug.services.globalvar;

import org.eclipse.nebula.visualization.xygraph.dataprovider.CircularBufferDataProvider;

/**
 * The samples of one live variable: its trace of the plot, its last sample and the statistics
 * (min, max, average) of the values shown. Integer variables show integer minimum and maximum.
 */
public class VariableTraceData {

	public final String name;
	public String min = ""; //$NON-NLS-1$
	public String max = ""; //$NON-NLS-1$
	public String avg = ""; //$NON-NLS-1$

	private final CircularBufferDataProvider traceProvider;
	private final boolean isFloatingPoint;
	private double minValue, maxValue, sum;
	private long count;
	private double lastValue;
	private long lastTimestamp = -1;

	public VariableTraceData(String name, CircularBufferDataProvider traceProvider, boolean isFloatingPoint) {
		this.name = name;
		this.traceProvider = traceProvider;
		this.isFloatingPoint = isFloatingPoint;
	}

	public CircularBufferDataProvider getTraceProvider() {
		return traceProvider;
	}

	/** Keeps the last sample read (also while the plot is paused). */
	public void addSample(double value, long timestamp) {
		lastValue = value;
		lastTimestamp = timestamp;
	}

	/**
	 * Adds a value text (decimal, 0x hex for integers) to the statistics; text that is no number
	 * is left out.
	 */
	public void statistics(String value) {
		double v;
		try {
			// Floating-point values parse as Double; integers go through Long.decode, so "0x10"
			// reads as 16. For the integers 16 and then 12 the result is min 12, max 16 and avg
			// 14.0.
			v = isFloatingPoint ? Double.parseDouble(value.trim()) : Long.decode(value.trim());
		} catch (NumberFormatException e) {
			return;
		}
		// With count at zero the first value sets both bounds, which is why clearStats need not
		// reset minValue and maxValue.
		if (count == 0 || v < minValue) {
			minValue = v;
		}
		if (count == 0 || v > maxValue) {
			maxValue = v;
		}
		sum += v;
		count++;
		min = isFloatingPoint ? String.valueOf(minValue) : String.valueOf((long) minValue);
		max = isFloatingPoint ? String.valueOf(maxValue) : String.valueOf((long) maxValue);
		avg = String.valueOf(sum / count);
	}

	/** Starts the statistics again. */
	public void clearStats() {
		count = 0;
		sum = 0;
		min = max = avg = ""; //$NON-NLS-1$
	}
}
