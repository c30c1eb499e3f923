/*
 * Stand-in for Nebula visualization's org.eclipse.nebula.visualization.xygraph.figures.ZoomType (not served by any registry). The XY graph, a renderer,
 * is not rebuilt: the zoom modes.
 */
package org.eclipse.nebula.visualization.xygraph.figures;

/** What a drag on the graph does. */
public enum ZoomType {
	NONE, PANNING, ZOOM_IN, ZOOM_OUT, ZOOM_IN_HORIZONTALLY, ZOOM_OUT_HORIZONTALLY, ZOOM_IN_VERTICALLY,
	ZOOM_OUT_VERTICALLY, HORIZONTAL_ZOOM, VERTICAL_ZOOM, RUBBERBAND_ZOOM, DYNAMIC_ZOOM
}
