/*
 * Stand-in for draw2d's org.eclipse.draw2d.MouseEvent (not served by any registry). draw2d, a renderer, is not rebuilt:
 * a mouse event on a figure.
 */
package org.eclipse.draw2d;

import org.eclipse.draw2d.geometry.Point;

/** A mouse event on a figure. */
public class MouseEvent {
	public int x;
	public int y;
	public int button;
	public int stateMask;
	private boolean consumed;

	public MouseEvent(int x, int y, int button, int stateMask) {
		this.x = x;
		this.y = y;
		this.button = button;
		this.stateMask = stateMask;
	}

	public Point getLocation() {
		return new Point(x, y);
	}

	public void consume() {
		consumed = true;
	}

	public boolean isConsumed() {
		return consumed;
	}
}
