package com.ralvelor.mcuxpresso.addons.imageinfo.views;

import com.crt.utils.gui.GenericColumnSorter;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.TreeColumn;

/**
 * Abstract class with some convencience methods for implementing the symbols table sorter of the image info view
 */
public abstract class AbstractSymbolsColumnSorter extends GenericColumnSorter {
	
	/**
	 * Construct a new column sorter to be attached to the provided column
	 * @param viewer table viewer in which we live
	 * @param column which column are we sorting for?
	 * @param intial intial sorting direction
	 */
	public AbstractSymbolsColumnSorter(TreeViewer viewer, TreeColumn column, int intial) {
		super(viewer, column, intial);
	}	
	
	/**
	 * Convenience method for comparing long values
	 * @param v1
	 * @param v2
	 * @return the comparison result
	 */
	protected int compareLongs(long v1, long v2) {
		// Explicit comparison instead of subtraction. v1 - v2 can overflow, for example
		// Long.MIN_VALUE - 1 wraps to a positive value, and a long difference does not fit the int
		// result anyway.
		return (v1==v2?0:(v1<v2?-1:1));
	}
	
	/**
	 * Convenience method for comparing int values
	 * @param v1
	 * @param v2
	 * @return the comparison result
	 */
	protected int compareInts(int v1, int v2) {
		return (v1==v2?0:(v1<v2?-1:1));
	}
	
	/**
	 * Convenience method for comparing double values
	 * @param v1
	 * @param v2
	 * @return the comparison result
	 */
	protected int compareDoubles(double v1, double v2) {
		// Uses ==, so -0.0 and 0.0 compare as equal.
		return (v1==v2?0:(v1<v2?-1:1));
	}
	
	/**
	 * @see com.crt.utils.gui.GenericColumnSorter#doCompare(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object, int)
	 */
	@Override
	protected abstract int doCompare(Viewer viewer, Object e1, Object e2, int direction);
}
