/*
 * Stand-in for draw2d's org.eclipse.draw2d.geometry.Rectangle (not served by any registry). draw2d, a renderer, is not rebuilt:
 * a rectangle.
 */
package org.eclipse.draw2d.geometry;

/** A rectangle of a figure. */
public class Rectangle {
	public int x;
	public int y;
	public int width;
	public int height;

	public Rectangle() {
	}

	public Rectangle(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
