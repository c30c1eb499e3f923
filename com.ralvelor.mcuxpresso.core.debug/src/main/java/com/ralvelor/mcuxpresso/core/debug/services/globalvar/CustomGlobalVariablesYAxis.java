/*
 * Y axis whose tick labels are clamped to the range of the plotted trace data, so no label reads
 * beyond the data.
 */
package com.ralvelor.mcuxpresso.core.debug.services.globalvar;

import java.math.BigDecimal;

import org.eclipse.nebula.visualization.xygraph.figures.Axis;
import org.eclipse.nebula.visualization.xygraph.linearscale.Range;

public class CustomGlobalVariablesYAxis extends Axis {

    public CustomGlobalVariablesYAxis(String title) {
        super(title, true);
    }
    
    @Override
    public String format(Object tick) {
        // With no trace data range, default formatting is used.
        Range dataRange = getTraceDataRange();
        if (dataRange != null) {
            double lower = dataRange.getLower();
            double upper = dataRange.getUpper();
            // tick.toString() must parse as a decimal number, or BigDecimal throws
            // NumberFormatException.
            BigDecimal value = new BigDecimal(tick.toString());
            // A flat range, where upper equals lower, skips clamping entirely.
            if (upper == lower) {
                return super.format(tick);
            }
            // Example: with a data range of 0 to 10, a tick at 12 is labelled "10.0", a tick at -3
            // is labelled "0.0", and a tick at 5 falls through to super.format.
            if (value.doubleValue() > upper) {
                return String.valueOf(upper);
            } else if (value.doubleValue() < lower) {
                return String.valueOf(lower);
            }
        }
        return super.format(tick);
    }
}
