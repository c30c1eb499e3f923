package com.ralvelor.mcuxpresso.core.datamodels.ui.widgets;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

/**
 * {@link ViewerComparator} implementation for sorting of rows of ListWidget.
 */
public class ListWidgetSorter extends ViewerComparator {

	/** constant defining ascending sorting. */
	private static final int ASCENDING = 128;
	/** constant defining descending sorting. */
	private static final int DESCENDING = 1024;

	/**
	 * The sort column.
	 */
	private int column = -1;

	/**
	 * The sort direction.
	 */
	private int direction = ASCENDING;

	/**
	 * Constructs a List Widget Sorter.
	 */
	public ListWidgetSorter(String[] columns) {
		super();
	}

	/**
	 * Starts sorting table by particular column. Sort direction is inverted
	 * between subsequent invocations.
	 * 
	 * @param column the column to sort by
	 */
	public void doSort(int column) {
		if (direction == ASCENDING) {
			direction = DESCENDING;
		} else {
			direction = ASCENDING;
		}
		this.column = column;
	}

	public int getDirection() {
		return direction;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ViewerComparator#compare(org.eclipse.jface
	 * .viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	public int compare(Viewer viewer, Object e1, Object e2) {
		int rc = 0;
		// compare values only when a column is selected
		if (column != -1) {
			Assert.isTrue(e1 instanceof ListWidgetModel);
			Assert.isTrue(e2 instanceof ListWidgetModel);
			ListWidgetModel st1 = (ListWidgetModel) e1;
			ListWidgetModel st2 = (ListWidgetModel) e2;

			rc = st1.compare(st2);
		}

		// If descending order, flip the direction
		if (direction == DESCENDING) {
			rc = -rc;
		}
		return rc;
	}

}
