package com.ralvelor.mcuxpresso.power.core.model;

import com.ralvelor.mcuxpresso.power.core.helpers.WindowedAverage;
import com.ralvelor.mcuxpresso.power.core.probe.AbstractProbeConfiguration;

import java.util.List;

/**
 * One measured channel: raw samples, break markers, windowed means and record-based averages.
 */
public interface MeasurementSource {
	
	/**
	 * Adds a sequence break at the index indicated.
	 */
	public abstract void addSequenceBreak();

	
	/**
	 * Intended for internal use.
	 * Adds data into the current set at the supplied time index.
	 * CurrentXXX classes use this to add the data into their internal
	 * datalist.
	 * 
	 * @param time Microseconds.
	 */
	public abstract void addData(int time, int value);
	
	/**
	 * Get a copy of the data given a certain index.
	 * @param index indicates the start of the copy.
	 * @return the data from the start of the copy up to the last received data.
	 */
	public abstract List<DoublePair> getDataSince(int index);
	
	/**
	 * Adds a break to the data set at the time indicated.
	 *
	 * @param time the time of the break, in microseconds.
	 */
	public void addBreak(int time);
	
	/**
	 * @param breakIndex the index of the last returned break
	 * @return all break times received since breakIndex. 
	 */
	public List<Double> getBreakTimesSince(int breakIndex);
	
	/**
	 * @return The number of ticks per second of the clock
	 * used to time datapoints within this tab.
	 */
	public abstract long getTicksPerSecond();


	/**
	 * The AbstractMeasurementSource version always returns false.
	 */
	public abstract boolean deleteData();

	/**
	 * Returns the number of readings currently appended to the measurement.
	 */
	public abstract long getNumberOfReadings();

	public abstract boolean saveFile(String filename);

	/**
	 * @return The windowed average for this data. 
	 */
	public abstract WindowedAverage getWindowedAverage();

	/**
	 * SimpleParser adds this step to the timestamp between consecutive detail samples.
	 */
	public abstract long getTimeDelta();
	
	/**
	 * Sets the value in microseconds for a difference between two samples.
	 */
	public abstract void setTimeDetla(long value);
	
	public abstract AbstractProbeConfiguration getProbeConfiguration();

	/**
	 * Multiplier that AverageData applies to raw sums to produce averaged values.
	 */
	public abstract double getConversionFactor();
	
	public AverageData getAverageData();
}
