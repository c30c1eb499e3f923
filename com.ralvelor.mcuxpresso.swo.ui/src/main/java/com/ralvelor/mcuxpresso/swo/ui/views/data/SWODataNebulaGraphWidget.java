/*
 * Draws DWT variable samples on a Nebula XY graph with a panning time axis, an extra ruler axis,
 * and one hidden separate chart for each trace. updateContent picks or creates the trace list for
 * a model and keeps it in a map, so a model shown again reuses its data providers. Calls that move
 * time or range (plotSample, updateTimePannig, updateRange) act on the main graph and then on each
 * separate chart. setVisible shows either the main graph or the separate charts. createXYGraph
 * must run before the axis, ruler and toolbar methods, since they read xyGraph, xRuler and
 * graphToolbar.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.data;

import com.ralvelor.mcuxpresso.core.debug.nebulawidget.AbstractTimeAxis;
import com.ralvelor.mcuxpresso.core.debug.nebulawidget.GraphWidget;
import com.ralvelor.mcuxpresso.core.debug.ui.StatusLine;
import com.ralvelor.mcuxpresso.core.debug.ui.views.IDetailPaneSaver;
import com.ralvelor.mcuxpresso.core.debug.ui.views.IHideShowToolbar;
import com.ralvelor.mcuxpresso.ide.theme.manager.ThemeManager;
import com.ralvelor.mcuxpresso.swo.core.model.data.SwvDwtModel;
import com.ralvelor.mcuxpresso.swo.ui.views.common.ISWOTraceGraphWidget;
import com.ralvelor.mcuxpresso.swo.ui.views.interrupt.SWOCustomXYGraph;
import com.ralvelor.mcuxpresso.swo.ui.views.interrupt.SWOGraphToolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.LightweightSystem;
import org.eclipse.nebula.visualization.xygraph.dataprovider.CircularBufferDataProvider;
import org.eclipse.nebula.visualization.xygraph.figures.Axis;
import org.eclipse.nebula.visualization.xygraph.figures.Trace;
import org.eclipse.nebula.visualization.xygraph.figures.ZoomType;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ToolBar;

/**
 * Graph widget for DWT data view.
 */
@SuppressWarnings("restriction")
public class SWODataNebulaGraphWidget extends GraphWidget implements ISWOTraceGraphWidget, IHideShowToolbar, IDetailPaneSaver {

	/**
	 * Ties a data provider to the trace that draws it on the main graph, to the name getTrace
	 * searches by, and to the separate chart that draws the same provider.
	 */
	public static class NebulaTracesContainer {
		private CircularBufferDataProvider provider;
		private Trace trace;
		private String name;
		/**
		 * Null until addGraph builds the chart; each loop checks for null before forwarding to it.
		 */
		private SWODataNebulaGraphWidget singleChart;
		
		public NebulaTracesContainer(CircularBufferDataProvider provider, Trace trace, String name) {
			super();
			this.provider = provider;
			this.trace = trace;
			this.name = name;
		}
		public CircularBufferDataProvider getProvider() {
			return provider;
		}
	}

	/**
	 * Extra axis made in createXYGraph; its range is 0 to the toolbar's panning time frame, and it
	 * takes the same t0 as the primary X axis.
	 */
	private AbstractTimeAxis xRuler;
	/**
	 * Trace list of the current model, and the same list object that graphs holds for it, so
	 * additions here persist; null until updateContent gets a non-null model.
	 */
	private List<NebulaTracesContainer> traces;
	private Map<SwvDwtModel, List<NebulaTracesContainer>> graphs = new HashMap<>();
	
	public SWODataNebulaGraphWidget(Composite parent, int style) {
		super(parent, style);
	}
	
	@Override
	protected void addToolBar(Composite parent) {
		// The casts to SWOGraphToolbar throughout the class depend on this toolbar type.
		graphToolbar = new SWOGraphToolbar(parent);
	}

