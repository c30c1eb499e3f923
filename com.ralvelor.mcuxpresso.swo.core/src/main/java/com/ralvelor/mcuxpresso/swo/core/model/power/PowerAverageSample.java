package com.ralvelor.mcuxpresso.swo.core.model.power;

/**
 * keeps the average sample of the data - contains also information about min and max
 *
 */
public class PowerAverageSample extends PowerSample {
	/**
	 * The minimal value of the average sample
	 */
	private double min;
	/**
	 * The maximal value of the average sample
	 */
	private double max;

	/**
	 * Number of samples the average covers; stays 0 when the five-argument constructor is used.
	 */
	private int noSamples;

	/**
	 * constructor
	 * @param time
	 * @param val
	 * @param min
	 * @param max
	 */
	public PowerAverageSample(double time, double val, double min, double max, int sourceId){
		// min and max are in the same unit as val; SourceManager.processSample converts all three
		// together.
		super(time, val, sourceId);
		this.min=min;
		this.max=max;
	}

	/**
	 * constructor
	 * @param time
	 * @param val
	 * @param min
	 * @param max
	 */
	public PowerAverageSample(double time, double val, double min, double max, int noSamples, int sourceId){
		super(time, val, sourceId);
		this.min=min;
		this.max=max;
		this.noSamples=noSamples;
	}

	/**
	 * @return the min
	 */
	public double getMin() {
		return min;
	}

	/**
	 * @param min the min to set
	 */
	public void setMin(double min) {
		this.min = min;
	}

	/**
	 * @return the max
	 */
	public double getMax() {
		return max;
	}

	/**
	 * @param max the max to set
	 */
	public void setMax(double max) {
		this.max = max;
	}

	/**
	 * @return the noSamples
	 */
	public int getNoSamples() {
		return noSamples;
	}

	/**
	 * @param noSamples the noSamples to set
	 */
	public void setNoSamples(int noSamples) {
		this.noSamples = noSamples;
	}

}
