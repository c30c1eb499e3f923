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
	protected final List<IAxisListener> listeners = new ArrayList<>();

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
		// Only this field changes: unlike Draw2d's Figure.setVisible, this neither repaints nor
		// revalidates the figure.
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

	private IXYGraph xyGraph;
	private boolean showMaxLabel = true;
	private boolean showMinLabel = true;
	private org.eclipse.swt.graphics.Color majorGridColor;
	private org.eclipse.swt.graphics.Color minorGridColor;

	public void setXYGraph(IXYGraph xyGraph) {
		this.xyGraph = xyGraph;
	}

	public IXYGraph getXYGraph() {
		return xyGraph;
	}

	public void setRange(Range range) {
		setRange(range.getLower(), range.getUpper());
	}

	public boolean getAutoScale() {
		return isAutoScale();
	}

	public void setShowMaxLabel(boolean show) {
		showMaxLabel = show;
	}

	public void setShowMinLabel(boolean show) {
		showMinLabel = show;
	}

	public void setMajorGridColor(org.eclipse.swt.graphics.Color color) {
		majorGridColor = color;
	}

	public void setMinorGridColor(org.eclipse.swt.graphics.Color color) {
		minorGridColor = color;
	}

	/**
	 * @return the range of the values of the graph's traces on this axis, or null without data
	 */
	public Range getTraceDataRange() {
		if (xyGraph == null) {
			return null;
		}
		double lo = Double.MAX_VALUE;
		double hi = -Double.MAX_VALUE;
		for (Trace trace : xyGraph.getPlotArea().getTraceList()) {
			if ((isYAxis() ? trace.getYAxis() : trace.getXAxis()) != this || trace.getDataProvider() == null) {
				continue;
			}
			for (int i = 0; i < trace.getDataProvider().getSize(); i++) {
				double v = isYAxis() ? trace.getDataProvider().getSample(i).getYValue()
						: trace.getDataProvider().getSample(i).getXValue();
				lo = Math.min(lo, v);
				hi = Math.max(hi, v);
			}
		}
		return lo <= hi ? new Range(lo, hi) : null;
	}

	/**
	 * Sets the range to the traces' data when auto scale is on or force is set.
	 *
	 * @return whether the range changed
	 */
	public boolean performAutoScale(boolean force) {
		if (!force && !isAutoScale()) {
			return false;
		}
		Range data = getTraceDataRange();
		// The stored auto scale threshold is never read here, so any change in the data's extent
		// resets the range to exactly that extent; Nebula's Axis uses the threshold to decide when
		// a rescale is due.
		if (data == null || (data.getLower() == min && data.getUpper() == max)) {
			return false;
		}
		setRange(data.getLower(), data.getUpper() == data.getLower() ? data.getLower() + 1 : data.getUpper());
		return true;
	}

	/**
	 * Moves the range temp by t1 - t2.
	 */
	protected void pan(Range temp, double t1, double t2) {
		setRange(temp.getLower() + t1 - t2, temp.getUpper() + t1 - t2);
	}

	/**
	 * @return the pixel position of the value on this axis, relative to the axis' bounds when
	 *         relative is set
	 */
	public int getValuePosition(double value, boolean relative) {
		double span = max - min == 0 ? 1 : max - min;
		int pos;
		if (isYAxis()) {
			pos = (int) Math.round(bounds.height - (value - min) / span * bounds.height);
			return relative ? pos : bounds.y + pos;
		}
		pos = (int) Math.round((value - min) / span * bounds.width);
		return relative ? pos : bounds.x + pos;
	}

	/** Tells the listeners that the axis was revalidated. */
	protected void fireRevalidated() {
		for (IAxisListener l : new ArrayList<>(listeners)) {
			l.axisRevalidated(this);
		}
	}
}
