/*
 * Orders SDK table rows by passing the current column to the category's compare and negating the
 * result when descending. doSort flips the direction on every call, even when the column changes,
 * and then records the column. Until the first doSort the column is -1 and the direction is
 * ascending.
 */
package com.ralvelor.mcuxpresso.datamodels.generic.ui.types;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

/**
 * Sorter for SDK install table.
 */
public class SDKInstallSorter extends ViewerComparator {
	private static final int ASCENDING = 128;
	private static final int DESCENDING = 1024;
	private int direction = ASCENDING;
	private int column = -1;
	private SDKPluginCategory category;

	public SDKInstallSorter(SDKPluginCategory category) {
		this.category = category;
	}

	public void doSort(int column) {
		if ((direction == ASCENDING)) {
			direction = DESCENDING;
		} else {
			direction = ASCENDING;
		}
		this.column = column;
	}


	/**
	 * Get actual sort direction - ascending or descending
	 */
	public int getDirection() {
		return direction;
	}

	/**
	 * Compares two entries - used for sorting.
	 * 
	 * @return compare result
	 */
	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		int rc = 0;
		Assert.isTrue(e1 instanceof SDKPluginInfo);
		Assert.isTrue(e2 instanceof SDKPluginInfo);
		// Column -1 is passed through unchanged, so the category decides the default ordering.
		rc = category.compare((SDKPluginInfo)e1, (SDKPluginInfo)e2, column);

		if (direction == DESCENDING) {
			// Negation reverses the order, so one descending click gives boards Z to A.
			rc = -rc;
		}
		return rc;
	}
}
