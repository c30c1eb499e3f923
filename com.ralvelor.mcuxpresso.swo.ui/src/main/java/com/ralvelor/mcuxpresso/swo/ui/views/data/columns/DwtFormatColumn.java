/*
 * Column for the format string that an expression item uses to display its value, edited as free
 * text. getValue reuses getStringValue, so the editor opens on the current format string. setValue
 * stores the typed text with setFormatString, refreshes the row, then saves the item.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.data.columns;

import com.ralvelor.mcuxpresso.swo.core.model.data.SwvExpressionItem;
import com.ralvelor.mcuxpresso.swo.ui.views.common.SwvEditableViewColumn;
import com.ralvelor.mcuxpresso.swo.ui.views.data.Messages;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.widgets.Composite;

/**
 * Format string used to display value
 * 
 * 
 */
public class DwtFormatColumn extends SwvEditableViewColumn {

	private static final String HEADER = Messages.DwtFormatColumn_0;
	private static final String TOOL_TIP = Messages.DwtFormatColumn_1;
	private static final int weight = 100;
	private static final boolean show = true;
	private static final boolean editable = false;

	public DwtFormatColumn() {
		super(HEADER, weight, show, TOOL_TIP, editable);
	}

	/**{@inheritDoc}*/
	@Override
	protected CellEditor initialiseCellEditor(Composite parent) {
		return new TextCellEditor(parent);
	}

	/**{@inheritDoc}*/
	@Override
	protected Object getValue(Object element) {
		return getStringValue(element);
	}

	/**{@inheritDoc}*/
	@Override
	protected void setValue(Object element, Object value) {
		// Because of the instanceof check on value, a null or non-string result from the editor
		// changes nothing.
		if (element instanceof SwvExpressionItem && value instanceof String) {
			final SwvExpressionItem item = (SwvExpressionItem) element;
			item.setFormatString((String) value);
			getEditingSupport().getViewer().update(element, null);
			item.saveItem();
		}

	}

	@Override
	protected boolean isSortable() {
		return false;
	}

	/**{@inheritDoc}*/
	@Override
	protected String getStringValue(Object element) {
		if (element instanceof SwvExpressionItem) {
			SwvExpressionItem item = (SwvExpressionItem) element;
			// getFormatString returns a format object rather than text, so the pattern string is
			// read from that object.
			return item.getFormatString().getFormatString();
		}
		return null;
	}
}
