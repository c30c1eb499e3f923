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

	/**
	 * A sorter of the tree viewer column's column.
	 */
	public GenericColumnSorter(TreeViewer viewer, org.eclipse.jface.viewers.TreeViewerColumn column, int what) {
		this(viewer, column.getColumn(), what);
	}

	private org.eclipse.jface.viewers.TableViewer tableViewer;

	/**
	 * A sorter of the table's column: selecting the column sorts by it, again reverses.
	 */
	public GenericColumnSorter(org.eclipse.jface.viewers.TableViewer viewer, org.eclipse.swt.widgets.TableColumn column, int what) {
		this.what = what;
		this.tableViewer = viewer;
		column.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				direction = (viewer.getComparator() == GenericColumnSorter.this) ? -direction : 1;
				viewer.getTable().setSortColumn(column);
				viewer.getTable().setSortDirection(direction == 1 ? SWT.UP : SWT.DOWN);
				if (viewer.getComparator() == GenericColumnSorter.this) {
					viewer.refresh();
				} else {
					viewer.setComparator(GenericColumnSorter.this);
				}
			}
		});
	}

	/**
	 * Makes the sorter the table's, in the direction (1 up, -1 down).
	 */
	public void setSorter(GenericColumnSorter sorter, int direction) {
		sorter.direction = direction;
		if (sorter.tableViewer != null) {
			sorter.tableViewer.setComparator(sorter);
			sorter.tableViewer.refresh();
		}
	}

	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		return direction * doCompare(viewer, e1, e2, what);
	}

	protected abstract int doCompare(Viewer viewer, Object e1, Object e2, int what);
}
