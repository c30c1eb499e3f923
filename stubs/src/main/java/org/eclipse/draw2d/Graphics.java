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
}
