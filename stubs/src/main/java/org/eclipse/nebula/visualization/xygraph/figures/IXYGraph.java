/*
 * Stand-in for Nebula visualization's org.eclipse.nebula.visualization.xygraph.figures.IXYGraph (not served by any registry). The XY graph, a renderer,
 * is not rebuilt: a graph's contract.
 */
package org.eclipse.nebula.visualization.xygraph.figures;

/** An XY graph. */
public interface IXYGraph {
	Axis getPrimaryXAxis();

	Axis getPrimaryYAxis();

	PlotArea getPlotArea();

	void setZoomType(ZoomType zoomType);
}
