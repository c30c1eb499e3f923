package com.ralvelor.mcuxpresso.swo.ui.views.interrupt;

import com.ralvelor.mcuxpresso.core.debug.nebulawidget.AbstractTimeAxis;
import com.ralvelor.mcuxpresso.core.debug.nebulawidget.GraphWidget;
import com.ralvelor.mcuxpresso.ide.theme.manager.ThemeManager;
import com.ralvelor.mcuxpresso.swo.ui.views.common.ISWOTraceGraphWidget;

import java.util.HashMap;

import org.eclipse.draw2d.LightweightSystem;
import org.eclipse.nebula.visualization.xygraph.dataprovider.CircularBufferDataProvider;
import org.eclipse.nebula.visualization.xygraph.dataprovider.Sample;
import org.eclipse.nebula.visualization.xygraph.figures.Axis;
import org.eclipse.nebula.visualization.xygraph.figures.ZoomType;
import org.eclipse.swt.widgets.Composite;

/**
 * Graph of SWO trace view. It is a 2D graph with one X axis (timestamps) and one Y axis.
 */
public class SWOTraceNebulGraphWidget extends GraphWidget implements ISWOTraceGraphWidget {

    // Interrupts by their number, with the Y index each one is mapped to.
    private HashMap<Double, InterruptData> interrupts = new HashMap<Double, InterruptData>();

    // Mapping value of thread mode.
    private final double mainMappingIndex = 0;

    // represents index of processed interrupt. Next interrupt is provided with higher index (that's why it's double)
    private double interruptIndex = 1;

    // Ruler is on the very top of the graph and is similar to xAxis.
    private Axis xRuler;

    /**
     * Construct interactive graph
     *
     * @param parent
     *            Composite element which holds this widget.
     * @param style
     *            The style of this widget.
     */
    public SWOTraceNebulGraphWidget(Composite parent, final int style) {
        super(parent, style);
    }

    /**
     * Method creates the graph and initializes it
     */
    public void createXYGraph() {
        // Order matters here. The ruler must exist before it is added as an axis and before
        // updateRulerRange sets its range. The toolbar must be connected before its panning item
        // and buttons are touched.
        LightweightSystem lws = new LightweightSystem(canvas);
        xyGraph = new SWOCustomXYGraph(statusLineCallBack, new CustomAxesFactory());
        xyGraph.setShowLegend(false);
        // zoom type is PANNING by default
        xyGraph.setZoomType(ZoomType.PANNING);

        // show primary x-axis label
        xyGraph.getPrimaryXAxis().setShowMaxLabel(true);
        // add secondary x axis as a ruler
        xRuler = CustomAxesFactory.createXRuler((AbstractTimeAxis) xyGraph.getPrimaryXAxis());
        // The ruler is a second X axis. The primary X axis is hidden in setPrimaryXAxis, so the
        // ruler is the X scale that is shown.
        xyGraph.addAxis(xRuler);
        setPrimaryXAxis();
        setPrimaryCustomYAxis();
        lws.setContents(xyGraph);

        // connect the toolbar to this graph
        graphToolbar.connectToGraph(this);
        // panning is set by default
        graphToolbar.panningItem.setSelection(true);

        addTimeZeroLabel();

        enablePanningButtons(true);
        updateRulerRange();
        setXYGraphBackgroundColor();
        setPlotAreaBackgroundColor();
    }

    /**
     * Method adds the tool-bar to the current graph main composite
     *
     * @param parent
     *            - parent composite container
     */
    protected void addToolBar(Composite parent) {
        graphToolbar = new SWOGraphToolbar(parent);
    }

    /**
     * Update scale on x-axis according to the provided timestamp
     *
     * @param timeEndValue
     *            - incoming timestamp
     */
    void updateTimePannig(double timeEndValue) {
        // we need to set the timeFrame on the X-Axis if data starts to come by the timer
        if (timeEndValue > ((SWOGraphToolbar) graphToolbar).getPanningTimeFrame()) {
            // Once the data passes one time frame, the view follows the newest sample. With a
            // frame of 10 and an end of 25, the range becomes 15..25. Before that point the range
            // is left unchanged.
            setXAxisRange(timeEndValue - ((SWOGraphToolbar) graphToolbar).getPanningTimeFrame(), timeEndValue);
        }
    }

