/*
 * Stand-in for draw2d's org.eclipse.draw2d.Graphics (not served by any registry). draw2d, a renderer, is not rebuilt:
 * drawing calls only keep the graphics state.
 */
package org.eclipse.draw2d;

import org.eclipse.swt.graphics.Color;

/** Draws on a figure. */
public abstract class Graphics {

	private int alpha = 255;
	private int lineStyle;
	private int lineWidth = 1;
	private Color background;
	private Color foreground;

	public int getAlpha() {
		return alpha;
	}

	public void setAlpha(int alpha) {
		this.alpha = alpha;
	}

	public void setLineStyle(int style) {
		lineStyle = style;
	}

	public int getLineStyle() {
		return lineStyle;
	}

	public void setLineWidth(int width) {
		lineWidth = width;
	}

	public int getLineWidth() {
		return lineWidth;
	}

	public void setBackgroundColor(Color color) {
		background = color;
	}

	public Color getBackgroundColor() {
		return background;
	}

	public void setForegroundColor(Color color) {
		foreground = color;
	}

	public Color getForegroundColor() {
		return foreground;
	}

	public abstract void fillRectangle(int x, int y, int width, int height);

	public abstract void drawLine(int x1, int y1, int x2, int y2);

	public abstract void drawText(String text, int x, int y);

	private final java.util.Deque<int[]> states = new java.util.ArrayDeque<>();
	private final java.util.Deque<Color[]> colorStates = new java.util.ArrayDeque<>();

	/** Saves alpha, line style and width and the colours, for popState to bring back. */
	public void pushState() {
		states.push(new int[] { alpha, lineStyle, lineWidth });
		colorStates.push(new Color[] { background, foreground });
	}

	/** Brings back the state of the last pushState. */
	public void popState() {
		int[] s = states.pop();
		alpha = s[0];
		lineStyle = s[1];
		lineWidth = s[2];
		Color[] c = colorStates.pop();
		background = c[0];
		foreground = c[1];
	}

	public void drawLine(org.eclipse.draw2d.geometry.Point p1, org.eclipse.draw2d.geometry.Point p2) {
		drawLine(p1.x, p1.y, p2.x, p2.y);
	}

	/** Draws a line through the points in their order. */
	public void drawPolyline(org.eclipse.draw2d.geometry.PointList points) {
		// Draws the polyline as one drawLine call per segment, so a list of one point or none
		// draws nothing; draw2d hands the whole point array to one drawPolyline call.
		for (int i = 1; i < points.size(); i++) {
			drawLine(points.getPoint(i - 1), points.getPoint(i));
		}
	}
}
