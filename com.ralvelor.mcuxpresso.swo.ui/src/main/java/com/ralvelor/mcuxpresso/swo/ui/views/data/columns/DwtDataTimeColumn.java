/*
 * Read-only column that shows when each data point was recorded, in the Timestamp's own toString
 * form. Sorting and editing are off, and rows that are not data points get null.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.data.columns;

import com.ralvelor.mcuxpresso.swo.core.model.data.DwtDataPoint;
import com.ralvelor.mcuxpresso.swo.core.model.time.Timestamp;
import com.ralvelor.mcuxpresso.swo.ui.views.common.SwvViewColumn;

/**
 * Time of data item
 * 
 * 
 */
public class DwtDataTimeColumn extends SwvViewColumn {

	private static final String HEADER = "Time"; //$NON-NLS-1$
	private static final String TOOL_TIP = "Time of access"; //$NON-NLS-1$
	private static final int weight = 70;
	private static final boolean show = true;
	private static final boolean editable = false;

	public DwtDataTimeColumn() {
		super(HEADER, weight, show, TOOL_TIP, editable);
	}

	@Override
	protected boolean isSortable() {
		return false;
	}

	@Override
	protected String getStringValue(Object element) {
		if (element instanceof DwtDataPoint) {
			DwtDataPoint item = (DwtDataPoint) element;
			Timestamp time = item.getTime();
			// A data point with no timestamp shows the text "(unknown)" instead of failing on a
			// null time.
			if(time == null) {
				return "(unknown)";
			}
			return time.toString();
		}
		return null;

	}
}