    /**
     * The ruler always starts at 0 and is exactly as long as the panning frame, whatever range the
     * primary X axis shows.
     */
    @Override
    public void updateRulerRange() {
        // set ruler range to be the same as the panning range
        xRuler.setRange(0, ((SWOGraphToolbar) graphToolbar).getPanningTimeFrame());
    }

    /**
     * Set up x axis with custom labels and formatting
     */
    protected void setPrimaryXAxis() {
        Axis primaryXAxis = xyGraph.getPrimaryXAxis();
        primaryXAxis.setTitle("");
        primaryXAxis.setDashGridLine(false);
        primaryXAxis
        .setForegroundColor(ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.details.pane.colors.axisColor"));
        primaryXAxis
        .setMajorGridColor(ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.details.pane.colors.gridColor"));
        primaryXAxis
        .setMinorGridColor(ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.details.pane.colors.gridColor"));
        primaryXAxis.setAutoScale(true);
        // Auto scale is on only until the first interrupt sample. plotInterruptSample then turns
        // it off, and panning sets the range from there.
        primaryXAxis.setAutoScaleThreshold(0);
        primaryXAxis.setVisible(false);
    }

    /**
     * Set up a custom Y axis with interrupt labels
     */
    private void setPrimaryCustomYAxis() {

        // set some default stuff on Y axis
        CustomYAxis primaryYAxis = (CustomYAxis) ((SWOCustomXYGraph) xyGraph).getPrimaryYAxis();
        primaryYAxis.setTitle("");
        primaryYAxis.setDashGridLine(false);
        primaryYAxis.setShowMajorGrid(true);
        // A grid step of 1 gives one grid line per mapping index, which is one row per interrupt.
        primaryYAxis.setMajorGridStep(1);
        primaryYAxis.setShowMinorGrid(false);
        primaryYAxis
        .setForegroundColor(ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.details.pane.colors.axisColor"));
        primaryYAxis
        .setMajorGridColor(ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.details.pane.colors.gridColor"));
        // the initial range of y axis is set to -1..1

        primaryYAxis.setRange(-1, 1);
        primaryYAxis.setVisible(true);
        // Auto scale stays off. The range only widens through the explicit performAutoScale calls
        // in plotInterruptSample.
        primaryYAxis.setAutoScale(false);
        primaryYAxis.setAutoFormat(false);
    }

    /**
     * Method is called each time, when new interrupt or exception occurs and new sample have to be added to data
     * provider.
     *
     * @param timestamp
     * @param value
     */
    @SuppressWarnings("boxing")
    public void plotInterruptSample(double timestamp, double value, String handlerName,
            CircularBufferDataProvider traceDataProvider) {
        // check whether interrupt is in map
        if (!interrupts.containsKey(value)) {

            // for thread mode, main mapping index has to be used
            if (value == 0) {
                // This does not advance interruptIndex, so other interrupts keep rows from 1
                // upward. The map entry and the axis label carry the same name and index.
                interrupts.put(value, new InterruptData(handlerName, 0));
                ((CustomYAxis) ((SWOCustomXYGraph) xyGraph).getPrimaryYAxis()).addLabelForIndex(value,
                        new InterruptData(handlerName, 0));
            } else {
                // record new interrupt with it's index
                interrupts.put(value, new InterruptData(handlerName + " [" + Integer.toString((int) value) + "]",
                        interruptIndex));
                ((CustomYAxis) ((SWOCustomXYGraph) xyGraph).getPrimaryYAxis()).addLabelForIndex(value,
                        new InterruptData(handlerName + " [" + Integer.toString((int) value) + "]", interruptIndex));

                // Rows are handed out in order of first appearance, not by interrupt number. If
                // interrupt 15 arrives first and then 42, they get rows 1 and 2.
                interruptIndex++;
            }
            // redraw graph to see new label
            Axis primaryYAxis = xyGraph.getPrimaryYAxis();
            primaryYAxis.performAutoScale(true);
        }

        // Y Axis has to be autoscaled, when it cannot show all interrupts
        Axis primaryYAxis = xyGraph.getPrimaryYAxis();
        // This is one less than the number of entries. For example, with three entries recorded,
        // the range must hold both 2 and 0, or the axis is rescaled.
        int maxInterrupt = (interrupts.size() - 1) * 1;
        if (!(primaryYAxis.getRange().inRange(maxInterrupt, true)) || !(primaryYAxis.getRange().inRange(0, true))) {
            primaryYAxis.performAutoScale(true);
        }

        // keep track of t0, so interrupt range can be shown to X Axis
        setT0(timestamp);

        if (getPrimaryXAxis().getAutoScale()) {
            // From the first sample on, panning drives the X range instead of the data.
            getPrimaryXAxis().setAutoScale(false);
        }

        // add new sample
        traceDataProvider.addSample(new Sample(timestamp,
                interrupts.get(value).mappingIndex));

    }

    /**
     * Plots the start of an overflow event
     *
     * @param timestamp
     *            - the corresponding timestamp value
     */
    public void plotOverflowEvent(double timestamp, CircularBufferDataProvider traceDataProvider) {

        // keep track of t0, so interrupt range can be shown to X Axis
        setT0(timestamp);

        // The overflow start is drawn at interruptIndex, one above the highest row assigned so
        // far. That places it above every interrupt row.
        traceDataProvider.addSample(new Sample(timestamp, interruptIndex));
    }

    public void plotOverflowEndEvent(double timestamp, CircularBufferDataProvider traceDataProvider) {

        // keep track of t0, so interrupt range can be shown to X Axis
        setT0(timestamp);

        // The overflow end drops back to row 0, the thread mode row.
        traceDataProvider.addSample(new Sample(timestamp, 0));
    }

    /**
     * An interrupt label. Contains name of interrupt and index on y axis where is mapped.
     */
    static class InterruptData {
        String name;

        double mappingIndex;

        public InterruptData(String interruptName, double index) {
            name = interruptName;
            mappingIndex = index;
        }

        public double getMappingIndex() {
            return mappingIndex;
        }

        public String getInterruptName() {
            return name;
        }
    }

    public Axis getXRuler() {
        return xRuler;
    }

    /**
     * Clears all data from the graph
     */
    public void cleanup() {
        ((CustomXTimeAxis) xyGraph.getPrimaryXAxis()).clearT0();
        ((CustomXTimeAxis) xRuler).clearT0();
        interrupts.clear();
        // This resets to 1 so that row 0 stays reserved for thread mode. The map is emptied as
        // well, so rows are assigned afresh after a reset.
        interruptIndex = 1;
        ((CustomYAxis) ((SWOCustomXYGraph) xyGraph).getPrimaryYAxis()).cleanup();

        ((SWOGraphToolbar)graphToolbar).cleanup();
        enablePanningButtons(true);
        updateRulerRange();
    }

    public void updateZoomPannig() {
        super.updateZoomPannig();
        enablePanningButtons(true);
        updateRulerRange();
    }

    /**
     * Enable/disable panning buttons in toolbar
     *
     * @param update
     *            - by default it's true
     */
    public void enablePanningButtons(boolean update) {
        ((SWOGraphToolbar) graphToolbar).updatePanningButtons(update);
    }


    /**
     * Set t0 for all x axes
     */
    public void setT0(double t0) {
        ((CustomXTimeAxis) xyGraph.getPrimaryXAxis()).setT0(t0);
        ((CustomXTimeAxis) xRuler).setT0(t0);
    }

    public Axis getRuler() {
        return xRuler;
    }

    public SWOGraphToolbar getToolbar() {
        return (SWOGraphToolbar) graphToolbar;
    }

    protected String getTimeZero() {
        return ((AbstractTimeAxis) xyGraph.getPrimaryXAxis()).getTimeZero();
    }
}
