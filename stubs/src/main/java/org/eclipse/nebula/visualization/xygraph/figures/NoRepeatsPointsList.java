/*
 * Stand-in for Nebula's org.eclipse.nebula.visualization.xygraph.figures.NoRepeatsPointsList (not
 * served by Maven Central): a point list that drops a point equal to the last one added.
 */
package org.eclipse.nebula.visualization.xygraph.figures;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;

public class NoRepeatsPointsList extends PointList {

	@Override
	public void addPoint(Point p) {
		if (size() > 0 && getPoint(size() - 1).x == p.x && getPoint(size() - 1).y == p.y) {
			return;
		}
		super.addPoint(p);
	}
}
