/*
 * Stand-in for Nebula visualization's org.eclipse.nebula.visualization.internal.xygraph.undo.RemoveAnnotationCommand (not served by any registry). The XY graph, a renderer,
 * is not rebuilt: remove an annotation, undoably.
 */
package org.eclipse.nebula.visualization.internal.xygraph.undo;

import org.eclipse.nebula.visualization.xygraph.figures.Annotation;
import org.eclipse.nebula.visualization.xygraph.figures.IXYGraph;
import org.eclipse.nebula.visualization.xygraph.figures.XYGraph;

/** Removes an annotation of a graph. */
public class RemoveAnnotationCommand implements IUndoableCommand {

	private final IXYGraph graph;
	private final Annotation annotation;

	public RemoveAnnotationCommand(IXYGraph graph, Annotation annotation) {
		this.graph = graph;
		this.annotation = annotation;
	}

	@Override
	public void undo() {
		((XYGraph) graph).addAnnotation(annotation);
	}

	@Override
	public void redo() {
		((XYGraph) graph).removeAnnotation(annotation);
	}

	@Override
	public String toString() {
		return "Remove Annotation"; //$NON-NLS-1$
	}
}
