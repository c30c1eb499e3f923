/*
 * Stand-in for Nebula visualization's org.eclipse.nebula.visualization.xygraph.figures.IAxisListener (not served by any registry). The XY graph, a renderer,
 * is not rebuilt: the listener of an axis.
 */
package org.eclipse.nebula.visualization.xygraph.figures;

import org.eclipse.nebula.visualization.xygraph.linearscale.Range;
import org.eclipse.swt.graphics.Color;

/** Told of the changes of an axis. */
public interface IAxisListener {
	void axisRevalidated(Axis axis);

	void axisRangeChanged(Axis axis, Range oldRange, Range newRange);

	void axisForegroundColorChanged(Axis axis, Color oldColor, Color newColor);

	void axisTitleChanged(Axis axis, String oldTitle, String newTitle);

	void axisAutoScaleChanged(Axis axis, boolean oldAutoScale, boolean newAutoScale);

	void axisLogScaleChanged(Axis axis, boolean old, boolean logScale);
}
