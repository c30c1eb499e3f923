/*
 * Shows the last value read for an expression item and lets the user type a new value to write to
 * the target. Both the cell text and the editor's starting text come from getStringValue, which
 * gives an empty string rather than null for other elements. Typed text is parsed as an int and
 * passed to updateTargetValue, and text that cannot be parsed is dropped silently. The label
 * provider paints a theme colour behind any item whose value has changed.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.data.columns;

import com.ralvelor.mcuxpresso.ide.theme.manager.ThemeManager;
import com.ralvelor.mcuxpresso.swo.core.model.data.SwvExpressionItem;
import com.ralvelor.mcuxpresso.swo.ui.views.common.SwvEditableViewColumn;
import com.ralvelor.mcuxpresso.swo.ui.views.data.Messages;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Composite;

/**
 * The value of data item being watched
 * 
 * 
 */
public class DwtValueColumn extends SwvEditableViewColumn {

	private static final String HEADER = Messages.DwtValueColumn_0;
	private static final String TOOL_TIP = Messages.DwtValueColumn_1;
	private static final int weight = 100;
	private static final boolean show = true;
	private static final boolean editable = true;

	public DwtValueColumn() {
		super(HEADER, weight, show, TOOL_TIP, editable);
	}

	@Override
	protected CellEditor initialiseCellEditor(Composite parent) {
		// The editor is stored in the inherited cellEditor field as well as returned.
		cellEditor = new TextCellEditor(parent);
		return cellEditor;
	}

	@Override
	protected boolean canEdit(Object element) {
		return true;
	}

	@Override
	protected Object getValue(Object element) {
		return getStringValue(element);
	}

	@Override
	protected void setValue(Object element, Object value) {
		final SwvExpressionItem item = (SwvExpressionItem) element;
		int valueInt;
		try {
			// Integer.decode accepts decimal, hex and octal forms: "42", "0x2A" and "052" all give
			// 42, and "-0x10" gives -16.
			valueInt = Integer.decode((String) value);
		} catch (NumberFormatException e) {
			// Text that is not a valid int, including a number beyond the int range, leaves the
			// target value untouched.
			return;
		}
		item.updateTargetValue(valueInt);
	}

	@Override
	protected boolean isSortable() {
		return false;
	}

	@Override
	protected String getStringValue(Object element) {
		if (element instanceof SwvExpressionItem) {
			final SwvExpressionItem item = (SwvExpressionItem) element;
			return item.getLastValue();
		}
		return "";
	}

	@Override
	protected CellLabelProvider labelProviderFactory() {
		return new ColumnLabelProvider() {
			public String getText(Object element) {
				return getStringValue(element);
			}

			public Color getBackground(Object element) {
				if (element instanceof SwvExpressionItem) {
					if (((SwvExpressionItem) element).hasChanged()) {
						return ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.details.pane.colors.valueBackground");
					}
				}
				return super.getBackground(element);
			}
		};

	}

}
