/*
 * Shows and edits an expression item's trace type in a read-only drop-down built from
 * getTraceTypeNames. The cell holds the enum ordinal: getValue supplies it, and setValue maps the
 * returned index back through TraceTypes.values(), so the names must be listed in enum order.
 * Unlike the access column, this column can be sorted. Edits are refused while the item is
 * tracing, and each edit refreshes the row and saves the item.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.data.columns;

import com.crt.utils.gui.CustomActivatedComboBoxCellEditor;
import com.ralvelor.mcuxpresso.swo.core.model.data.SwvExpressionItem;
import com.ralvelor.mcuxpresso.swo.ui.views.common.SwvEditableViewColumn;
import com.ralvelor.mcuxpresso.swo.ui.views.data.Messages;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * The type of item traced (event or trace)
 * 
 */
public class DwtTypeColumn extends SwvEditableViewColumn {

	private static final String HEADER = Messages.DwtTypeColumn_0;
	private static final String TOOL_TIP = Messages.DwtTypeColumn_1;
	private static final int weight = 80;
	private static final boolean show = true;
	private static final boolean editable = true;

	public DwtTypeColumn() {
		super(HEADER, weight, show, TOOL_TIP, editable);
	}

	@Override
	protected boolean isSortable() {
		return true;
	}

	@Override
	protected CellEditor initialiseCellEditor(Composite parent) {
		return new CustomActivatedComboBoxCellEditor(parent, SwvExpressionItem.getTraceTypeNames(), SWT.DROP_DOWN | SWT.READ_ONLY);
	}

	@Override
	protected Object getValue(Object element) {
		if (element instanceof SwvExpressionItem) {
			SwvExpressionItem varInfo = (SwvExpressionItem) element;
			return varInfo.getTraceType().ordinal();
		}
		return null;
	}

	@Override
	protected void setValue(Object element, Object value) {
		if (element instanceof SwvExpressionItem) {
			SwvExpressionItem item = (SwvExpressionItem) element;
			Integer i = (Integer) value;
			// -1 stands for no selection, so the type stays as it was, yet the row is still
			// refreshed and the item saved.
			if (i != -1) {
				item.setTraceType(SwvExpressionItem.TraceTypes.values()[i]);
			}
			getEditingSupport().getViewer().update(element, null);
			item.saveItem();
		}
	}

	/**
	 * Any element that is not an expression item is locked, and so is any item that is currently
	 * tracing.
	 */
	protected boolean canEdit(Object element) {
		if (element instanceof SwvExpressionItem) {
			SwvExpressionItem item = (SwvExpressionItem) element;
			return !item.isTracing();
		}
		return false;
	}

	@Override
	protected String getStringValue(Object element) {
		if (element instanceof SwvExpressionItem) {
			return ((SwvExpressionItem) element).getTraceType().desc;
		}
		return null;
	}
}
