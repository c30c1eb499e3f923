package com.ralvelor.mcuxpresso.power.core.linkserver.probe;

/**
 * Represents measurements received from the HID (USB) based power probe from the SSP pin.
 *
 */
public class SspTargetCurrentMeasurementSource extends SspVddMeasurementSource {


	private static final double GAIN = 25d;

	public SspTargetCurrentMeasurementSource(ProbeConfiguration probeConfiguration) {
		super(probeConfiguration);
	}
	
	@Override
	protected double convertToVoltage(int data) {
		// The pin voltage is divided by the gain, then by the sense resistor. Code 4095 gives
		// 3.2992 V / 25 = 0.132 V, which is 0.132 A through 1 ohm.
		double voltage_V = super.convertToVoltage(data);
		voltage_V /= GAIN;
		return voltage_V / getSenseResistor();
	}

}
