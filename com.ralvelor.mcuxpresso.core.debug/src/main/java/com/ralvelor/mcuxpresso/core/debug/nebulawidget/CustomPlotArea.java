package com.ralvelor.mcuxpresso.core.debug.nebulawidget;

import com.ralvelor.mcuxpresso.core.debug.Messages;
import com.ralvelor.mcuxpresso.core.debug.ui.StatusLine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseListener;
import org.eclipse.draw2d.MouseMotionListener;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.nebula.visualization.xygraph.dataprovider.ISample;
import org.eclipse.nebula.visualization.xygraph.dataprovider.Sample;
import org.eclipse.nebula.visualization.xygraph.figures.IXYGraph;
import org.eclipse.nebula.visualization.xygraph.figures.PlotArea;
import org.eclipse.nebula.visualization.xygraph.figures.Trace;
import org.eclipse.nebula.visualization.xygraph.util.XYGraphMediaFactory;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;

/**
 * Class which handles various features of graph plot area
 *
 */
public class CustomPlotArea extends PlotArea
{
    /**
     * Alpha is on a 0–255 scale, so the measurement band is drawn at about a quarter opacity and
     * the plot stays visible through it.
     */
    private static final int ALPHA_BLEND = 64;
    /** measurement type - null means disabled, default behavior is used, drawing point by point etc */
    protected MeasurementType measureType = null;

    /** point representing beginning and end of area where statistics is calculated */
    protected Point start, end;

    /** measurement called value */
    protected double measuredValue = 0;

    /** measurement called value label */
    protected String measuredValueLabel;

    /** measurement started and mouse button is being pressed */
    protected boolean armedMeasure = false;

    /** helper variables related to measurement */
    private double startMeasure, stopMeasure;

    /** revert background color for measurement (for better visibility) */
    private Color revertBackColor;

    /**
     * Callback to parent, used to communicate with status line encapsulating {@link CustomXYGraph} object which contains
     * this {@link CustomPlotArea} object
     */
    protected StatusLine.IStatusLineCallBack statusLineCallBack;

    /**
     * This must be set before any mouse events arrive. Dragging, releasing, moving and exiting all
     * call it with no null check.
     */
    public void setStatusLineCallBack(StatusLine.IStatusLineCallBack statusLineCallBack)
    {
        this.statusLineCallBack = statusLineCallBack;
    }

    /**
     * @param xyGraph
     */
    public CustomPlotArea(IXYGraph xyGraph)
    {
        super(xyGraph);
        addMeasurementListener();
        addMouseHoverListener();
    }

    /**
     * Adds {@link MouseMotionListener} and {@link MouseListener} to handle required user interaction with plot.
     * Both are registered as "auxilliary" listeners.
     */
    protected void addMeasurementListener()
    {
        MeasurementMouseListener auxilliaryListener = new MeasurementMouseListener();
        addAuxilliaryClickListener(auxilliaryListener);
        addAuxilliaryMotionListener(auxilliaryListener);
    }

    @Override
    protected void paintClientArea(Graphics graphics)
    {
        super.paintClientArea(graphics);
        // The band is drawn only while both corners exist. A press clears end, and
        // clearMeasurement clears both.
        if (measureType != null && end != null && start != null)
        {
            if (getBackgroundColor() != null)
            {
                // The inverted colour is recomputed on every paint so it follows background
                // changes. With no background, the last computed colour is reused.
                revertBackColor();
            }
            graphics.setLineStyle(SWT.LINE_DOT);
            graphics.setLineWidth(1);
            // draw rectangle
            int oldAlpha = graphics.getAlpha();
            // Alpha is lowered only for the fill and then restored, so later painting is not made
            // translucent.
            graphics.setAlpha(ALPHA_BLEND);
            graphics.setBackgroundColor(revertBackColor);
            // Horizontal mode spans top to bottom edge between two snapped x pixels. Vertical mode
            // spans left to right edge between two snapped y pixels.
            graphics.fillRectangle(start.x, start.y, end.x - start.x, end.y - start.y);
            graphics.setAlpha(oldAlpha);
        }
    }

    /**
     * Revert background color (based on its RGB values) to show rectangle area
     */
    private void revertBackColor()
    {
        RGB backRGB = getBackgroundColor().getRGB();
        // Each channel is inverted. For example, white (255,255,255) becomes black (0,0,0), and
        // (30,40,50) becomes (225,215,205).
        revertBackColor = XYGraphMediaFactory.getInstance().getColor(255 - backRGB.red, 255 - backRGB.green,
            255 - backRGB.blue);
    }

