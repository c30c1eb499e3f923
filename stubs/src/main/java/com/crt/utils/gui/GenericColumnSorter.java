/*
 * Stand-in for the IDE core's com.crt.utils.gui.GenericColumnSorter (not served by any registry): a
 * comparator bound to one tree column that sorts when its header is clicked.
 */
package com.crt.utils.gui;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.TreeColumn;

/**
 * The first click on the header sorts ascending, the next ones flip the direction. The int given to
 * the constructor is handed to doCompare unchanged.
 */
public abstract class GenericColumnSorter extends ViewerComparator {

	private final int what;
	private int direction = 1;

	public GenericColumnSorter(TreeViewer viewer, TreeColumn column, int what) {
		this.what = what;
		column.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				direction = (viewer.getComparator() == GenericColumnSorter.this) ? -direction : 1;
				viewer.getTree().setSortColumn(column);
				viewer.getTree().setSortDirection(direction == 1 ? SWT.UP : SWT.DOWN);
				if (viewer.getComparator() == GenericColumnSorter.this) {
					viewer.refresh();
				} else {
					viewer.setComparator(GenericColumnSorter.this);
				}
			}
		});
	}

	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		return direction * doCompare(viewer, e1, e2, what);
	}

	protected abstract int doCompare(Viewer viewer, Object e1, Object e2, int what);
}
