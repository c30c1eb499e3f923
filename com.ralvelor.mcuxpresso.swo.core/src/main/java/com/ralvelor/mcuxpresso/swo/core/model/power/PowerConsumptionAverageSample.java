package com.ralvelor.mcuxpresso.swo.core.model.power;

/**
 * Average sample of power consumption; noSamples stays 0 since the shorter constructor is used.
 */
public class PowerConsumptionAverageSample extends PowerAverageSample {

	/**
	 * constructor
	 *
	 * @param time
	 * @param val
	 * @param min
	 * @param max
	 */
	public PowerConsumptionAverageSample(double time, double val, double min, double max, int sourceId) {
		super(time, val, min, max, sourceId);

	}

}