    /**
     * Sets measurement type and the cursor belonging to it.
     *
     * @param measureType
     */
    public void setMeasurementType(MeasurementType measureType)
    {
        this.measureType = measureType;
        // measureType must not be null here because its cursor is read. Use resetMeasurement to
        // turn measuring off.
        this.setCursor(measureType.getCursor());
    }

    public MeasurementType getMeasurementType()
    {
        return this.measureType;
    }
    protected String getMeasurementText()
    {
        return Messages.StatusLineMeasuredValue;
    }


    /**
     * Handles event regarding measurement
     *
     *
     */
    public class MeasurementMouseListener implements MouseMotionListener, MouseListener
    {
        @Override
        public void mousePressed(MouseEvent event)
        {
            if (measureType == null)
            {
                return;
            }
            // Each press starts a new measurement, so values left from the previous gesture are
            // reset.
            armedMeasure = true;
            measuredValue = 0;
            stopMeasure = 0;
            switch (measureType)
            {
                case HORIZONTAL_MEASUREMENT:
                    double snappedXLocation = getClosestXLocation(event.getLocation().x);
                    // -1 means no nearest sample could be chosen. The press is then disarmed, and
                    // drags and the release are ignored.
                    if (snappedXLocation == -1)
                    { // invalid start point, end measurement
                        start = null;
                        armedMeasure = false;
                        break;
                    }
                    // The start corner sits on the top edge and the end corner on the bottom edge,
                    // so the band covers the full plot height.
                    start = new Point(getXValueOnArea(snappedXLocation), bounds.y);
                    startMeasure = snappedXLocation;
                    break;
                case VERTICAL_MEASUREMENT:
                    double snappedYLocation = getClosestYLocation(event.getLocation().y);
                    if (snappedYLocation == -1)
                    { // invalid start point, end measurement
                        start = null;
                        armedMeasure = false;
                        break;
                    }
                    // The start corner sits on the left edge and the end corner on the right edge,
                    // so the band covers the full plot width.
                    start = new Point(bounds.x, getYValueOnArea(snappedYLocation));
                    startMeasure = snappedYLocation;
                    break;
                default:
                    break;
            }
            // Clearing end hides the previous band until the first drag supplies a new corner.
            end = null;
        }

        @Override
        public void mouseDragged(MouseEvent event)
        {
            if (!armedMeasure || measureType == null)
            {
                return;
            }
            switch (measureType)
            {
                case HORIZONTAL_MEASUREMENT:
                    mouseDraggedHorizontally(event);
                    break;
                case VERTICAL_MEASUREMENT:
                    double snappedYLocation = getClosestYLocation(event.getLocation().y);

                    // An unsnappable drag point drops start and disarms, so the band disappears
                    // and later drags and the release are ignored.
                    if (snappedYLocation == -1)
                    { // invalid drag end point, end measurement
                        start = null;
                        armedMeasure = false;
                        break;
                    }
                    stopMeasure = snappedYLocation;
                    end = new Point(bounds.x + bounds.width, getYValueOnArea(snappedYLocation));
                    measuredValue = Math.abs(stopMeasure - startMeasure);
                    // The vertical label formats the plain difference between the two snapped Y
                    // values.
                    measuredValueLabel = getXYGraph().getPrimaryYAxis().format(measuredValue);
                    break;

                default:
                    break;
            }

            // The status line gets the latest label on every armed drag.
            statusLineCallBack.updateXLabel(getMeasurementText() + measuredValueLabel);
            // A repaint is needed so paintClientArea redraws the band at the new end corner.
            repaint();
        }

        /**
         * Horizontal measurement handler called from mouse "draged" event
         *
         * @param event
         */
        protected void mouseDraggedHorizontally(MouseEvent event)
        {
            double snappedXLocation = getClosestXLocation(event.getLocation().x);

            // Disarming here makes the block below skip, and later drags and the release return
            // early.
            if (snappedXLocation == -1)
            { // invalid drag end point, end measurement
                end = null;
                armedMeasure = false;
            }
            if (armedMeasure)
            {
                stopMeasure = snappedXLocation;
                end = new Point(getXValueOnArea(snappedXLocation), bounds.y + bounds.height);
                measuredValue = Math.abs(stopMeasure - startMeasure);
                // The width is shifted by the axis lower bound before formatting. For example,
                // samples at 2.0 and 5.5 with lower bound 1.0 format the value 4.5.
                measuredValueLabel = getXYGraph().getPrimaryXAxis()
                    .format(measuredValue + getXYGraph().getPrimaryXAxis().getRange().getLower());
            }
        }

