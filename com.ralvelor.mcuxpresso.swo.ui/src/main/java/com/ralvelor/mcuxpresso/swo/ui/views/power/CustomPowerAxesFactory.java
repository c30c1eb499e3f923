/*
 * Builds the two axes for a Nebula XY graph: an X axis set horizontal with tick labels on the
 * primary side, and a Y axis constructed with the flag true.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.power;

import org.eclipse.nebula.visualization.xygraph.figures.Axis;
import org.eclipse.nebula.visualization.xygraph.figures.IAxesFactory;
import org.eclipse.nebula.visualization.xygraph.linearscale.AbstractScale;
import org.eclipse.nebula.visualization.xygraph.linearscale.LinearScale;

public class CustomPowerAxesFactory implements IAxesFactory {

	@Override
	public Axis createXAxis() {
		Axis xAxis = new CustomPowerXAxis("X-Axis", false);
		xAxis.setOrientation(LinearScale.Orientation.HORIZONTAL);
		xAxis.setTickLabelSide(AbstractScale.LabelSide.Primary);
		return xAxis;
	}

	@Override
	public Axis createYAxis() {
		// No orientation or label-side call is made here, so the Y axis keeps whatever its
		// constructor sets.
		return new CustomPowerYAxis("Y-Axis", true);
	}
}
