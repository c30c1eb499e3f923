package com.ralvelor.mcuxpresso.swo.ui.views.power;

import java.util.Iterator;

import com.ralvelor.mcuxpresso.core.debug.nebulawidget.CustomXYGraph;
import com.ralvelor.mcuxpresso.core.debug.ui.StatusLine;

import org.eclipse.nebula.visualization.xygraph.figures.Axis;
import org.eclipse.nebula.visualization.xygraph.figures.IXYGraph;
import org.eclipse.nebula.visualization.xygraph.figures.PlotArea;
import org.eclipse.nebula.visualization.xygraph.figures.ZoomType;

/**
 * Custom version of the XY graph widget to use the custom axis factory and
 * plot area.
 *
 */
public class CustomPowerXYGraph extends CustomXYGraph {

	public CustomPowerXYGraph(StatusLine.IStatusLineCallBack statusLineCallBack) {
		super(new CustomPowerAxesFactory(), statusLineCallBack);
	}

	protected PlotArea createPlotArea(IXYGraph xyGraph) {
		return new CustomPowerPlotArea(xyGraph);
	}

	@Override
	public void performAutoScale() {
		/*
		 * Make sure X,Y axis are scaled to current data even when zoom type is
		 * not NONE, so we still can see newly added data
		 */
		getPlotArea().setZoomType(ZoomType.NONE);
		// Both the plot area's and the graph's zoom modes are reset first, so autoscale follows
		// newly added data even after the user picked a zoom mode.
		this.setZoomType(ZoomType.NONE);

		super.performAutoScale();

		/* notify each visible axis about autoscaling performed */
		Iterator<Axis> iterator = xAxisList.iterator();
		while (iterator.hasNext()) {
			Axis axis = iterator.next();
			if (axis.isVisible()) {
				((CustomPowerXAxis) axis).fireAxisAutoScaleChanged();
			}
		}
	}

}
