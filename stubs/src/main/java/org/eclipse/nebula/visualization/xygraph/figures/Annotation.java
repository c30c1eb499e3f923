/*
 * Stand-in for Nebula visualization's org.eclipse.nebula.visualization.xygraph.figures.Annotation (not served by any registry). The XY graph, a renderer,
 * is not rebuilt: an annotation is a named label on a trace or axis.
 */
package org.eclipse.nebula.visualization.xygraph.figures;

import org.eclipse.draw2d.Figure;

/** A named mark on a graph. */
public class Annotation extends Figure {

	private final String name;

	public Annotation(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return name;
	}
}
