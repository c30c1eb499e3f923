/*
 * Time axis for the data graph that leaves time values unscaled and measures them from the
 * inherited t0.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.data;

import com.ralvelor.mcuxpresso.core.debug.nebulawidget.AbstractTimeAxis;

/**
 * Time axis.
 *
 */
public class CustomSWODataVariablesXAxis extends AbstractTimeAxis {

	public CustomSWODataVariablesXAxis(String title, boolean yAxis) {
		super(title, yAxis);
		availableTimeUnits = 60;
	}

	@Override
	public double getTimeScaleFactor() {
		// A factor of 1.0 passes sample times through unchanged.
		return 1.0;
	}

	@Override
	public double getTimeOffset() {
		return t0;
	}
	
}
