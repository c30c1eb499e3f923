/*
 * Stand-in for draw2d's org.eclipse.draw2d.LightweightSystem (not served by any registry). draw2d, a renderer, is not rebuilt:
 * the system shows its contents on the canvas.
 */
package org.eclipse.draw2d;

import org.eclipse.swt.widgets.Canvas;

/** Shows figures on a canvas. */
public class LightweightSystem {

	private final Canvas canvas;
	private Figure contents;

	public LightweightSystem(Canvas canvas) {
		this.canvas = canvas;
	}

	public void setContents(Figure figure) {
		contents = figure;
		if (canvas != null && !canvas.isDisposed()) {
			org.eclipse.swt.graphics.Rectangle r = canvas.getClientArea();
			figure.setBounds(new org.eclipse.draw2d.geometry.Rectangle(r.x, r.y, r.width, r.height));
		}
	}

	/**
	 * Gives the contents set last; draw2d returns its own root figure, which holds the contents.
	 */
	public Figure getRootFigure() {
		return contents;
	}
}