        /**
         * Default value filler for {@link MouseListener} used.
         *
         * @param event
         */
        @Override
        public void mouseDoubleClicked(MouseEvent event)
        {
        }

        /**
         * Default value filler for {@link MouseMotionListener} used.
         *
         * @param event
         */
        @Override
        public void mouseMoved(MouseEvent event)
        {
        }

        /**
         * Default value filler for {@link MouseMotionListener} used.
         *
         * @param event
         */
        @Override
        public void mouseEntered(MouseEvent event)
        {
        }

        /**
         * Default value filler for {@link MouseMotionListener} used.
         *
         * @param event
         */
        @Override
        public void mouseExited(MouseEvent event)
        {
        }

        /**
         * Default value filler for {@link MouseMotionListener} used.
         *
         * @param event
         */
        @Override
        public void mouseHover(MouseEvent event)
        {
        }

        @Override
        public void mouseReleased(org.eclipse.draw2d.MouseEvent event)
        {
            if (!armedMeasure)
            {
                return;
            }
            // A press that was never followed by a valid drag has no end, so nothing is measured
            // on release.
            if (start == null || end == null || measureType == null)
            {
                return;
            }

            armedMeasure = false;

            switch (measureType)
            {
                case HORIZONTAL_MEASUREMENT:
                    // The release point is snapped again, so the final band ends at the sample
                    // nearest the release rather than the last drag position.
                    double snappedXLocation = getClosestXLocation(event.getLocation().x);
                    if (snappedXLocation == -1)
                    {// invalid drag end point, end measurement
                        end = null;
                        armedMeasure = false;
                        break;
                    }
                    stopMeasure = snappedXLocation;
                    end = new Point(getXValueOnArea(snappedXLocation), bounds.y + bounds.height);
                    measuredValue = Math.abs(stopMeasure - startMeasure);
                    measuredValueLabel = getXYGraph().getPrimaryXAxis()
                        .format(measuredValue + getXYGraph().getPrimaryXAxis().getRange().getLower());
                    break;
                case VERTICAL_MEASUREMENT:
                    double snappedYLocation = getClosestYLocation(event.getLocation().y);
                    if (snappedYLocation == -1)
                    { // invalid drag end point, end measurement
                        start = null;
                        armedMeasure = false;
                        break;
                    }
                    stopMeasure = snappedYLocation;
                    end = new Point(bounds.x + bounds.width, getYValueOnArea(snappedYLocation));
                    measuredValue = Math.abs(stopMeasure - startMeasure);
                    measuredValueLabel = getXYGraph().getPrimaryYAxis().format(measuredValue);
                    break;

                default:
                    break;
            }

            // The band stays on screen after release until clearMeasurement or resetMeasurement
            // removes it.
            statusLineCallBack.updateXLabel(getMeasurementText() + measuredValueLabel);

        }
    }

    /**
     * Add mouse hover listener
     */
    private void addMouseHoverListener()
    {
        addAuxilliaryMotionListener(new MouseMotionListener()
        {

            @Override
            public void mouseMoved(MouseEvent event)
            {
                // In measurement mode the status line shows the measured value, so cursor tracking
                // must not overwrite it.
                if (measureType == MeasurementType.HORIZONTAL_MEASUREMENT
                    || measureType == MeasurementType.VERTICAL_MEASUREMENT)
                {
                    return;
                }
                updateStatus(event);
            }

            @Override
            public void mouseHover(MouseEvent event)
            {
            }

            @Override
            public void mouseExited(MouseEvent event)
            {
                if (measureType == MeasurementType.HORIZONTAL_MEASUREMENT
                    || measureType == MeasurementType.VERTICAL_MEASUREMENT)
                {
                    return;
                }
                // Labels are cleared on exit only outside measurement mode, so a measured value
                // survives the mouse leaving the plot.
                statusLineCallBack.clearLabels();
            }

            @Override
            public void mouseEntered(MouseEvent e)
            {
            }

            @Override
            public void mouseDragged(MouseEvent e)
            {
            }
        });
    }

