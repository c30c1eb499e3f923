/*
 * Stand-in for Nebula visualization's org.eclipse.nebula.visualization.internal.xygraph.undo.IUndoableCommand (not served by any registry). The XY graph, a renderer,
 * is not rebuilt: an undoable change of a graph.
 */
package org.eclipse.nebula.visualization.internal.xygraph.undo;

/** A change of a graph which can be undone. */
public interface IUndoableCommand {
	void undo();

	void redo();
}