	@Override
	public void createXYGraph() {
		LightweightSystem lws = new LightweightSystem(canvas);
		xyGraph = new SWOCustomXYGraph(statusLineCallBack, new CustomSWODataAxesFactory());
		xyGraph.setShowLegend(true);
		xyGraph.setZoomType(ZoomType.PANNING);
		// Show the label of the maximum value
		xyGraph.getPrimaryXAxis().setShowMaxLabel(true);
		// Create extra X-ruler for displaying the time unit
		xRuler = (AbstractTimeAxis) CustomSWODataAxesFactory.createXRuler((AbstractTimeAxis) xyGraph.getPrimaryXAxis());
		xyGraph.addAxis(xRuler);

		setPrimaryXAxis();
		setPrimaryYAxis();

		lws.setContents(xyGraph);

		// connect toolbar to graph
		graphToolbar.connectToGraph(this);
		// Selecting the panning item matches the PANNING zoom type set above.
		graphToolbar.panningItem.setSelection(true);

		addTimeZeroLabel();
		enablePanningButtons(true);
		updateRulerRange();
		setXYGraphBackgroundColor();
		setPlotAreaBackgroundColor();
	}

	/**
	 * Moves the X range so it ends at timeEndValue and spans the panning time frame, but only once
	 * the end passes that frame; e.g. frame 10 and end 25 give 15..25, while end 8 leaves the
	 * range as it is.
	 */
	void updateTimePannig(double timeEndValue) {
		if (timeEndValue > ((SWOGraphToolbar) graphToolbar).getPanningTimeFrame()) {
			setXAxisRange(timeEndValue - ((SWOGraphToolbar) graphToolbar).getPanningTimeFrame(), timeEndValue);
		}
		if (traces != null) {
			for (NebulaTracesContainer trace : traces) {
				if (trace.singleChart != null) {
					trace.singleChart.updateTimePannig(timeEndValue);
				}
			}
		}
	}

	@Override
	public void updateZoomPannig() {
		super.updateZoomPannig();

		this.enablePanningButtons(true);
		updateRulerRange();
	}

	@Override
	public void updateRulerRange() {
		// The ruler always spans 0 to the frame width, so it shows the window's length rather than
		// absolute times.
		xRuler.setRange(0, ((SWOGraphToolbar) graphToolbar).getPanningTimeFrame());
	}

	public void enablePanningButtons(boolean updateTimePanButtons) {
		((SWOGraphToolbar)graphToolbar).updatePanningButtons(updateTimePanButtons);
	}
	
