/*
 * Stand-in for Nebula visualization's org.eclipse.nebula.visualization.xygraph.figures.IAxesFactory (not served by any registry). The XY graph, a renderer,
 * is not rebuilt: it makes a graph's axes.
 */
package org.eclipse.nebula.visualization.xygraph.figures;

/** Makes the primary axes of a graph. */
public interface IAxesFactory {
	Axis createXAxis();

	Axis createYAxis();
}
