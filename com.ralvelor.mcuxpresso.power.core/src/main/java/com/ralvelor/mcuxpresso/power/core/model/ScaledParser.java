package com.ralvelor.mcuxpresso.power.core.model;

import com.ralvelor.mcuxpresso.power.core.data.AbstractCurrentData;
import com.ralvelor.mcuxpresso.power.core.data.ScaledDataProvider;

/**
 * This parser handles scaled data.
 * The data is already processed and is passed on to the scaled data provider.
 * @see  AbstractCurrentData
 */
public class ScaledParser extends SimpleParser {

	/**
	 * Creates a scaled parser for the given AbstractCurrentData
	 * @param currentData
	 */
	public ScaledParser(AbstractCurrentData currentData){
		super(currentData);
	}

	@Override
	public void processBuffer(byte[] data){
		// Only the detail header is accepted here, and the whole buffer goes to the scaled data
		// provider. An empty array throws ArrayIndexOutOfBoundsException.
		if (data[0]!=currentData.getHeader()) {
			throw new IllegalArgumentException("Unrecognised header passed in: " + Byte.toString(data[0]));
		}
		
		currentData.getScaledDataProvider().addData(data);
		currentData.addSamples(ScaledDataProvider.parseNumDataPoints(data));
	}
}
