/*
 * A time axis for the interrupt graph that hides its major grid, reports t0 as its time offset and
 * applies no scaling.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.interrupt;

import com.ralvelor.mcuxpresso.core.debug.nebulawidget.AbstractTimeAxis;

public class CustomXTimeAxis extends AbstractTimeAxis {
	public CustomXTimeAxis(String title, boolean depth) {
		super(title,depth);
		this.setShowMajorGrid(false);
	}

	@Override
	public double getTimeOffset() {
		return t0;
	}

	@Override
	public double getTimeScaleFactor() {
		//this axis is not using any scaling factor
		return 1;
	}
}
