/*
 * Draws a chart trace as polylines of screen points built from the hot sample list. The line is
 * broken into separate segments wherever two consecutive samples are further apart on X than ten
 * times the configured sample spacing. Step mode optionally inserts staircase corners between
 * samples. A permanent-hidden flag overrides both visibility requests and painting. The sample
 * spacing and step mode are set from outside and read on every paint; if sampleDiff is left at
 * zero, any positive X gap splits the line.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.power;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.nebula.visualization.xygraph.dataprovider.CircularBufferDataProvider;
import org.eclipse.nebula.visualization.xygraph.dataprovider.IDataProvider;
import org.eclipse.nebula.visualization.xygraph.dataprovider.ISample;
import org.eclipse.nebula.visualization.xygraph.figures.Axis;
import org.eclipse.nebula.visualization.xygraph.figures.NoRepeatsPointsList;
import org.eclipse.nebula.visualization.xygraph.figures.Trace;
import org.eclipse.swt.SWT;

public class PowerTrace extends Trace {

	/**
	 * Multiplier on sampleDiff giving the X gap beyond which the line is broken; for example, a
	 * sampleDiff of 0.001 breaks the line at gaps over 0.01.
	 */
	private static final int NO_MAX_MISSING_SAMPLES = 10;
	private String measurementUnit = "";
	/**
	 * When true, setVisible can only hide the trace and paint draws nothing.
	 */
	private boolean isPermanentlyHidden;
	/**
	 * Expected X distance between consecutive samples; it stays 0 until setSampleDiff is called.
	 */
	private double sampleDiff;
	private boolean traceStepVertically;
	
	public interface IPowerTraceFactory {
		public PowerTrace createTrace(String name, Axis xAxis, Axis yAxis,
				CircularBufferDataProvider dataProvider);		
	}

	public PowerTrace(String name) {
		super(name);
		traceStepVertically = false;
	}
	
	public PowerTrace(String name,Axis xAxis, Axis yAxis,IDataProvider dataProvider) {
		super(name,xAxis,yAxis,dataProvider);
	}

	public String getMeasurementUnit() {
		return measurementUnit;
	}

	public void setMeasurementUnit(String measurementUnit) {
		this.measurementUnit = measurementUnit;
	}
	
	public boolean isPermanentlyHidden() {
		return isPermanentlyHidden;
	}

	public void setIsPermanentlyHidden(boolean isPermanentlyHidden) {
		this.isPermanentlyHidden = isPermanentlyHidden;
	}

	@Override
	public void setVisible(boolean visible) {
		// Combines the request with the permanent flag, so setVisible(true) on a permanently
		// hidden trace still hides it.
		super.setVisible( visible && !isPermanentlyHidden());
	}

	@Override
	public void paint(Graphics graphics) {
		// Checked here too, because setIsPermanentlyHidden does not change the current visibility.
		if (!isPermanentlyHidden()){
			super.paint(graphics);
		}
	}

	private void drawPolyLine(Graphics graphics, PointList pointList) {
		// pushState/popState keep the trace colour from leaking into later drawing on the same
		// Graphics.
		graphics.pushState();
		graphics.setForegroundColor(getTraceColor());
		graphics.drawPolyline(pointList);
		graphics.popState();
	}

	@Override
	protected void paintFigure(Graphics graphics) {
		// The superclass paint runs first, so the polylines below are drawn on top of it.
		super.paintFigure(graphics);
		NoRepeatsPointsList list = new NoRepeatsPointsList();
		ISample prevSample = null;
		// Gap threshold; for example, a sampleDiff of 2.0 gives 20, so samples at X 100 and 125
		// start a new segment.
		double minPauseInterval = sampleDiff * NO_MAX_MISSING_SAMPLES;
		for(ISample sample: getHotSampleList()) {
			if (prevSample != null) {
				double diff = sample.getXValue() - prevSample.getXValue();
				// The points collected so far are drawn as one polyline and the list is restarted;
				// clearing prevSample keeps a step corner from bridging the gap.
				if (diff > minPauseInterval){
					drawPolyLine(graphics, list);
					list.removeAllPoints();
					prevSample = null;
				}
			}
			// Converts the sample values to pixel positions on this trace's axes.
			Point point = new Point(getXAxis().getValuePosition(sample.getXValue(), false), getYAxis().getValuePosition(sample.getYValue(), false));
			if (traceStepVertically) {
				// adds the step corner of a staircase trace: X of the previous sample, Y of the current point
				if (prevSample != null) {
					// For example, with the previous sample at x=10 and the current point at (20,
					// 5), the point (10, 5) is added before (20, 5), so the line rises vertically
					// and then runs horizontally.
					list.addPoint(getXAxis().getValuePosition(prevSample.getXValue(), false), point.y);
				}
			}
			list.addPoint(point);
			prevSample = sample;
		}
		// A single leftover point is not drawn.
		if (list.size() > 1) {
			drawPolyLine(graphics, list);
		}
	}

	/**
	 * We want to setup (lineStyle, linewidth, etc) on every repaint, which is why the procedure is
	 * pushState, setLineStyle,...,drawLine,popState
	 * Otherwise the unset attributes could be inherited from previous (outside of assumptions) drawing call
	 */
	@Override
	public void drawLine(Graphics graphics, Point p1, Point p2) {
		// The superclass drawing runs first; a 1-pixel solid line is then drawn over the same two
		// points.
		super.drawLine(graphics, p1, p2);
		graphics.pushState();
		graphics.setLineWidth(1);
		graphics.setLineStyle(SWT.LINE_SOLID);
		graphics.drawLine(p1, p2);
		graphics.popState();
	}

	/**
	 * Must be set before painting for the gap splitting to match the real sample rate.
	 */
	public void setSampleDiff(double sampleDiff) {
		this.sampleDiff = sampleDiff;
	}

	/**
	 * When true, paintFigure adds a staircase corner before each sample that follows another in
	 * the same segment.
	 */
	public void setTraceStepVertically(boolean traceStepVertically) {
		this.traceStepVertically  = traceStepVertically;
	}
	
}
