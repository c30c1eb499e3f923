/*
 * Horizontal time axis that sets availableTimeUnits to 60 at construction and gives
 * AbstractTimeAxis a constant scale factor of 1000000 and an offset taken from t0.
 */
package com.ralvelor.mcuxpresso.core.debug.services.globalvar;

import com.ralvelor.mcuxpresso.core.debug.nebulawidget.AbstractTimeAxis;

public class CustomGlobalVariablesXAxis extends AbstractTimeAxis {

    public CustomGlobalVariablesXAxis(String title, boolean yAxis) {
        super(title, yAxis);
        availableTimeUnits = 60;
    }

    @Override
    public double getTimeScaleFactor() {
        return 1000000;
    }

    @Override
    public double getTimeOffset() {
        return t0;
    }

}
