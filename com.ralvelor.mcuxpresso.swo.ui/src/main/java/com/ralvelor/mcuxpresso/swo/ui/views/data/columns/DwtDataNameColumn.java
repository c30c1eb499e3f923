/*
 * Read-only column that labels each data point with the name of its variable, read through its
 * DwtVariableInfo. Other elements get null, and sorting and editing are off.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.data.columns;

import com.ralvelor.mcuxpresso.swo.core.model.data.DwtDataPoint;
import com.ralvelor.mcuxpresso.swo.core.model.data.DwtVariableInfo;
import com.ralvelor.mcuxpresso.swo.ui.views.common.SwvViewColumn;

/**
 * Data item
 * 
 */
public class DwtDataNameColumn extends SwvViewColumn {

	private static final String HEADER = "Item"; //$NON-NLS-1$
	private static final String TOOL_TIP = "Data Watch Item"; //$NON-NLS-1$
	private static final int weight = 100;
	private static final boolean show = true;
	private static final boolean editable = false;

	public DwtDataNameColumn() {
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
			// The variable info is used without a null check, so every data point shown here needs
			// variable info.
			DwtVariableInfo info = item.getVariableInfo();
			return info.getName();
		}
		return null;
	}
}
