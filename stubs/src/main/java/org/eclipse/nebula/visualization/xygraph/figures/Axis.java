/*
 * Stand-in for Nebula visualization's org.eclipse.nebula.visualization.xygraph.figures.Axis (not served by any registry). The XY graph, a renderer,
 * is not rebuilt: an axis keeps its settings and range and tells its listeners of range changes.
 */
package org.eclipse.nebula.visualization.xygraph.figures;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.nebula.visualization.xygraph.linearscale.LinearScale;
import org.eclipse.nebula.visualization.xygraph.linearscale.Range;

/** An axis of a graph. */
public class Axis extends LinearScale {

	private String title;
	private final boolean yAxis;
	private boolean autoScale;
	private double autoScaleThreshold;
	private boolean showMajorGrid;
	private boolean showMinorGrid;
	private boolean dashGridLine;
	private boolean primarySide = true;
	private boolean visible = true;
	private ZoomType zoomType = ZoomType.NONE;
	private final List<IAxisListener> listeners = new ArrayList<>();

	public Axis(String title, boolean yAxis) {
		this.title = title;
		this.yAxis = yAxis;
		setOrientation(yAxis ? Orientation.VERTICAL : Orientation.HORIZONTAL);
	}

	public boolean isYAxis() {
		return yAxis;
	}

	public void addListener(IAxisListener listener) {
		listeners.add(listener);
	}

	@Override
	public void setRange(double lower, double upper) {
		Range old = getRange();
		super.setRange(lower, upper);
		for (IAxisListener l : new ArrayList<>(listeners)) {
			l.axisRangeChanged(this, old, getRange());
		}
	}

	public void setTitle(String title) {
		String old = this.title;
		this.title = title;
		for (IAxisListener l : new ArrayList<>(listeners)) {
			l.axisTitleChanged(this, old, title);
		}
	}

	public String getTitle() {
		return title;
	}

	public void setAutoScale(boolean autoScale) {
		boolean old = this.autoScale;
		this.autoScale = autoScale;
		for (IAxisListener l : new ArrayList<>(listeners)) {
			l.axisAutoScaleChanged(this, old, autoScale);
		}
	}

	public boolean isAutoScale() {
		return autoScale;
	}

	public void setAutoScaleThreshold(double threshold) {
		autoScaleThreshold = threshold;
	}

	public double getAutoScaleThreshold() {
		return autoScaleThreshold;
	}

	public void setShowMajorGrid(boolean show) {
		showMajorGrid = show;
	}

	public boolean isShowMajorGrid() {
		return showMajorGrid;
	}

	public void setShowMinorGrid(boolean show) {
		showMinorGrid = show;
	}

	public boolean isShowMinorGrid() {
		return showMinorGrid;
	}

	public void setDashGridLine(boolean dash) {
		dashGridLine = dash;
	}

	public boolean isDashGridLine() {
		return dashGridLine;
	}

	public void setPrimarySide(boolean primarySide) {
		this.primarySide = primarySide;
	}

	public boolean isOnPrimarySide() {
		return primarySide;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setZoomType(ZoomType zoomType) {
		this.zoomType = zoomType;
	}

	public ZoomType getZoomType() {
		return zoomType;
	}
}
