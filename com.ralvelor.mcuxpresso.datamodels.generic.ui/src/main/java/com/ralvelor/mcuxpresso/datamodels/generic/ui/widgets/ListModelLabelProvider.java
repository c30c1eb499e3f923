/*
 * Label provider for a table column: a ListWidgetModel row shows its getValue, and any other
 * element gets ColumnLabelProvider's default text.
 */
package com.ralvelor.mcuxpresso.datamodels.generic.ui.widgets;

import org.eclipse.jface.viewers.ColumnLabelProvider;

/**
 * Shows the value of a {@link ListWidgetModel} row.
 */
public class ListModelLabelProvider extends ColumnLabelProvider {

	@Override
	public String getText(Object element) {
		if (element instanceof ListWidgetModel) {
			return ((ListWidgetModel) element).getValue();
		}
		return super.getText(element);
	}
}