    /**
     * Provides closest Y axis location (Y axis location of closest ploted sample)
     *
     * @param mouseYLocation
     * @return
     */
    protected double getClosestYLocation(int mouseYLocation)
    {
        // Hot samples of every trace are merged. The mouse value is inserted as a probe and sorted
        // in, and its neighbours are the nearest samples below and above.
        List<ISample> plottedSamples = new ArrayList<>();

        List<Trace> traceList = getTraceList();
        Iterator<Trace> traceIt = traceList.iterator();
        while (traceIt.hasNext())
        { // Find closest sample
            Trace trace = traceIt.next();
            // Add new samples
            plottedSamples.addAll(trace.getHotSampleList());
        }

        double yAxisValue = getValueOnYAxis(mouseYLocation); // Y axis value
        // mouse location
        // sample
        ISample mouseLocationLample = new Sample(1000, yAxisValue);
        // The probe's X of 1000 has no effect because only Y values are compared.
        plottedSamples.add(mouseLocationLample);
        // Collections.sort is stable and the probe is appended last, so it lands after samples
        // with an equal Y. An exact match then becomes the left neighbour at distance 0.
        Collections.sort(plottedSamples, Comparator.comparingDouble(ISample::getYValue));
        int mouseLocIndex = plottedSamples.indexOf(mouseLocationLample); // current mouse location
        // index
        ISample rightSample = null, leftSample = null;
        double rightDistance = Double.MAX_VALUE, leftDistance = Double.MAX_VALUE;
        if (mouseLocIndex + 1 < plottedSamples.size())
        {
            rightSample = plottedSamples.get(mouseLocIndex + 1);
            rightDistance = rightSample.getYValue() - yAxisValue;
        }
        if (mouseLocIndex > 0)
        {
            leftSample = plottedSamples.get(mouseLocIndex - 1);
            leftDistance = yAxisValue - leftSample.getYValue();
        }

        // Equal distances to both neighbours return -1, and so do no samples at all, because both
        // distances stay at MAX_VALUE.
        if (rightSample != null && rightDistance < leftDistance)
        {
            return rightSample.getYValue();
        }
        if (leftSample != null && leftDistance < rightDistance)
        {
            return leftSample.getYValue();
        }
        return -1;
    }

    /**
     * Provides closest X axis location (X axis location of closest ploted sample)
     *
     * @param mouseXLocation
     * @return
     */
    protected double getClosestXLocation(int mouseXLocation)
    {
        // This is the same probe-and-neighbour search as getClosestYLocation, done along X.
        List<ISample> plottedSamples = new ArrayList<>();

        List<Trace> traceList = getTraceList();
        Iterator<Trace> traceIt = traceList.iterator();
        while (traceIt.hasNext())
        { // Find closest sample
            Trace trace = traceIt.next();
            // Add new samples
            plottedSamples.addAll(trace.getHotSampleList());
        }

        double xAxisValue = getValueOnXAxis(mouseXLocation); // X axis value

        // mouse location
        // sample
        ISample mouseLocationSample = new Sample(xAxisValue, 0);
        // The probe's Y of 0 has no effect because only X values are compared.
        plottedSamples.add(mouseLocationSample);
        Collections.sort(plottedSamples, Comparator.comparingDouble(ISample::getXValue));
        int mouseLocIndex = plottedSamples.indexOf(mouseLocationSample); // current mouse location
        // index
        ISample rightSample = null, leftSample = null;
        double rightDistance = Double.MAX_VALUE, leftDistance = Double.MAX_VALUE;
        if (mouseLocIndex + 1 < plottedSamples.size())
        { // mouse location is not last - distance to right neighbor is measured
            rightSample = plottedSamples.get(mouseLocIndex + 1);
            rightDistance = rightSample.getXValue() - xAxisValue;
        }
        if (mouseLocIndex > 0)
        { // mouse location is not first - distance to left neighbor is measured
            leftSample = plottedSamples.get(mouseLocIndex - 1);
            leftDistance = xAxisValue - leftSample.getXValue();
        }

        if (rightSample != null && rightDistance < leftDistance)
        { // mouse location is closer to right neighbor
            return rightSample.getXValue();
        }
        if (leftSample != null && leftDistance < rightDistance)
        {// mouse location is closer to left neighbor
            return leftSample.getXValue();
        }
        // A point exactly midway between two samples, or a plot with no samples, gives -1.
        return -1;

    }

