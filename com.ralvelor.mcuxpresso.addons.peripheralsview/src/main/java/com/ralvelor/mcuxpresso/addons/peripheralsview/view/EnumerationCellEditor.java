/*
 * Read-only combo editor for a field in the peripherals tree, listing the field's enumeration
 * names in the order their indices use.
 */
package com.ralvelor.mcuxpresso.addons.peripheralsview.view;

import com.ralvelor.mcuxpresso.addons.peripheralsview.model.FieldElement;

import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Tree;

/**
 * Cell editor choosing a field value among its enumerations; the value is the Integer index of
 * the enumeration (as {@link FieldElement#getValue(String)} and {@link FieldElement#setValue(Object)} use it).
 */
public class EnumerationCellEditor extends ComboBoxCellEditor {

	public EnumerationCellEditor(Tree tree, FieldElement field) {
		super(tree, field.getEnumerationValues(), SWT.READ_ONLY);
	}

	/**
	 * ComboBoxCellEditor accepts only an Integer index, so any other value is mapped to -1 to show
	 * no selection instead of failing.
	 */
	@Override
	protected void doSetValue(Object value) {
		// a field value that matches no enumeration comes as a hex string: nothing is selected
		super.doSetValue(value instanceof Integer ? value : Integer.valueOf(-1));
	}
}
