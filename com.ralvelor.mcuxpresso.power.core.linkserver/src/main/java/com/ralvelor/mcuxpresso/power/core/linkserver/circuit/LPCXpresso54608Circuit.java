/*
 * Describes the LPCXpresso54608 board's sources, ordered voltage, target current, shield current
 * like the other circuits, because callers index them by position.
 */
package com.ralvelor.mcuxpresso.power.core.linkserver.circuit;

import com.ralvelor.mcuxpresso.power.core.linkserver.probe.AdcMode;
import com.ralvelor.mcuxpresso.power.core.linkserver.probe.ProbeConfiguration;
import com.ralvelor.mcuxpresso.power.core.linkserver.probe.SspTargetCurrentMeasurementSource;
import com.ralvelor.mcuxpresso.power.core.linkserver.probe.SspVddMeasurementSource;
import com.ralvelor.mcuxpresso.power.core.model.MeasurementSource;

public class LPCXpresso54608Circuit extends AbstractCircuit {
    /**
     * The target options are listed as 2.0 then 1.0, so 2.0 is the default the combo shows when
     * the sense resistor is not positive. The order of the list, not the size of the values, picks
     * that default.
     */
    private final MeasurementSource[] sources = new MeasurementSource[] {
            new SspVddMeasurementSource(new ProbeConfiguration("Target Vdd", "Target supply voltage", false, AdcMode.IN2, "V", new double[0])),
            new SspTargetCurrentMeasurementSource(new ProbeConfiguration("Target Current", "Target current", true, AdcMode.IN1, "A", new double[] { 2.0, 1.0 })),
            new SspTargetCurrentMeasurementSource(
                    new ProbeConfiguration("Shield Current", "Shield current", false, AdcMode.IN1, "A", new double[] { 10.0 })),
    };

    public LPCXpresso54608Circuit() {
        this.name = "LPCXpresso54608 board";
    }

    public MeasurementSource[] getSources() {
        return this.sources;
    }
}
