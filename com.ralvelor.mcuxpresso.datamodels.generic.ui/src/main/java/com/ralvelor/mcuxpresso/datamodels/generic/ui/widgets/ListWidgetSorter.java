/*
 * Orders list widget rows for the table viewer. Rows stay in input order until doSort sets a
 * column; after that ListWidgetModel.compare decides, and the sign flips when the direction is
 * DESCENDING.
 */
package com.ralvelor.mcuxpresso.datamodels.generic.ui.widgets;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

public class ListWidgetSorter extends ViewerComparator {

	private static final int ASCENDING = 128;
	private static final int DESCENDING = 1024;

	private int direction = ASCENDING;
	private int column = -1;

	public ListWidgetSorter(String[] columns) {
	}

	public void doSort(int column) {
		// Each call toggles the direction, so the first call after creation gives DESCENDING.
		if(direction == ASCENDING) {
			direction = DESCENDING;
		}
		else {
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
		
		if(column != -1) 
		{
			Assert.isTrue(e1 instanceof ListWidgetModel);
			Assert.isTrue(e2 instanceof ListWidgetModel);
			
			rc = ((ListWidgetModel)e1).compare(e2);
		}
		
		if(direction == DESCENDING)
			rc = -rc;
		
		return rc;
	}
}
