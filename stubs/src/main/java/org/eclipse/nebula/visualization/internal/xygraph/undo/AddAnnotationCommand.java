/*
 * Stand-in for Nebula visualization's org.eclipse.nebula.visualization.internal.xygraph.undo.AddAnnotationCommand (not served by any registry). The XY graph, a renderer,
 * is not rebuilt: add an annotation, undoably.
 */
package org.eclipse.nebula.visualization.internal.xygraph.undo;

import org.eclipse.nebula.visualization.xygraph.figures.Annotation;
import org.eclipse.nebula.visualization.xygraph.figures.IXYGraph;
import org.eclipse.nebula.visualization.xygraph.figures.XYGraph;

/** Adds an annotation of a graph. */
public class AddAnnotationCommand implements IUndoableCommand {

	private final IXYGraph graph;
	private final Annotation annotation;

	public AddAnnotationCommand(IXYGraph graph, Annotation annotation) {
		this.graph = graph;
		this.annotation = annotation;
	}

	@Override
	public void undo() {
		((XYGraph) graph).removeAnnotation(annotation);
	}

	@Override
	public void redo() {
		((XYGraph) graph).addAnnotation(annotation);
	}

	@Override
	public String toString() {
		return "Add Annotation"; //$NON-NLS-1$
	}
}
