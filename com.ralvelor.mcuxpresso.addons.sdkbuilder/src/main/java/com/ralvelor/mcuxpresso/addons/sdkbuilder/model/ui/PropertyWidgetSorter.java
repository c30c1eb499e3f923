/*
 * Orders property rows by one column for the table viewer, using the properties' column compareTo
 * and negating the result when descending.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui;

import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.AbstractPropertyType;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;

public class PropertyWidgetSorter extends ViewerComparator {

	private static final int ASCENDING = SWT.UP;
	private static final int DESCENDING = SWT.DOWN;

	private int direction = ASCENDING;
	/**
	 * -1 means no column has been chosen; compare then returns 0 for every pair.
	 */
	private int column = -1;

	public PropertyWidgetSorter() {
		super();
	}

	public void doSort(int column) {
		// Every call flips the direction, even for a new column, so the first call gives
		// descending.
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

	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {

		int rc = 0;

		if (column != -1) {

			Assert.isTrue((e1 instanceof AbstractPropertyType && e2 instanceof AbstractPropertyType));
			AbstractPropertyType p1 = (AbstractPropertyType) e1;
			AbstractPropertyType p2 = (AbstractPropertyType) e2;
			rc = p1.compareTo(p2, column);
		}

		if (direction == DESCENDING) {
			rc = -rc;
		}
		return rc;
	}
}
