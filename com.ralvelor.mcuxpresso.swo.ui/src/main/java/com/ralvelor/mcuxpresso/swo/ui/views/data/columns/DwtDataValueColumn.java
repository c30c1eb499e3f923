/*
 * Read-only column that shows each data point's value as already formatted by getFormattedValue,
 * so no formatting happens in this column. Other elements get null, and the column is neither
 * sortable nor editable.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.data.columns;

import com.ralvelor.mcuxpresso.swo.core.model.data.DwtDataPoint;
import com.ralvelor.mcuxpresso.swo.ui.views.common.SwvViewColumn;

/**
 * Data value
 * 
 */
public class DwtDataValueColumn extends SwvViewColumn {

	private static final String HEADER = "Value"; //$NON-NLS-1$
	private static final String TOOL_TIP = "Value of item"; //$NON-NLS-1$
	private static final int weight = 100;
	private static final boolean show = true;
	private static final boolean editable = false;

	public DwtDataValueColumn() {
		super(HEADER, weight, show, TOOL_TIP, editable);
	}

	@Override
	protected boolean isSortable() {
		return false;
	}

	@Override
	protected String getStringValue(Object element) {
		if (element instanceof DwtDataPoint) {
			final DwtDataPoint item = (DwtDataPoint) element;
			return item.getFormattedValue();
		}
		return null;
	}
}
