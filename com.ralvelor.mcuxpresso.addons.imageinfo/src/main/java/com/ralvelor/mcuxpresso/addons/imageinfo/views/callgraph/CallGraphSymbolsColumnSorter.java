/*
 * Orders call-graph tree rows by one column, picked by the what index that the base sorter passes
 * to doCompare. The index is mapped back to a column type. Each case then compares the matching
 * CallGraphNode field, using the base helpers for the int and long columns.
 */
package com.ralvelor.mcuxpresso.addons.imageinfo.views.callgraph;

import com.ralvelor.mcuxpresso.addons.imageinfo.data.callgraph.CallGraphNode;
import com.ralvelor.mcuxpresso.addons.imageinfo.views.AbstractSymbolsColumnSorter;
import com.ralvelor.mcuxpresso.addons.imageinfo.views.callgraph.CallGraphSymbolsTableColumn.SymbolsTableColumnType;

import java.util.Comparator;
import java.util.Objects;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.Viewer;

public class CallGraphSymbolsColumnSorter extends AbstractSymbolsColumnSorter {

	public CallGraphSymbolsColumnSorter(TreeViewer viewer, TreeViewerColumn column, int what) {
		super(viewer, column.getColumn(), what);
	}

	@Override
	protected int doCompare(Viewer viewer, Object e1, Object e2, int what) {
		// Both rows must be CallGraphNode; these casts fail for any other row type.
		final CallGraphNode en1 = (CallGraphNode) e1;
		final CallGraphNode en2 = (CallGraphNode) e2;
		switch (SymbolsTableColumnType.get(what)) {
			case FUNCTION:
				return en1.getName().compareTo(en2.getName());
			case DEPTH:
				return compareInts(en1.getDepth(), en2.getDepth());
			case LOCATION:
				return en1.getLocation().compareTo(en2.getLocation());
			case TYPE:
				// Stack type may be null, so null values sort before all others; the other text
				// columns use compareTo directly.
				return Objects.compare(en1.getStackType(), en2.getStackType(), Comparator.nullsFirst(Comparator.naturalOrder()));
			case LOCAL_COST:
				return compareLongs(en1.getLocalCost(), en2.getLocalCost());
			case FULL_COST:
				return compareLongs(en1.getFullCost(), en2.getFullCost());
			case COMMENT:
				return en1.getComment().compareTo(en2.getComment());
		}
		return 0;
	}
}
