/*
 * Stand-in for Nebula visualization's org.eclipse.nebula.visualization.xygraph.figures.Trace (not served by any registry). The XY graph, a renderer,
 * is not rebuilt: a trace keeps its axes, data and look; its hot samples are the samples of its data provider within the x range.
 * As the data changes, its axes whose auto scale is on take the range of the data.
 */
package org.eclipse.nebula.visualization.xygraph.figures;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.Figure;
import org.eclipse.nebula.visualization.xygraph.dataprovider.CircularBufferDataProvider;
import org.eclipse.nebula.visualization.xygraph.dataprovider.IDataProvider;
import org.eclipse.nebula.visualization.xygraph.dataprovider.IDataProviderListener;
import org.eclipse.nebula.visualization.xygraph.dataprovider.ISample;
import org.eclipse.swt.graphics.Color;

/** A data series drawn on a graph. */
public class Trace extends Figure implements IDataProviderListener {

	public enum PointStyle {
		NONE, POINT, CIRCLE, SQUARE, DIAMOND, XCROSS, CROSS
	}

	public enum TraceType {
		SOLID_LINE, DASH_LINE, POINT, BAR, AREA, STEP_VERTICALLY, STEP_HORIZONTALLY
	}

	private String name;
	private final Axis xAxis;
	private final Axis yAxis;
	private final IDataProvider dataProvider;
	private Color traceColor;
	private PointStyle pointStyle = PointStyle.NONE;
	private TraceType traceType = TraceType.SOLID_LINE;
	private int areaAlpha = 100;
	private int lineWidth = 1;

	public enum ErrorBarType {
		NONE, PLUS, MINUS, BOTH
	}

	private boolean errorBarEnabled;
	private boolean drawYErrorInArea;
	private Color errorBarColor;
	private ErrorBarType xErrorBarType = ErrorBarType.NONE;
	private ErrorBarType yErrorBarType = ErrorBarType.NONE;
	private boolean antiAliasing = true;

	public Trace(String name) {
		this(name, null, null, null);
	}

	public Trace(String name, Axis xAxis, Axis yAxis, IDataProvider dataProvider) {
		this.name = name;
		this.xAxis = xAxis;
		this.yAxis = yAxis;
		this.dataProvider = dataProvider;
		// Only a CircularBufferDataProvider gets this trace as a listener, so changes in any other
		// provider never reach dataChanged and never auto-scale the axes; Nebula's Trace registers
		// with whatever provider it is given.
		if (dataProvider instanceof CircularBufferDataProvider) {
			((CircularBufferDataProvider) dataProvider).addDataProviderListener(this);
		}
	}

	@Override
	public void dataChanged(IDataProvider provider) {
		for (Axis axis : new Axis[] { xAxis, yAxis }) {
			if (axis != null) {
				axis.performAutoScale(false);
			}
		}
	}

	public String getName() {
		return name;
	}

	public Axis getXAxis() {
		return xAxis;
	}

	public Axis getYAxis() {
		return yAxis;
	}

	public IDataProvider getDataProvider() {
		return dataProvider;
	}

	public Color getTraceColor() {
		return traceColor;
	}

	public void setTraceColor(Color color) {
		traceColor = color;
	}

	public void setPointStyle(PointStyle style) {
		pointStyle = style;
	}

	public PointStyle getPointStyle() {
		return pointStyle;
	}

	public void setTraceType(TraceType type) {
		traceType = type;
	}

	public TraceType getTraceType() {
		return traceType;
	}

	public void setAreaAlpha(int alpha) {
		areaAlpha = alpha;
	}

	public int getAreaAlpha() {
		return areaAlpha;
	}

	public void setLineWidth(int width) {
		lineWidth = width;
	}

	public int getLineWidth() {
		return lineWidth;
	}

	/** @return the samples shown: those within the x axis range */
	public List<ISample> getHotSampleList() {
		List<ISample> hot = new ArrayList<>();
		for (int i = 0; i < dataProvider.getSize(); i++) {
			ISample s = dataProvider.getSample(i);
			if (s.getXValue() >= xAxis.getRange().getLower() && s.getXValue() <= xAxis.getRange().getUpper()) {
				hot.add(s);
			}
		}
		return hot;
	}

	/** Renames the trace; the boolean (whether the legend follows) has no legend to act on here. */
	public void setName(String name, boolean updateLegend) {
		this.name = name;
	}

	public void setErrorBarEnabled(boolean enabled) {
		errorBarEnabled = enabled;
	}

	public boolean isErrorBarEnabled() {
		return errorBarEnabled;
	}

	public void setDrawYErrorInArea(boolean drawYErrorInArea) {
		this.drawYErrorInArea = drawYErrorInArea;
	}

	public void setErrorBarColor(Color color) {
		errorBarColor = color;
	}

	public Color getErrorBarColor() {
		return errorBarColor;
	}

	public void setXErrorBarType(ErrorBarType type) {
		xErrorBarType = type;
	}

	public void setYErrorBarType(ErrorBarType type) {
		yErrorBarType = type;
	}

	public ErrorBarType getYErrorBarType() {
		return yErrorBarType;
	}

	public void setAntiAliasing(boolean antiAliasing) {
		this.antiAliasing = antiAliasing;
	}

	/** Draws one segment of the trace in its colour and width. */
	public void drawLine(org.eclipse.draw2d.Graphics graphics, org.eclipse.draw2d.geometry.Point p1, org.eclipse.draw2d.geometry.Point p2) {
		graphics.setForegroundColor(traceColor);
		graphics.setLineWidth(lineWidth);
		graphics.drawLine(p1, p2);
	}

	/** Frees the trace; it holds no system resources. */
	public void dispose() {
		removeAll();
	}
}
