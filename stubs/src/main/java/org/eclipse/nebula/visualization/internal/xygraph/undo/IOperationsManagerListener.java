/*
 * Stand-in for Nebula visualization's org.eclipse.nebula.visualization.internal.xygraph.undo.IOperationsManagerListener (not served by any registry). The XY graph, a renderer,
 * is not rebuilt: the listener of the undo history.
 */
package org.eclipse.nebula.visualization.internal.xygraph.undo;

/** Told when the undo history changes. */
public interface IOperationsManagerListener {
	void operationsHistoryChanged(OperationsManager manager);
}
