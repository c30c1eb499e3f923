/*
 * Labels the global variables tree's columns: column 0 shows a SwvSimpleIVariable's name and every
 * other index its type string; no column has an image.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.data.expression;

import com.ralvelor.mcuxpresso.swo.core.model.data.SwvSimpleIVariable;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Labels of the global variables tree: the variable's name and its type.
 */
public class SwvGlobalVariablesLabelProvider extends LabelProvider implements ITableLabelProvider {

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		// Elements of any other kind get null text rather than an exception.
		if (!(element instanceof SwvSimpleIVariable)) {
			return null;
		}
		SwvSimpleIVariable variable = (SwvSimpleIVariable) element;
		return columnIndex == 0 ? variable.getName() : variable.getTypeString();
	}
}
