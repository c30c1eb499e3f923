/*
 * Orders rows of the memory-info tree by the column whose index is passed to the constructor,
 * using the inherited compareLongs and compareDoubles helpers. doCompare recomputes each derived
 * value the label provider shows, such as the end address, free space and usage, so the sort order
 * matches the displayed numbers.
 */
package com.ralvelor.mcuxpresso.addons.imageinfo.views.memoryinfo;

import com.crt.utils.buildartifacts.BuildArtifactSymbol;
import com.ralvelor.mcuxpresso.addons.imageinfo.views.AbstractSymbolsColumnSorter;
import com.ralvelor.mcuxpresso.addons.imageinfo.views.memoryinfo.MemoryInfoSymbolsTableColumn.SymbolsTableColumnType;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.Viewer;

public class MemoryInfoSymbolsColumnSorter extends AbstractSymbolsColumnSorter {
	public MemoryInfoSymbolsColumnSorter(TreeViewer viewer, TreeViewerColumn column, int what) {
		super(viewer, column.getColumn(), what);
	}

	@Override
	protected int doCompare(Viewer viewer, Object element1, Object element2, int type) {
		// Both elements are cast without a check, so the tree must hold only BuildArtifactSymbol
		// rows.
		BuildArtifactSymbol first = (BuildArtifactSymbol) element1;
		BuildArtifactSymbol second = (BuildArtifactSymbol) element2;

		// type must be a valid column index. get returns null for any other value, and switching
		// on null throws NullPointerException.
		switch (SymbolsTableColumnType.get(type)) {
		case REGION:
		case SYMBOL_NAME:
		case TYPE:
			return first.getName().compareTo(second.getName());
		case START_ADDRESS:
		case RUN_ADDRESS:
			return compareLongs(first.getRunAddress(), second.getRunAddress());
		case END_ADDRESS:
			return compareLongs(first.getRunAddress() + first.getSize(),
					second.getRunAddress() + second.getSize());
		case SIZE:
			return compareLongs(first.getSize(), second.getSize());
		case FREE:
			return compareLongs(first.getSize() - first.getComputedSize(),
					second.getSize() - second.getComputedSize());
		case USED:
			return compareLongs(first.getComputedSize(), second.getComputedSize());
		case USAGE:
			// Usage is computed the same way as in the label provider, and zero-size entries count
			// as 0 percent, so they rank with unused entries.
			double firstUsage = first.getSize() != 0 ? (first.getComputedSize() * 1.0 / first.getSize() * 100.0)
					: 0.0;
			double secondUsage = second.getSize() != 0 ? (second.getComputedSize() * 1.0 / second.getSize() * 100.0)
					: 0.0;
			return compareDoubles(firstUsage, secondUsage);
		case LOAD_ADDRESS:
			return compareLongs(first.getLoadAddress(), second.getLoadAddress());
		default:
			break;
		}

		return 0;
	}
}
