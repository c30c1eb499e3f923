/*
 * Stand-in for Nebula visualization's org.eclipse.nebula.visualization.xygraph.figures.XYGraph (not served by any registry). The XY graph, a renderer,
 * is not rebuilt: the graph keeps its axes, plot area, traces, annotations, zoom mode and undo history; its image is blank, of its size.
 */
package org.eclipse.nebula.visualization.xygraph.figures;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.Figure;
import org.eclipse.nebula.visualization.internal.xygraph.undo.OperationsManager;
import org.eclipse.nebula.visualization.xygraph.dataprovider.IDataProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/** A graph of traces over two axes. */
public class XYGraph extends Figure implements IXYGraph {

	private final Axis primaryXAxis;
	private final Axis primaryYAxis;
	private final PlotArea plotArea;
	private final List<Annotation> annotations = new ArrayList<>();
	private final OperationsManager operationsManager = new OperationsManager();
	private boolean showLegend = true;
	private ZoomType zoomType = ZoomType.NONE;

	public XYGraph() {
		this(new IAxesFactory() {
			@Override
			public Axis createXAxis() {
				return new Axis("X-Axis", false); //$NON-NLS-1$
			}

			@Override
			public Axis createYAxis() {
				return new Axis("Y-Axis", true); //$NON-NLS-1$
			}
		});
	}

	public XYGraph(IAxesFactory axesFactory) {
		primaryXAxis = axesFactory.createXAxis();
		primaryYAxis = axesFactory.createYAxis();
		plotArea = createPlotArea(this);
		addAxis(primaryXAxis);
		addAxis(primaryYAxis);
		add(primaryXAxis);
		add(primaryYAxis);
		add(plotArea);
	}

	protected PlotArea createPlotArea(IXYGraph xyGraph) {
		return new PlotArea(xyGraph);
	}

	@Override
	public PlotArea getPlotArea() {
		return plotArea;
	}

	@Override
	public Axis getPrimaryXAxis() {
		return primaryXAxis;
	}

	@Override
	public Axis getPrimaryYAxis() {
		return primaryYAxis;
	}

	public void addTrace(Trace trace) {
		plotArea.addTrace(trace);
	}

	public boolean removeTrace(Trace trace) {
		return plotArea.removeTrace(trace);
	}

	public void setShowLegend(boolean showLegend) {
		this.showLegend = showLegend;
	}

	public boolean isShowLegend() {
		return showLegend;
	}

	@Override
	public void setZoomType(ZoomType zoomType) {
		this.zoomType = zoomType;
		primaryXAxis.setZoomType(zoomType);
		primaryYAxis.setZoomType(zoomType);
	}

	public ZoomType getZoomType() {
		return zoomType;
	}

	/** Fits the auto-scaled axes to the samples of the traces. */
	public void performAutoScale() {
		// Only the primary axes whose auto scale is on are fitted here, and nothing is recorded in
		// the operations manager; Nebula's XYGraph makes every axis fit its data and adds an
		// undoable zoom command.
		double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
		for (Trace trace : plotArea.getTraceList()) {
			IDataProvider data = trace.getDataProvider();
			for (int i = 0; i < data.getSize(); i++) {
				minX = Math.min(minX, data.getSample(i).getXValue());
				maxX = Math.max(maxX, data.getSample(i).getXValue());
				minY = Math.min(minY, data.getSample(i).getYValue());
				maxY = Math.max(maxY, data.getSample(i).getYValue());
			}
		}
		if (minX <= maxX) {
			if (primaryXAxis.isAutoScale()) {
				primaryXAxis.setRange(minX, maxX);
			}
			if (primaryYAxis.isAutoScale()) {
				primaryYAxis.setRange(minY, maxY);
			}
		}
	}

	public void addAnnotation(Annotation annotation) {
		annotations.add(annotation);
	}

	public void removeAnnotation(Annotation annotation) {
		annotations.remove(annotation);
	}

	public List<Annotation> getAnnotationList() {
		return annotations;
	}

	public OperationsManager getOperationsManager() {
		return operationsManager;
	}

	/** @return an image of the graph's size */
	public Image getImage() {
		return new Image(Display.getDefault(), Math.max(1, bounds.width), Math.max(1, bounds.height));
	}

	protected final List<Axis> xAxisList = new ArrayList<>();
	protected final List<Axis> yAxisList = new ArrayList<>();
	private String title;

	/** Adds an axis to the graph's X or Y axes. */
	public void addAxis(Axis axis) {
		(axis.isYAxis() ? yAxisList : xAxisList).add(axis);
		axis.setXYGraph(this);
	}

	/** @return the X axes, then the Y axes */
	public List<Axis> getAxisList() {
		List<Axis> all = new ArrayList<>(xAxisList);
		all.addAll(yAxisList);
		return all;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}
}
