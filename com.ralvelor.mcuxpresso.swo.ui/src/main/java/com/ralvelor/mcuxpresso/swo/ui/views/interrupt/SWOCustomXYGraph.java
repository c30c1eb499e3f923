package com.ralvelor.mcuxpresso.swo.ui.views.interrupt;

import com.ralvelor.mcuxpresso.core.debug.nebulawidget.CustomXYGraph;
import com.ralvelor.mcuxpresso.core.debug.ui.StatusLine;

import org.eclipse.nebula.visualization.xygraph.figures.Axis;
import org.eclipse.nebula.visualization.xygraph.figures.IAxesFactory;

/**
 * Custom X-Y Graph
 *
 */
public class SWOCustomXYGraph extends CustomXYGraph {

	public SWOCustomXYGraph(StatusLine.IStatusLineCallBack statusLineCB, IAxesFactory customFactory) {
		// The super constructor takes the factory first, the reverse of this constructor's order.
		super(customFactory, statusLineCB);
	}

	/**
	 * Auto scales the graph and additionally forces auto scale on every X axis
	 */
	@Override
	public void performAutoScale() {
		super.performAutoScale();
		// perform auto scale for the X axes (including the "Uptime" ruler)
		for (Axis axis : xAxisList) {
			// The immediate flag makes each X axis, including the Uptime ruler, rescale right
			// away.
			axis.performAutoScale(true);
		}
	}
}
