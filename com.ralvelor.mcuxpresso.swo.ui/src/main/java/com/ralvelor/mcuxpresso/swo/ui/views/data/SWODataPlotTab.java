/*
 * Plots DWT data samples from an SwvDwtModel as time-series traces, with one trace for each
 * combination of variable name and access type. setDataModel clears the graph and passes the model
 * to the widget. Each updateDisplay then drains a bounded number of points from the model's data
 * queue, turns each value into a number, creates a trace the first time a name appears and plots
 * the point. The singleChart flag decides whether saving and resetting t0 act on the single XY
 * graph or are handed to the widget.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.data;

import com.ralvelor.mcuxpresso.core.debug.nebulawidget.AbstractTimeAxis;
import com.ralvelor.mcuxpresso.core.debug.nebulawidget.GraphWidget;
import com.ralvelor.mcuxpresso.core.debug.ui.NXPAbstractPlotTab;
import com.ralvelor.mcuxpresso.core.debug.ui.StatusLine;
import com.ralvelor.mcuxpresso.swo.core.model.data.DwtDataPoint;
import com.ralvelor.mcuxpresso.swo.core.model.data.SwvDwtModel;
import com.ralvelor.mcuxpresso.swo.core.model.time.TimeUnits;
import com.ralvelor.mcuxpresso.swo.core.model.time.Timestamp;

import org.eclipse.nebula.visualization.xygraph.dataprovider.CircularBufferDataProvider;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ToolBar;

public class SWODataPlotTab extends NXPAbstractPlotTab {
    private static final String HEX_PREFIX = "0x";
    /**
     * Capacity of each trace's circular buffer; once it is full, new points replace the oldest
     * ones.
     */
    private static final int BUFFER_SIZE = 100000;
    /**
     * Upper bound on points drained per updateDisplay call, so one refresh cannot stall on a large
     * backlog.
     */
    private static final int MAX_SAMPLES_GUARD = 1000;
    private SWODataNebulaGraphWidget graphWidget;
    private SwvDwtModel model;
    /**
     * Starts true; setSingleChart changes it and also hides or shows the graph widget.
     */
    private boolean singleChart = true;

    public SWODataPlotTab(CTabFolder parent, int style, int index) {
        super(parent, style, index);
    }

    public void showHideToolbar(boolean enable) {
        ToolBar toolbar = graphWidget.getToolbar().getToolBar();
        GridData toolbarData = (GridData) toolbar.getLayoutData();
        toolbar.setVisible(enable);
        // Excluding the toolbar from the grid layout lets the graph take its space; without the
        // relayout below, the gap would stay until the next resize.
        toolbarData.exclude = !enable;
        toolbar.getParent().layout(true);

        if (graphWidget != null) {
            graphWidget.showHideToolbar(enable);
        }
    }

    public void enableUnavailableToolItems(boolean available) {
        graphWidget.getToolbar().setAvailableItems(available);
    }

    @Override
    public void doSave() {
        if (singleChart) {
            graphWidget.saveXYGraph();
        } else {
            graphWidget.doSave();
        }
    }

    @Override
    public void doClear() {
        graphWidget.clearTraces();
        // Runs after the traces are cleared so zoom and pan are reset for an empty graph.
        graphWidget.updateZoomPannig();

        ((AbstractTimeAxis) graphWidget.getXYGraph().getPrimaryXAxis()).clearT0();
        // The axis and the ruler each hold their own t0, so both must be cleared or they disagree.
        graphWidget.getXRuler().clearT0();
        resetTimeZeroLabel();
        resetMeasureLabel();
        // Field 0 is rewritten by resetTimeZeroLabel; fields 1 and 2 are emptied here.
        graphWidget.getStatusLine().clear(1);
        graphWidget.getStatusLine().clear(2);
    }

    /**
     * In single-chart mode this clears t0 and writes "t0 = 0" into status field 0; otherwise the
     * widget resets its own labels.
     */
    private void resetTimeZeroLabel() {
        if (singleChart) {
            ((AbstractTimeAxis) graphWidget.getXYGraph().getPrimaryXAxis()).clearT0();
            StatusLine statusLine = graphWidget.getStatusLine();
            if (statusLine != null && !statusLine.isDisposed()) {
                statusLine.setText(0, "t0 = 0");
            }
        } else {
            graphWidget.resetTimeZeroLabel();
        }
    }

    private void resetMeasureLabel() {
        StatusLine statusLine = graphWidget.getStatusLine();
        if (statusLine != null && !statusLine.isDisposed()) {
            statusLine.clear(1);
        }
    }

    @Override
    protected void createGraph(Composite viewParent) {
        graphWidget = new SWODataNebulaGraphWidget(viewParent, 536870916);
        graphWidget.createXYGraph();
    }

    @Override
    protected void clearGraph() {
        // Unlike doClear, this removes the traces themselves, so setDataModel can start fresh.
        graphWidget.removeAllTraces();
        graphWidget.cleanup();
        resetTimeZeroLabel();
        resetMeasureLabel();
    }

    @Override
    protected GraphWidget getGraphWidget() {
        return graphWidget;
    }

    @Override
    public void setDataModel(Object model) {
        this.model = (SwvDwtModel) model;
        // Clears the traces of the previous model before the new one is attached, so old and new
        // data are never drawn together.
        clearGraph();
        if (this.model != null) {
            graphWidget.updateContent(this.model);
        }
    }

    @Override
    public void updateDisplay() {
        int guard = 0;
        if (model != null) {
            DwtDataPoint datum;
            // The model and queue are checked again on every pass. The loop ends when poll returns
            // null or after MAX_SAMPLES_GUARD points; the count is checked before polling, so the
            // remaining points stay queued for the next call.
            while (guard < MAX_SAMPLES_GUARD && model != null && model.getData().getDataQueue() != null && (datum = model.getData().getDataQueue().poll()) != null) {
                // limit the number of samples processed per refresh
                guard++;

                // Used as the trace key, so each access type of one variable gets its own trace.
                String varName = datum.getVariableInfo().getName() + " - " + datum.getType().getShortName();

                String value = datum.getFormattedValue();
                Timestamp timeStamp = datum.getTime();
                // Returns from the whole update: the point just polled is dropped, and later
                // points stay queued for the next call.
                if (timeStamp == null || value == null) {
                    return;
                }
                TimeUnits timeUnit = timeStamp.getStartTime().getUnits();
                // Start times are converted to nanoseconds, so all traces share one time scale
                // whatever unit the sample carries.
                double timeValue = timeStamp.getStartTime().convertInNanoS(timeUnit, timeStamp.getStartTime().getTime());
                double doubleValue;
                try {
                    // A value such as "0x1F" is parsed as base-16 digits, giving 31; anything
                    // else, such as "2.5", is parsed as a decimal.
                    if (value.startsWith(HEX_PREFIX)) {
                        doubleValue = Long.parseLong(value.substring(HEX_PREFIX.length()), 16);
                    } else {
                        doubleValue = Double.parseDouble(value);
                    }
                } catch (NumberFormatException e) {
                    // As with a missing timestamp, an unparsable value ends this update and that
                    // point is lost.
                    return;
                }
                SWODataNebulaGraphWidget.NebulaTracesContainer trace = graphWidget.getTrace(varName);
                // The first point for a name creates a provider and a trace, then reads the trace
                // back so it can be registered with the model's graph.
                if (trace == null) {
                    CircularBufferDataProvider traceProvider = new CircularBufferDataProvider(false);
                    traceProvider.setBufferSize(BUFFER_SIZE);
                    graphWidget.addTraceToGraph(traceProvider, 1, varName);
                    trace = graphWidget.getTrace(varName);
                    graphWidget.addGraph(model, trace, 1, varName);
                }
                // After plotting, the trace, the time panning and the value range are updated with
                // the same point.
                graphWidget.plotSample(timeValue, doubleValue, trace.getProvider());
                graphWidget.updateTrace(trace, timeValue, doubleValue);
                graphWidget.updateTimePannig(timeValue);
                graphWidget.updateRange(doubleValue);
            }
        }
    }

    /**
     * Redraw stays off while the widget is excluded and the layout is redone, so the change
     * appears in one repaint.
     */
    public void setSingleChart(boolean singleChart) {
        this.singleChart = singleChart;
        getControl().setRedraw(false);
        ((GridData) graphWidget.getLayoutData()).exclude = !singleChart;
        graphWidget.setVisible(singleChart);
        ((Composite) getControl()).layout(true);
        getControl().setRedraw(true);
    }
}
