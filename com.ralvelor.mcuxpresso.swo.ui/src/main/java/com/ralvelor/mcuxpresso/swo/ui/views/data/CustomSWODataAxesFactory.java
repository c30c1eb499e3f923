/*
 * Builds the two axes of the data graph: a horizontal time axis of the data-view subclass and a
 * vertical value axis, both labelled on the primary side.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.data;

import com.ralvelor.mcuxpresso.swo.ui.views.interrupt.CustomAxesFactory;

import org.eclipse.nebula.visualization.xygraph.figures.Axis;
import org.eclipse.nebula.visualization.xygraph.linearscale.AbstractScale;
import org.eclipse.nebula.visualization.xygraph.linearscale.LinearScale;

/**
 * Axis factory for the Data View.
 *
 */
public class CustomSWODataAxesFactory extends CustomAxesFactory {

	@Override
	public Axis createXAxis() {
		// The false flag makes this the X axis, so the custom time-axis subclass carries the
		// graph's time scale.
		Axis newAxis = new CustomSWODataVariablesXAxis("X-Axis", false); //$NON-NLS-1$
		newAxis.setOrientation(LinearScale.Orientation.HORIZONTAL);
		newAxis.setTickLabelSide(AbstractScale.LabelSide.Primary);
		return newAxis;
	}

	@Override
	public Axis createYAxis() {
		Axis newAxis = new Axis("Y-Axis", true); //$NON-NLS-1$
		newAxis.setOrientation(LinearScale.Orientation.VERTICAL);
		newAxis.setTickLabelSide(AbstractScale.LabelSide.Primary);
		// The Y axis auto-scales with its own threshold.
		newAxis.setAutoScaleThreshold(0.1);
		return newAxis;
	}
	
}
