/*
 * Registers a fallback circuit whose three sources are, by position, supply voltage, target
 * current and shield current. HardwareConfigOptions reads positions 1 and 2 as the resistor
 * entries.
 */
package com.ralvelor.mcuxpresso.power.core.linkserver.circuit;

import com.ralvelor.mcuxpresso.power.core.linkserver.probe.AdcMode;
import com.ralvelor.mcuxpresso.power.core.linkserver.probe.ProbeConfiguration;
import com.ralvelor.mcuxpresso.power.core.linkserver.probe.SspTargetCurrentMeasurementSource;
import com.ralvelor.mcuxpresso.power.core.linkserver.probe.SspVddMeasurementSource;
import com.ralvelor.mcuxpresso.power.core.model.MeasurementSource;

public class GeneralLPCXpresso extends AbstractCircuit {
    /**
     * With no positive sense resistor set, the target combo defaults to the first option, 4.12.
     * Each instance owns this array, and getCircuit matches it by reference.
     */
    private final MeasurementSource[] sources = new MeasurementSource[] {
            new SspVddMeasurementSource(new ProbeConfiguration("Target Vdd", "Target supply voltage", true, AdcMode.IN2, "V", new double[0])),
            new SspTargetCurrentMeasurementSource(new ProbeConfiguration("Target Current", "Target current", true, AdcMode.IN1, "A", new double[] { 4.12, 8.24 })),
            new SspTargetCurrentMeasurementSource(
                    new ProbeConfiguration("Shield Current", "Shield current", false, AdcMode.IN2, "A", new double[] { 10.0 })),
    };

    public GeneralLPCXpresso() {
        this.name = "Other LPCXpresso boards";
    }

    public MeasurementSource[] getSources() {
        return this.sources;
    }
}
