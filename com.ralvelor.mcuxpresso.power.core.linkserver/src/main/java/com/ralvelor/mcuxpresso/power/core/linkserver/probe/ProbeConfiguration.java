/*
 * Probe configuration that packs an ADC mode and an analog mux select flag into the source byte
 * used in config packets, computed once at construction.
 */
package com.ralvelor.mcuxpresso.power.core.linkserver.probe;

import com.ralvelor.mcuxpresso.power.core.probe.AbstractProbeConfiguration;

public class ProbeConfiguration extends AbstractProbeConfiguration {
	
	private final byte sourceValue;
	
	public ProbeConfiguration(String name, String desc, boolean analogMuxSelectSignal, AdcMode adcMode, String units, double[] resistorOptions) {
		super(name, desc, units, resistorOptions);
		sourceValue = calculateSourceValue(analogMuxSelectSignal, adcMode);
	}
	
	private byte calculateSourceValue(boolean analogMuxSelectSignal, AdcMode adcMode) {
		byte source = 0;
        // IN1 gives 0, IN2 gives 2 and IN1_AND_IN2 gives 4, then bit 0 is set by the mux flag; for
        // example IN2 with the mux flag gives 3.
        switch (adcMode) {
		case IN1:
			source = 0;
			break;
		case IN2:
			source = 1<<1;
			break;
		case IN1_AND_IN2:
			source = 1<<2;
			break;
		default:
			throw new IllegalStateException("Unhandled ADC mode option");
		}
		if (analogMuxSelectSignal) {
			source |= 1;
		}
		return source;
	}


	public byte getSourceValue() {
		return sourceValue;
	}


}
