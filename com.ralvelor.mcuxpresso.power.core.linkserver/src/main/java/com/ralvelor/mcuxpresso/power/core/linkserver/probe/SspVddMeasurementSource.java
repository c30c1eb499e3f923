/*
 * Measurement source for 12-bit ADC readings. Each added sample has its time masked to an unsigned
 * 32-bit microsecond count, its raw value converted to volts against 3.3 V, and is then appended
 * to the plot, the sequence list and the windowed average; the indexes of samples at full scale
 * are kept as overflows. CSV export reads the plot at each sequence position, so the plot and the
 * sequence list must grow and be cleared together. Subclasses override convertToVoltage to scale
 * the voltage further.
 */
package com.ralvelor.mcuxpresso.power.core.linkserver.probe;

import com.ralvelor.mcuxpresso.power.core.data.MultiLevelData;
import com.ralvelor.mcuxpresso.power.core.model.AbstractMeasurementSource;
import com.ralvelor.mcuxpresso.power.core.model.DoublePair;

import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Represents measurements received from the HID (USB) based power probe from the SSP pin.
 *
 */
public class SspVddMeasurementSource extends AbstractMeasurementSource {

	
	public SspVddMeasurementSource(ProbeConfiguration probeConfiguration) {
		super(probeConfiguration);
	}

	private final List<Long> sampleTime = new ArrayList<>();
	private final List<Long> overflows = new ArrayList<>();
	private final static long MICROSECOND_IN_A_SECOND = 1_000_000;
	private final static double V_REF = 3.3d; // 3.3V is the max possible voltage
	private final static double ADC_12_BIT_LEVELS =  (1<<12); // so 12 bit ADC supports 2^12 values
	private final List<Short> sequenceList = new ArrayList<>();
	private short sequenceNumber = 0;
	private final MultiLevelData<Short> hdata = new MultiLevelData<>(20);

	public void addData(int time, int data) {
		long time_us = time;
		// Treats the int as unsigned, e.g. -1 becomes 4294967295.
		time_us &= 0xFFFF_FFFFL;
		
		double voltage_V = convertToVoltage(data);
		super.plot.add(new DoublePair(time_us, voltage_V));

		super.index++;

		sequenceList.add(sequenceNumber);
		// A short counter, so after 32767 it wraps to -32768.
		sequenceNumber++;
		// Check for overflow and add a count where this occurs. 
		checkOverflow(data);
		
		// Feed the windowed average
		super.getWindowedAverage().addDataPoint(time_us, voltage_V);
		
	}

	/**
	 * @return
	 * Returns the multi-level data
	 */
	public MultiLevelData<Short> getMultiScaleData() {
		return hdata;
	}
	
	protected void checkOverflow(int voltageInt) {
		// 4095 is the largest 12-bit code, meaning the input is at or beyond full scale; the
		// recorded index has already been incremented for this sample.
		boolean isOverFlow = voltageInt == 4095;
		if (isOverFlow) {
			overflows.add(index);
		}
	}
	
	protected double convertToVoltage(int data) {
		// Rejects anything outside 0..4095, e.g. 0x1000.
		if ((data & 0xFFF) != data) {
			throw new IllegalArgumentException("Expected 12-bit value but got: 0x" + Integer.toHexString(data));
		}
		if (data == 0) {
			return 0;
		}
		// For example, 2048 gives 3.3 * 2048 / 4096 = 1.65 V.
		return (V_REF * data)/ADC_12_BIT_LEVELS;
	}
	
	public double getConversionFactor() {
		// Value of one ADC count, 3.3 / 4096 ≈ 0.000806 V here; a subclass override changes it.
		return convertToVoltage(1);
	}

	@Override
	public boolean deleteData() {
		sequenceList.clear();
		sampleTime.clear();
		overflows.clear();
		sequenceNumber = 0;
		super.deleteData();
		return true;
	}

	/**
	 * Returns the number of ticks that happen in a single second. 
	 * 
	 * This will return 1_000_000 (microsecond)
	 */
	public long getTicksPerSecond() {
		return MICROSECOND_IN_A_SECOND;
	}

	protected void saveCsvRows(FileWriter fileWriter) throws IOException {
		StringBuilder sb = new StringBuilder(100);
		// Row number, sequence number, time in us and value, one row per recorded sample.
		for(int index = 0; index < sequenceList.size(); index++) {
			sb.setLength(0);
			sb.append(index);
			sb.append(',');
			sb.append(sequenceList.get(index));
			sb.append(',');
			sb.append(plot.get(index).x);
			sb.append(',');
			sb.append(plot.get(index).y);
			sb.append(NEW_LINE);
			fileWriter.write(sb.toString());
		}
	}

	protected void saveCsvHeader(FileWriter fileWriter) throws IOException {
		StringBuilder sb = new StringBuilder();
		sb.append("Index, sequence, time (us), Voltage  (V) ");
		sb.append(NEW_LINE);
		fileWriter.write(sb.toString());
	}


}
