/*
 * Read-only column that names what each expression item watches, showing its expression text from
 * getExpression. The header and the tooltip use the same message, other elements get null, and the
 * column can be neither sorted nor edited.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.data.columns;

import com.ralvelor.mcuxpresso.swo.core.model.data.SwvExpressionItem;
import com.ralvelor.mcuxpresso.swo.ui.views.common.SwvViewColumn;
import com.ralvelor.mcuxpresso.swo.ui.views.data.Messages;

/**
 * The variable or peripheral name
 * 
 * 
 */
public class DwtVariableNameColumn  extends SwvViewColumn {

	private static final String HEADER = Messages.DwtVariableNameColumn_0;
	private static final String TOOL_TIP = Messages.DwtVariableNameColumn_0;
	private static final int weight = 120;
	private static final boolean show = true;
	private static final boolean editable = false;




	public DwtVariableNameColumn() {
		super(HEADER, weight, show, TOOL_TIP, editable);
	}

	@Override
	protected boolean isSortable() {
		return false;
	}



	@Override
	protected String getStringValue(Object element) {
		if (element instanceof SwvExpressionItem) {
			SwvExpressionItem item = (SwvExpressionItem) element;
			return item.getExpression();
		}
		return null;
	}
}
