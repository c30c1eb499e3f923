/*
 * Stand-in for Nebula visualization's org.eclipse.nebula.visualization.internal.xygraph.undo.OperationsManager (not served by any registry). The XY graph, a renderer,
 * is not rebuilt: the undo and redo stacks of a graph.
 */
package org.eclipse.nebula.visualization.internal.xygraph.undo;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/** Undo and redo of a graph's changes. */
public class OperationsManager {

	private final Deque<IUndoableCommand> undo = new ArrayDeque<>();
	private final Deque<IUndoableCommand> redo = new ArrayDeque<>();
	private final List<IOperationsManagerListener> listeners = new ArrayList<>();

	public void addCommand(IUndoableCommand command) {
		undo.addLast(command);
		redo.clear();
		fire();
	}

	public void undo() {
		if (!undo.isEmpty()) {
			IUndoableCommand command = undo.removeLast();
			command.undo();
			redo.addLast(command);
			fire();
		}
	}

	public void redo() {
		if (!redo.isEmpty()) {
			IUndoableCommand command = redo.removeLast();
			command.redo();
			undo.addLast(command);
			fire();
		}
	}

	public int getUndoCommandsSize() {
		return undo.size();
	}

	public int getRedoCommandsSize() {
		return redo.size();
	}

	public Object[] getUndoCommands() {
		return undo.toArray();
	}

	public Object[] getRedoCommands() {
		return redo.toArray();
	}

	public void addListener(IOperationsManagerListener listener) {
		listeners.add(listener);
	}

	private void fire() {
		for (IOperationsManagerListener l : new ArrayList<>(listeners)) {
			l.operationsHistoryChanged(this);
		}
	}
}
