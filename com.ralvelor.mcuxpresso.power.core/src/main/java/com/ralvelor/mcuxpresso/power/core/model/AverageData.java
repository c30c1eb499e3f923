package com.ralvelor.mcuxpresso.power.core.model;

/**
 * Averages the sums of AverageDataPoint records. Each record stands for POINTS_PER_RECORD samples,
 * and getConversionFactor scales the raw units.
 */
public class AverageData {
	
	private final MeasurementSource source;
	private final int depth;
	
	WindowedLong average;

	public AverageData(MeasurementSource source, int intialDepth) {
		this.source = source;
		this.depth = intialDepth;
		this.average = new WindowedLong(depth);
	}

	/**
	 * Adds the sum of a data point to the windowed average.
	 * @param point 
	 */
	public void add(AverageDataPoint point) {
		average.add(point.sum);
	}
	
	public long getTotalSamples() {
		return average.getSamples() * AverageDataPoint.POINTS_PER_RECORD;
	}

	public double getWindowedAverage() {
		long aggregatedValue = average.getWindowedValue();
		// Example: a full window of 294 records covers 294 * 679 = 199626 samples. With no records
		// yet, both averages are NaN (0.0 / 0).
		long numSamples = average.getSamplesInWindow() * AverageDataPoint.POINTS_PER_RECORD;
		// Has to be double, otherwise the division through numSamples will just truncate it down to zero value.
		double conversion = source.getConversionFactor();
		
		return conversion * ((double)aggregatedValue / numSamples);
	}
	
	public double getRunningAverage() {
		long aggregatedValue = average.getRunningValue();
		long numSamples =  getTotalSamples();
		// Has to be double, otherwise the division through numSamples will just truncate it down to zero value.
		double conversion = source.getConversionFactor();

		return conversion * ((double)aggregatedValue / numSamples);
	}
}
