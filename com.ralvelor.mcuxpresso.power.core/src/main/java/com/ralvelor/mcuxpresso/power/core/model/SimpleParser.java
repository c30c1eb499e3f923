package com.ralvelor.mcuxpresso.power.core.model;

import com.ralvelor.mcuxpresso.power.core.data.AbstractCurrentData;
import com.ralvelor.mcuxpresso.power.core.data.ScaledDataProvider;
import com.ralvelor.mcuxpresso.power.core.helpers.LoggerSingleton;

/**
 * This parser handles detail and average buffers.
 * This parser will assume the detail data is taken at equal period.
 * @see AbstractCurrentData
 *
 */
public class SimpleParser{

	protected AbstractCurrentData currentData;
	
	public SimpleParser(AbstractCurrentData currentData) {
		this.currentData = currentData;
	}
	
	/**
	 * Processes the data buffer. Determines if the buffer is a detail buffer or
	 * a average buffer and handles it appropriately
	 * @param data - input data
	 * @throws IllegalArgumentException - If the header is not recognised
	 */
	public void processBuffer(byte[] data){
		// Dispatch on the first byte; an empty array throws ArrayIndexOutOfBoundsException.
		if (data[0] == currentData.getHeader()) {
			processDetailBuffer(data);
		} else if (data[0] == currentData.getHeaderAvg()) {
			processAverageBuffer(data);
		} else {
			throw new IllegalArgumentException("Unrecognised header passed in: " + Byte.toString(data[0]));
		}
	}

	/**
	 * Processes the given data buffer. The data is expected to be detail buffer.
	 * @param data - the input data
	 * @throws IllegalArgumentException - If the data is not a detail buffer
	 */
	protected void processDetailBuffer(byte[] data) {
		if (data[0]!=currentData.getHeader()) {
			throw new IllegalArgumentException("Unrecognised header passed in: " + Byte.toString(data[0]));
		}

		//little endian encoding of timestamp field
		long startTime = ((data[1]&0xFF) | (data[2]&0xFF)<<8 | (data[3]&0xFF)<<16 |(data[4]&0xFF)<<24);
		
		int offset = 5;
		
		// Byte 5 also holds the low nibble of the first sample, so it is read again in the loop.
		int source = data[offset++] >>> 4;
		//8 bit transfers to 2 x 12 bits = 3 byte packets.
		
		MeasurementSource measurementSource;
		measurementSource = currentData.getMeasurementSource((byte) source);
		long timeDelta = measurementSource.getTimeDelta();

		//Number of readings from the probe.
		long time = startTime;
		// Two 12-bit samples share three bytes. Even samples take the low nibble of the previous
		// byte as bits 0-3 and the next byte as bits 4-11. Odd samples take a full byte plus the
		// high nibble of the following byte as bits 8-11.
		final int numOfReadings = ScaledDataProvider.parseNumDataPoints(data);
			
		for (int i=0;i<numOfReadings;i++) {
			int value;
			if ((i&0x01)==1){
				// Numbers are divided down the center.
				value = (data[offset++]&0xFF);
				value |= ((data[offset++]&0xFF)<<4)&0x0F00;
				measurementSource.addData((int) time, value);
			}else{
				// Number uses part of the previous byte, part of the following third.
				value = ((data[offset-1]&0xF));
				value |= ((data[offset++]&0xFF)<<4);
				measurementSource.addData((int) time, value);
			}

			// Timestamps are generated, not received: sample i gets startTime + i * timeDelta.
			time+=timeDelta;
		}
	}

	/**
	 * Processes the given data buffer. The data is expected to be average buffer.
	 * @param data - the input data
	 * @throws IllegalArgumentException - If the data is not a average buffer
	 */
	protected void processAverageBuffer(byte[] data) {
		if (data[0]!=currentData.getHeaderAvg()) {
			throw new IllegalArgumentException("Unrecognised header passed in: " + Byte.toString(data[0]));
		}

		// The source id is the whole of byte 1; records start at byte 2.
		byte source = data[1];
		

		MeasurementSource measurementSource;
		measurementSource = currentData.getMeasurementSource(source);

		// Records of AverageDataPoint.RECORD_LEN_BYTES bytes follow the two header bytes.
		int offset = 2;
		// A trailing fragment shorter than one record is ignored.
		while( offset <= (data.length - 10) ) {
			AverageDataPoint adp = new AverageDataPoint(data, offset);
			offset+=10;
			
			// Records with time 0 are not added to the averages or the sample count.
			if(adp.time==0) {
				// offset already points at the next record
			} else {
				measurementSource.getAverageData().add(adp);
				// The sample count grows by POINTS_PER_RECORD per record only outside detail mode.
				if(!currentData.isDetailMode()) {
					currentData.addSamples(AverageDataPoint.POINTS_PER_RECORD);
				}
				// ConsoleLogger prints this only when its level is set to 2 or higher.
				LoggerSingleton.getDefault().logDebug(measurementSource.hashCode() + " : " + adp, 2);
			}
		}
	}
}