    /**
     * Get X axis value from horizontal mouse position
     *
     * @param pos
     * @return
     */
    protected double getValueOnXAxis(double pos)
    {
        // X axis range
        int xMinArea = bounds.x;
        // This is a linear map from pixel to axis value. For example, with bounds.x=10, width=200
        // and range 0..100, pixel 110 gives (100/200)*(110-10)+0 = 50.
        int xMaxArea = bounds.x + bounds.width;
        double xMinRange = getXYGraph().getPrimaryXAxis().getRange().getLower();
        double xMaxRange = getXYGraph().getPrimaryXAxis().getRange().getUpper();
        // Calculate value

        return ((xMaxRange - xMinRange) / (xMaxArea - xMinArea)) * (pos - xMinArea) + xMinRange;
    }

    /**
     * Get horizontal position from X axis value
     *
     * @param xPos
     * @return
     */
    private double getXValueOnArea(double xPos)
    {
        // X axis range
        int xMinArea = bounds.x;
        // This is the inverse of getValueOnXAxis. With the same numbers, value 50 gives
        // (200/100)*(50-0)+10 = 110.
        int xMaxArea = bounds.x + bounds.width;
        double xMinRange = getXYGraph().getPrimaryXAxis().getRange().getLower();
        double xMaxRange = getXYGraph().getPrimaryXAxis().getRange().getUpper();
        // Calculate horizontal position
        return ((xMaxArea - xMinArea) / (xMaxRange - xMinRange)) * (xPos - xMinRange) + xMinArea;
    }

    /**
     * Get Y axis value from vertical mouse position
     *
     * @param pos
     * @return
     */
    protected double getValueOnYAxis(int pos)
    {
        // Y axis range
        int yMinArea = bounds.y + bounds.height;
        // Pixel y grows downward, so the axis minimum maps to the bottom edge. For example, with
        // bounds.y=20, height=100 and range 0..10, pixel 70 gives (10/-100)*(70-120)+0 = 5.
        int yMaxArea = bounds.y;
        double yMinRange = getXYGraph().getPrimaryYAxis().getRange().getLower();
        double yMaxRange = getXYGraph().getPrimaryYAxis().getRange().getUpper();
        // Calculate value
        return ((yMaxRange - yMinRange) / (yMaxArea - yMinArea)) * (pos - yMinArea) + yMinRange;
    }

    /**
     * Get vertical position from Y axis value
     *
     * @param yPos
     * @return
     */
    private double getYValueOnArea(double yPos)
    {
        // Y axis range
        int yMinArea = bounds.y + bounds.height;
        // This is the inverse of getValueOnYAxis. With the same numbers, value 5 gives
        // (-100/10)*(5-0)+120 = 70.
        int yMaxArea = bounds.y;
        double yMinRange = getXYGraph().getPrimaryYAxis().getRange().getLower();
        double yMaxRange = getXYGraph().getPrimaryYAxis().getRange().getUpper();
        // Calculate vertical position
        return ((yMaxArea - yMinArea) / (yMaxRange - yMinRange)) * (yPos - yMinRange) + yMinArea;
    }

    /**
     * resets measurement mode to default
     *
     */
    public void resetMeasurement()
    {
        // Setting measureType to null restores normal cursor tracking in the hover listener and
        // stops mouse presses from arming.
        this.measureType = null;
        clearMeasurement();
    }

    /**
     * resets measured object (shadow rectangle)
     *
     */
    public void clearMeasurement()
    {
        start = null;
        end = null;
        repaint();
    }

    /**
     * Updates status line
     *
     * @param event
     */
    protected void updateStatus(MouseEvent event)
    {
        String xPosition = getXYGraph().getPrimaryXAxis().format(getValueOnXAxis(event.x));
        String yPosition = getXYGraph().getPrimaryYAxis().format(getValueOnYAxis(event.y));
        // The primary X axis must be an AbstractTimeAxis, or this cast throws ClassCastException
        // on every mouse move.
        AbstractTimeAxis timeAxis = (AbstractTimeAxis) getXYGraph().getPrimaryXAxis();
        String time = timeAxis.formatToTime(getValueOnXAxis(event.x)).toString();

        // An empty formatted value blanks the label instead of showing the caption with nothing
        // after it.
        if (!xPosition.isEmpty())
        {
            String message = NLS.bind(Messages.StatusLineXAxisPosition, xPosition, time);
            statusLineCallBack.updateXLabel(message);
        }
        else
        {
            statusLineCallBack.updateXLabel(""); //$NON-NLS-1$
        }

        if (!yPosition.isEmpty())
        {
            statusLineCallBack.updateYLabel(Messages.StatusLineYAxisPosition + yPosition);
        }
        else
        {
            statusLineCallBack.updateYLabel(""); //$NON-NLS-1$
        }
    }
}