	@Override
	protected void setPrimaryXAxis() {
		final Axis primaryXAxis = xyGraph.getPrimaryXAxis();
		primaryXAxis.setTitle(""); //$NON-NLS-1$
		primaryXAxis.setDashGridLine(false);
		primaryXAxis.setForegroundColor(ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.details.pane.colors.axisColor")); //$NON-NLS-1$
		primaryXAxis.setMajorGridColor(ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.details.pane.colors.gridColor")); //$NON-NLS-1$
		primaryXAxis.setMinorGridColor(ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.details.pane.colors.gridColor")); //$NON-NLS-1$

		primaryXAxis.setAutoScale(true);
		primaryXAxis.setAutoScaleThreshold(0.0);
		// The primary X axis is hidden but keeps auto-scaling with the samples.
		primaryXAxis.setVisible(false);
	}

	@Override
	protected void setPrimaryYAxis() {
		final Axis primaryYAxis = xyGraph.getPrimaryYAxis();
		primaryYAxis.setTitle(""); //$NON-NLS-1$
		primaryYAxis.setDashGridLine(true);
		primaryYAxis.setShowMajorGrid(true);
		primaryYAxis.setShowMinorGrid(true);

		primaryYAxis.setForegroundColor(ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.details.pane.colors.axisColor")); //$NON-NLS-1$
		primaryYAxis.setMajorGridColor(ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.details.pane.colors.gridColor")); //$NON-NLS-1$
		primaryYAxis.setMinorGridColor(ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.details.pane.colors.gridColor")); //$NON-NLS-1$

		primaryYAxis.setVisible(true);
		primaryYAxis.setAutoScale(true);
		primaryYAxis.setAutoScaleThreshold(0.01);
	}
	
	@Override
	public void plotSample(double time, double value, CircularBufferDataProvider traceDataProvider) {
		// Every sample moves t0 to its time on the main axis, the ruler and each separate chart's
		// axes, so they all share the latest time.
		setT0(time);
		super.plotSample(time, value, traceDataProvider);
		if (traces != null) {
			for (NebulaTracesContainer trace : traces) {
				if (trace.singleChart != null) {
					trace.singleChart.setT0(time);
				}
			}
		}
	}


	private void setT0(double time) {
		((AbstractTimeAxis) xyGraph.getPrimaryXAxis()).setT0(time);
		xRuler.setT0(time);
	}

	@Override
	protected String getTimeZero() {
		return ((AbstractTimeAxis) xyGraph.getPrimaryXAxis()).getTimeZero();
	}

	public AbstractTimeAxis getXRuler() {
		return xRuler;
	}

	/**
	 * Cleanup the widget, remove data
	 */
	public void cleanup() {
		((AbstractTimeAxis) xyGraph.getPrimaryXAxis()).clearT0();
		xRuler.clearT0();
		((SWOGraphToolbar) graphToolbar).cleanup();
		// Buttons and ruler range are refreshed after the toolbar cleanup, so they read its reset
		// time frame.
		enablePanningButtons(true);
		updateRulerRange();
	}

	/**
	 * Drops the samples of each provider but keeps traces and charts; the separate charts draw the
	 * same providers, so they empty as well.
	 */
	public void clearTraces() {
		if (traces != null) {
			for (NebulaTracesContainer trace : traces) {
				trace.provider.clearTrace();
			}
		}
	}

	/**
	 * Removes every trace from the graph and disposes its separate chart. The list, shared with the
	 * map entry of the current model, keeps its traces for when the model is shown again.
	 */
	public void removeAllTraces() {
		if (traces != null) {
			for (NebulaTracesContainer trace : traces) {
				getXYGraph().removeTrace(trace.trace);
				trace.trace.dispose();
				if (trace.singleChart != null) {
					trace.singleChart.dispose();
				}
			}
		}
	}

	/**
	 * Puts the model's traces, with their data, back on the graph and into separate charts.
	 */
	private void addTracesToGraph(SwvDwtModel model, List<NebulaTracesContainer> traces) {
		for (NebulaTracesContainer trace : traces) {
			// Calls the superclass method rather than the override, so the existing container gets
			// a new trace in place instead of a duplicate being appended to the list being
			// iterated.
			trace.trace = super.addTraceToGraph(trace.provider, 1, trace.name);
			addGraph(model, trace, 1, trace.name);
		}
	}

	public void updateContent(SwvDwtModel model) {
		if (model != null) {
			if (!graphs.containsKey(model)) {
				traces = new ArrayList<>();
				// On first sight of a model the list is empty, so nothing is added here; traces
				// arrive later through addTraceToGraph.
				addTracesToGraph(model, traces);
				graphs.put(model, traces);
			} else {
				traces = graphs.get(model);
				addTracesToGraph(model, traces);
			}
		}
	}

	/**
	 * Builds a hidden separate chart in the same parent, titled with the trace name. updateContent
	 * must precede addTraceToGraph, because the override appends to the chart's traces list, which
	 * is null until then. The chart's own container has no chart, so nesting stops at one level.
	 */
	public void addGraph(SwvDwtModel model, NebulaTracesContainer container, int width, String name) {
		container.singleChart = new SWODataNebulaGraphWidget(getParent(), SWT.DOUBLE_BUFFERED | SWT.SINGLE);
		container.singleChart.createXYGraph();
		container.singleChart.getXYGraph().setTitle(name);
		container.singleChart.getXYGraph().getPrimaryYAxis().setTitle(name);
		container.singleChart.setVisible(false);
		container.singleChart.updateContent(model);
		container.singleChart.addTraceToGraph(container.provider, width, name);
	}

	@Override
	public Trace addTraceToGraph(CircularBufferDataProvider traceDataProvider, int lineWidth, String name) {
		// Appends a container for the new trace to the current list, which updateContent must
		// already have set.
		Trace trace = super.addTraceToGraph(traceDataProvider, lineWidth, name);
		NebulaTracesContainer container = new NebulaTracesContainer(traceDataProvider, trace, name);
		traces.add(container);
		return trace;
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (traces != null) {
			for (NebulaTracesContainer trace : traces) {
				SWODataNebulaGraphWidget chart = trace.singleChart;
				if (chart != null) {
					((GridData) chart.getLayoutData()).exclude = visible;
					chart.setVisible(!visible);
				}
			}
		}
	}

	@Override
	public void showHideToolbar(boolean show) {
		if (traces != null) {
			for (NebulaTracesContainer trace : traces) {
				SWODataNebulaGraphWidget chart = trace.singleChart;
				if (chart != null) {
					// Only the separate charts' toolbars are toggled; exclude lets the layout
					// reclaim the space, and layout(true) applies it at once.
					ToolBar toolbar = chart.getToolbar().getToolBar();
					GridData layoutData = (GridData) toolbar.getLayoutData();
					toolbar.setVisible(show);
					layoutData.exclude = !show;
					toolbar.getParent().layout(true);
				}
			}
		}
	}

	@Override
	public void doSave() {
		if (traces != null) {
			for (NebulaTracesContainer trace : traces) {
				SWODataNebulaGraphWidget chart = trace.singleChart;
				if (chart != null) {
					// Each separate chart is saved on its own; the main graph is not saved here.
					chart.saveXYGraph();
				}
			}
		}
	}

	public void resetTimeZeroLabel() {
		if (traces != null) {
			for (NebulaTracesContainer trace : traces) {
				SWODataNebulaGraphWidget chart = trace.singleChart;
				if (chart != null) {
					((AbstractTimeAxis) chart.getXYGraph().getPrimaryXAxis()).clearT0();
					StatusLine statusLine = chart.getStatusLine();
					if (statusLine != null && !statusLine.isDisposed()) {
						statusLine.setText(0, "t0 = 0"); //$NON-NLS-1$
					}
				}
			}
		}
	}

	public NebulaTracesContainer getTrace(String name) {
		if (traces != null) {
			for (NebulaTracesContainer container : traces) {
				// Returns the first container with this name, so with duplicate names the later
				// ones are never found; null before updateContent or when no name matches.
				if (container.name.equals(name)) {
					return container;
				}
			}
		}
		return null;
	}

	public void updateTrace(NebulaTracesContainer trace, double time, double value) {
		// The separate chart draws the same provider, which the sample is already added to.
		// The main axis takes t0 from the first separate chart that has one; -1.0 means none has.
		final double newT0 = getSharedT0();
		if (newT0 != -1.0) {
			((AbstractTimeAxis) getPrimaryXAxis()).setT0(newT0);
		}

	}

	/**
	 * Walks traces in list order and returns the first chart t0 that is not -1.0; e.g. charts with
	 * t0 of -1.0, 3.5 and 7.0 give 3.5.
	 */
	private double getSharedT0() {
		if (traces != null) {
			for (NebulaTracesContainer trace : traces) {
				if (trace.singleChart != null) {
					double t0 = ((AbstractTimeAxis) trace.singleChart.getPrimaryXAxis()).getT0();
					if (t0 != -1.0) {
						return t0;
					}
				}
			}
		}
		return -1.0;
	}

	/**
	 * Each chart checks max against its own Y range, so only charts whose range misses it rescale;
	 * e.g. range 0..10 rescales for max 12 but not for max 5.
	 */
	public void updateRange(double max) {

		final Axis primaryYAxis = xyGraph.getPrimaryYAxis();
		// Rescale the Y axis when the value falls outside its current range
		if (!primaryYAxis.getRange().inRange(max, true)) {
			primaryYAxis.performAutoScale(true);
		}
		if (traces != null) {
			for (NebulaTracesContainer trace : traces) {
				if (trace.singleChart != null) {
					trace.singleChart.updateRange(max);
				}
			}
		}
	}
}
