/*
 * Stand-in for Nebula visualization's org.eclipse.nebula.visualization.xygraph.figures.Trace (not served by any registry). The XY graph, a renderer,
 * is not rebuilt: a trace keeps its axes, data and look; its hot samples are the samples of its data provider within the x range.
 */
package org.eclipse.nebula.visualization.xygraph.figures;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.Figure;
import org.eclipse.nebula.visualization.xygraph.dataprovider.IDataProvider;
import org.eclipse.nebula.visualization.xygraph.dataprovider.ISample;
import org.eclipse.swt.graphics.Color;

/** A data series drawn on a graph. */
public class Trace extends Figure {

	public enum PointStyle {
		NONE, POINT, CIRCLE, SQUARE, DIAMOND, XCROSS, CROSS
	}

	public enum TraceType {
		SOLID_LINE, DASH_LINE, POINT, BAR, AREA, STEP_VERTICALLY, STEP_HORIZONTALLY
	}

	private final String name;
	private final Axis xAxis;
	private final Axis yAxis;
	private final IDataProvider dataProvider;
	private Color traceColor;
	private PointStyle pointStyle = PointStyle.NONE;
	private TraceType traceType = TraceType.SOLID_LINE;
	private int areaAlpha = 100;
	private int lineWidth = 1;

	public Trace(String name, Axis xAxis, Axis yAxis, IDataProvider dataProvider) {
		this.name = name;
		this.xAxis = xAxis;
		this.yAxis = yAxis;
		this.dataProvider = dataProvider;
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
}
