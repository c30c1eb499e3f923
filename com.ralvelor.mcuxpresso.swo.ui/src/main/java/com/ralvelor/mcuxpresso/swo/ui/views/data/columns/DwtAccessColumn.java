/*
 * Shows and edits an expression item's access type in a read-only drop-down built from
 * getAccessTypeNames. The cell holds the enum ordinal: getValue supplies it, and setValue maps the
 * chosen index back through AccessTypes.values(), so the names must be listed in enum order.
 * Editing is refused while the item is tracing, and each edit refreshes the row and then saves the
 * item.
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
 * The access type for this item - read/write etc
 *
 */
public class DwtAccessColumn extends SwvEditableViewColumn {

	private static final String HEADER = Messages.DwtAccessColumn_0;
	private static final String TOOL_TIP = Messages.DwtAccessColumn_1;
	private static final int weight = 80;
	private static final boolean show = true;
	private static final boolean editable = true;

	public DwtAccessColumn() {
		super(HEADER, weight, show, TOOL_TIP, editable);
	}

	@Override
	protected boolean isSortable() {
		return false;
	}

	@Override
	protected CellEditor initialiseCellEditor(Composite parent) {
		return new CustomActivatedComboBoxCellEditor(parent, SwvExpressionItem.getAccessTypeNames(), SWT.DROP_DOWN | SWT.READ_ONLY);
	}

	@Override
	protected Object getValue(Object element) {
		if (element instanceof SwvExpressionItem) {
			SwvExpressionItem varInfo = (SwvExpressionItem) element;
			// The ordinal is the entry's position in the drop-down, so the third constant gives 2,
			// which setValue turns back into values()[2].
			return varInfo.getAccessType().ordinal();
		}
		return null;
	}

	@Override
	protected void setValue(Object element, Object value) {
		if (element instanceof SwvExpressionItem) {
			SwvExpressionItem item = (SwvExpressionItem) element;
			Integer i = (Integer) value;
			// An index of -1 means no entry was chosen, so the access type is kept, but the row is
			// still refreshed and the item saved.
			if (i != -1) {
				item.setAccessType(SwvExpressionItem.AccessTypes.values()[i]);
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
			return ((SwvExpressionItem) element).getAccessType().desc;
		}
		return null;
	}
}
