/*
 * Describes the LPCXpresso54102 board's sources in the fixed order voltage, target current, shield
 * current, which the configuration dialog indexes by position.
 */
package com.ralvelor.mcuxpresso.power.core.linkserver.circuit;

import com.ralvelor.mcuxpresso.power.core.linkserver.probe.AdcMode;
import com.ralvelor.mcuxpresso.power.core.linkserver.probe.ProbeConfiguration;
import com.ralvelor.mcuxpresso.power.core.linkserver.probe.SspTargetCurrentMeasurementSource;
import com.ralvelor.mcuxpresso.power.core.linkserver.probe.SspVddMeasurementSource;
import com.ralvelor.mcuxpresso.power.core.model.MeasurementSource;

public class LPCXpresso54102Circuit extends AbstractCircuit {
    /**
     * The target entry lists only 8.2, so the target combo offers one value and falls back to it
     * when no positive sense resistor is set; the shield entry works the same way with 10.0. Every
     * call returns the same array, which keeps getCircuit's reference match working.
     */
    private final MeasurementSource[] sources = new MeasurementSource[] {
            new SspVddMeasurementSource(new ProbeConfiguration("Target Vdd", "Target supply voltage", false, AdcMode.IN2, "V", new double[0])),
            new SspTargetCurrentMeasurementSource(new ProbeConfiguration("Target Current", "Target current", true, AdcMode.IN1, "A", new double[] { 8.2 })),
            new SspTargetCurrentMeasurementSource(
                    new ProbeConfiguration("Shield Current", "Shield current", false, AdcMode.IN1, "A", new double[] { 10.0 })),
    };

    public LPCXpresso54102Circuit() {
        this.name = "LPCXpresso54102 board";
    }

    public MeasurementSource[] getSources() {
        return this.sources;
    }
}
