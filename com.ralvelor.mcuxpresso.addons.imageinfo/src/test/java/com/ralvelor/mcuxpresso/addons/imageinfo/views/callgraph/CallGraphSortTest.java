/*
 * Builds a real tree viewer on a shell with the call graph Type column and its sorter, feeds it
 * three nodes, and clicks the column header by sending a selection event. The shell is disposed in
 * finally, so a failed assertion leaves no window behind.
 */
package com.ralvelor.mcuxpresso.addons.imageinfo.views.callgraph;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ralvelor.mcuxpresso.addons.imageinfo.data.callgraph.CallGraphNode;
import com.ralvelor.mcuxpresso.addons.imageinfo.views.SymbolsContentProvider;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/**
 * Sorting the call graph by the stack usage Type column (needs a display).
 */
class CallGraphSortTest {

	@Test
	void typeColumnSortsNodesWithoutStackUsageFirst() {
		Shell shell = new Shell(Display.getDefault());
		try {
			TreeViewer viewer = new TreeViewer(shell);
			viewer.setContentProvider(new SymbolsContentProvider());
			TreeViewerColumn column = new TreeViewerColumn(viewer, SWT.LEFT);
			column.setLabelProvider(new CallGraphSymbolsColumnLabelProvider(CallGraphSymbolsTableColumn.SymbolsTableColumnType.TYPE));
			// The sorter is not stored; the header click below sorts only because constructing it
			// ties it to the viewer and the column.
			new CallGraphSymbolsColumnSorter(viewer, column, CallGraphSymbolsTableColumn.SymbolsTableColumnType.TYPE.getIndex());

			CallGraphNode root = new CallGraphNode("fw.axf");
			root.addChildbyName("a").setStackType("static");
			root.addChildbyName("b"); // no .su entry: no stack type
			root.addChildbyName("c").setStackType("dynamic");
			viewer.setInput(root);

			column.getColumn().notifyListeners(SWT.Selection, null);
			// Expected order is b, c, a: the node without a stack type first, then dynamic before
			// static, ascending by type text.
			assertEquals("b", ((CallGraphNode) viewer.getTree().getItem(0).getData()).getName());
			assertEquals("c", ((CallGraphNode) viewer.getTree().getItem(1).getData()).getName());
			assertEquals("a", ((CallGraphNode) viewer.getTree().getItem(2).getData()).getName());
		} finally {
			shell.dispose();
		}
	}
}
