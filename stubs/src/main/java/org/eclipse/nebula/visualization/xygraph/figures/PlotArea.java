/*
 * Stand-in for Nebula visualization's org.eclipse.nebula.visualization.xygraph.figures.PlotArea (not served by any registry). The XY graph, a renderer,
 * is not rebuilt: the area keeps its traces and its extra mouse listeners.
 */
package org.eclipse.nebula.visualization.xygraph.figures;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.MouseListener;
import org.eclipse.draw2d.MouseMotionListener;

/** The area of a graph where the traces are drawn. */
public class PlotArea extends Figure {

	private final IXYGraph xyGraph;
	private final List<Trace> traceList = new ArrayList<>();

	public PlotArea(IXYGraph xyGraph) {
		this.xyGraph = xyGraph;
	}

	public IXYGraph getXYGraph() {
		return xyGraph;
	}

	public List<Trace> getTraceList() {
		return traceList;
	}

	public void addTrace(Trace trace) {
		traceList.add(trace);
		add(trace);
	}

	public boolean removeTrace(Trace trace) {
		remove(trace);
		return traceList.remove(trace);
	}

	public void addAuxilliaryClickListener(MouseListener listener) {
		addMouseListener(listener);
	}

	public void addAuxilliaryMotionListener(MouseMotionListener listener) {
		addMouseMotionListener(listener);
	}

	private ZoomType zoomType = ZoomType.NONE;

	public void setZoomType(ZoomType zoomType) {
		this.zoomType = zoomType;
	}

	public ZoomType getZoomType() {
		return zoomType;
	}

	/**
	 * Zooms the graph's primary axes around the point (x, y) of the plot area by the factor
	 * (positive zooms in).
	 */
	public void zoomInOut(boolean horizontally, boolean vertically, int x, int y, double factor) {
		if (horizontally) {
			zoom(xyGraph.getPrimaryXAxis(), bounds.width == 0 ? 0.5 : (double) (x - bounds.x) / bounds.width, factor);
		}
		if (vertically) {
			zoom(xyGraph.getPrimaryYAxis(), bounds.height == 0 ? 0.5 : 1 - (double) (y - bounds.y) / bounds.height, factor);
		}
	}

	private static void zoom(Axis axis, double at, double factor) {
		double lower = axis.getRange().getLower();
		double upper = axis.getRange().getUpper();
		double center = lower + (upper - lower) * at;
		axis.setRange(center - (center - lower) * (1 - factor), center + (upper - center) * (1 - factor));
	}
}
