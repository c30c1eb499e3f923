/*
 * Stand-in for draw2d's org.eclipse.draw2d.geometry.PointList (not served by Maven Central): an
 * ordered list of points.
 */
package org.eclipse.draw2d.geometry;

import java.util.ArrayList;
import java.util.List;

public class PointList {

	protected final List<Point> points = new ArrayList<>();

	public void addPoint(Point p) {
		points.add(new Point(p.x, p.y));
	}

	public void addPoint(int x, int y) {
		addPoint(new Point(x, y));
	}

	/**
	 * Returns the stored point itself; draw2d builds a new Point on each call.
	 */
	public Point getPoint(int index) {
		return points.get(index);
	}

	public void removeAllPoints() {
		points.clear();
	}

	public int size() {
		return points.size();
	}
}
