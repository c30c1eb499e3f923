/*
 * Stand-in for draw2d's org.eclipse.draw2d.geometry.Point (not served by any registry). draw2d, a renderer, is not rebuilt:
 * a point.
 */
package org.eclipse.draw2d.geometry;

/** A point of a figure. */
public class Point {
	public int x;
	public int y;

	public Point() {
	}

	public Point(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public Point(double x, double y) {
		this((int) x, (int) y);
	}
}
