/*
 * Supplies the expression table's rows: a SwvDwtModel input yields its expressions, and any other
 * input, null included, yields an empty array, so the table shows nothing.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.data;

import com.ralvelor.mcuxpresso.swo.core.model.data.SwvDwtModel;

import org.eclipse.jface.viewers.IStructuredContentProvider;

/**
 * Rows of the expression table: the expressions of the data watch model given as input.
 */
public class DwtExpressionContentProvider implements IStructuredContentProvider {

	@Override
	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof SwvDwtModel) {
			return ((SwvDwtModel) inputElement).getExpressions();
		}
		return new Object[0];
	}
}
