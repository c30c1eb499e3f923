/*
 * Orders Peripheral rows by the column last passed to doSort, comparing id, base address or
 * description, and negates the result for descending order. Each doSort call flips the direction,
 * and the table reads getDirection to show the matching arrow.
 */
package com.ralvelor.mcuxpresso.addons.svdviewer.editors;

import com.ralvelor.mcuxpresso.addons.svdviewer.xml.Peripheral;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;

public class SVDSorter extends ViewerComparator {
	public static final int ASCENDING = SWT.UP;
	public static final int DESCENDING = SWT.DOWN;

	private int direction = DESCENDING;
	/**
	 * Stays -1 until doSort is called; any column outside 0 to 2 leaves rc at 0, so every pair of
	 * rows compares equal.
	 */
	private int column = -1;

	public SVDSorter() {
	}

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

	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {

		int rc = 0;

		if (e1 instanceof Peripheral && e2 instanceof Peripheral) {
			Peripheral p1 = (Peripheral)e1;
			Peripheral p2 = (Peripheral)e2;

			switch (column) {
			case 0:
				rc = p1.getId().compareTo(p2.getId());
				break;
			case 1:
				rc = p1.getBaseAddress().compareTo(p2.getBaseAddress());
				break;
			case 2:
				rc = p1.getDescription().compareTo(p2.getDescription());
				break;
			}
		}

		// Negation happens after the switch, so equal or non-Peripheral pairs still return 0 in
		// both directions.
		if (direction == DESCENDING) {
			rc = -rc;
		}

		return rc;
	}
}
