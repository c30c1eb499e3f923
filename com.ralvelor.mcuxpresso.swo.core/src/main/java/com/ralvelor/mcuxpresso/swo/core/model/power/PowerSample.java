/*
 * Holds one analog sample as a plain mutable record. The time and source id are fixed at
 * construction. The value can be replaced once it is converted, and the plot flag can be cleared
 * so that a view skips the sample.
 */
package com.ralvelor.mcuxpresso.swo.core.model.power;

/**
 * One sample of an analog power source: its time, its value and the id of the source it came
 * from.
 */
public class PowerSample {
	/**
	 * Time of the sample
	 */
	private double time;
	/**
	 * Value of the sample, raw or converted by the {@link SourceManager}
	 */
	private double val;
	/**
	 * Id of the source the sample belongs to
	 */
	private int sourceId;
	/**
	 * Whether the sample is shown in the plot
	 */
	private boolean isPlottable = true;

	/**
	 * constructor
	 * @param time
	 * @param val
	 * @param sourceId
	 */
	public PowerSample(double time, double val, int sourceId) {
		// No argument is checked, so any time, value or id is stored exactly as given, including
		// negative or zero ones.
		this.time = time;
		this.val = val;
		this.sourceId = sourceId;
	}

	/**
	 * @return the time
	 */
	public double getTime() {
		return time;
	}

	/**
	 * @return the value
	 */
	public double getVal() {
		return val;
	}

	/**
	 * @param val the value to set
	 */
	public void setVal(double val) {
		// The value is replaced in place, so every holder of this same object sees the converted
		// value instead of the raw one.
		this.val = val;
	}

	/**
	 * @return the source id
	 */
	public int getSourceId() {
		return sourceId;
	}

	/**
	 * @return true if the sample is shown in the plot
	 */
	public boolean isPlottable() {
		return isPlottable;
	}

	/**
	 * @param isPlottable whether the sample is shown in the plot
	 */
	public void setIsPlottable(boolean isPlottable) {
		this.isPlottable = isPlottable;
	}
}
