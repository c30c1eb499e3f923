/*
 * Graph widget for global variables that installs GlobalVariablesToolbar and builds a
 * CustomGlobalVariablesXYGraph on a draw2d LightweightSystem over the canvas. Both axes are styled
 * with theme colors. Every plotted x value is handed to the custom X axis as the time origin
 * before the base class plots it, and getTimeZero reads it back from that axis. Both casts require
 * the primary X axis to be a CustomGlobalVariablesXAxis.
 */
package com.ralvelor.mcuxpresso.core.debug.services.globalvar;

import com.ralvelor.mcuxpresso.core.debug.nebulawidget.GraphWidget;
import com.ralvelor.mcuxpresso.ide.theme.manager.ThemeManager;

import org.eclipse.draw2d.LightweightSystem;
import org.eclipse.nebula.visualization.xygraph.dataprovider.CircularBufferDataProvider;
import org.eclipse.nebula.visualization.xygraph.figures.Axis;
import org.eclipse.nebula.visualization.xygraph.figures.ZoomType;
import org.eclipse.swt.widgets.Composite;

public class GlobalVariablesWidget extends GraphWidget {


	public GlobalVariablesWidget(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void addToolBar(Composite parent) {
		// The toolbar must exist before createXYGraph, which connects it to the graph.
		graphToolbar = new GlobalVariablesToolbar(parent);
	}

	/**
	 * The graph is built and styled before it becomes the canvas contents, and the toolbar is
	 * connected afterwards. Checking noZoomItem matches the ZoomType.NONE set on the graph.
	 */
	@Override
	public void createXYGraph() {
		LightweightSystem lws = new LightweightSystem(canvas);

		xyGraph = new CustomGlobalVariablesXYGraph(statusLineCallBack);

		xyGraph.setShowLegend(false);

		// Set default zoom button to zoom off
		xyGraph.setZoomType(ZoomType.NONE);

		xyGraph.getPrimaryXAxis().setShowMaxLabel(false);

		setXYGraphBackgroundColor();
		setPlotAreaBackgroundColor();
		setPrimaryXAxis();
		setPrimaryYAxis();

		lws.setContents(xyGraph);

		// Make the toolbar associates with the current xyGraph contents
		graphToolbar.connectToGraph(this);
		graphToolbar.noZoomItem.setSelection(true);

		addTimeZeroLabel();
	}

	@Override
	protected void setPrimaryXAxis() {
		// X axis: solid grid lines, no maximum label, autoscale threshold 0. The Y axis below uses
		// dashed major and minor grids and a threshold of 0.01.
		Axis primaryXAxis = xyGraph.getPrimaryXAxis();
		primaryXAxis.setTitle(""); //$NON-NLS-1$
		primaryXAxis.setDashGridLine(false);
		primaryXAxis.setForegroundColor(ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.details.pane.colors.axisColor")); //$NON-NLS-1$
		primaryXAxis.setMajorGridColor(ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.details.pane.colors.gridColor")); //$NON-NLS-1$
		primaryXAxis.setMinorGridColor(ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.details.pane.colors.gridColor"));;
		primaryXAxis.setAutoScale(true);
		primaryXAxis.setAutoScaleThreshold(0);
		primaryXAxis.setVisible(true);
	}

	@Override
	protected void setPrimaryYAxis() {
		Axis primaryYAxis = xyGraph.getPrimaryYAxis();
		primaryYAxis.setTitle(""); //$NON-NLS-1$
		primaryYAxis.setDashGridLine(true);
		primaryYAxis.setShowMajorGrid(true);
		primaryYAxis.setShowMinorGrid(true);
		primaryYAxis.setForegroundColor(ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.details.pane.colors.axisColor")); //$NON-NLS-1$
		primaryYAxis.setMajorGridColor(ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.details.pane.colors.gridColor")); //$NON-NLS-1$
		primaryYAxis.setMinorGridColor(ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.details.pane.colors.gridColor"));;
		primaryYAxis.setVisible(true);
		primaryYAxis.setShowMaxLabel(true);
		primaryYAxis.setShowMinLabel(true);
		primaryYAxis.setAutoScale(true);
		primaryYAxis.setAutoScaleThreshold(0.01);
	}

	@Override
	public void plotSample(double xpoint, double ypoint,
			CircularBufferDataProvider dataProvider) {
		// Each sample's x, not only the first, goes to the axis's setT0 before the point is
		// plotted.
		setT0(xpoint);
		super.plotSample(xpoint, ypoint, dataProvider);
	}

	/**
	 * Throws ClassCastException if the primary X axis is any other Axis type.
	 */
	private void setT0(double xpoint) {
		((CustomGlobalVariablesXAxis) xyGraph.getPrimaryXAxis()).setT0(xpoint);
	}

	@Override
	protected String getTimeZero() {
		return ((CustomGlobalVariablesXAxis) xyGraph.getPrimaryXAxis())
				.getTimeZero();
	}

}
