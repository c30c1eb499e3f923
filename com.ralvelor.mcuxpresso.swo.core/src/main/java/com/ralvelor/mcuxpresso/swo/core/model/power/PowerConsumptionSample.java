package com.ralvelor.mcuxpresso.swo.core.model.power;

/**
 * Represents one sample of the power data
 * 
 */
public class PowerConsumptionSample extends PowerSample {

	/**
	 * constructor
	 * @param time
	 * @param val
	 */
	public PowerConsumptionSample(double time, double val, int sourceId){
		// Passes its arguments to PowerSample and adds no fields.
		super(time,val, sourceId);
	}

}
