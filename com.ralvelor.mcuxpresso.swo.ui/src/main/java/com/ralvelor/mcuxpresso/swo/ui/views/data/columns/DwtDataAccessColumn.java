/*
 * Read-only column that shows, for each data point, the short name of its type from
 * getType().getShortName(). Rows that are not data points get null text, and the column can be
 * neither sorted nor edited.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.data.columns;

import com.ralvelor.mcuxpresso.swo.core.model.data.DwtDataPoint;
import com.ralvelor.mcuxpresso.swo.ui.views.common.SwvViewColumn;

/**
 * The access type for this item - r/w etc
 * 
 * 
 */
public class DwtDataAccessColumn extends SwvViewColumn {

	private static final String HEADER = "Access"; //$NON-NLS-1$
	private static final String TOOL_TIP = "Type of access"; //$NON-NLS-1$
	private static final int weight = 100;
	private static final boolean show = true;
	private static final boolean editable = false;

	public DwtDataAccessColumn() {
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
			return (item.getType().getShortName());
		}
		return null;
	}
}
