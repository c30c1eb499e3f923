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
}
