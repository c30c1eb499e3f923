/*
 * Stand-in for the IDE core's com.crt.utils.gui.CustomActivatedComboBoxCellEditor (not served by
 * any registry): a combo box cell editor which applies the value as soon as an item is chosen.
 */
package com.crt.utils.gui;

import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.swt.widgets.Composite;

/**
 * Combo box cell editor applying the selection at once.
 */
public class CustomActivatedComboBoxCellEditor extends ComboBoxCellEditor {

	public CustomActivatedComboBoxCellEditor(Composite parent, String[] items, int style) {
		super(parent, items, style);
		setActivationStyle(DROP_DOWN_ON_MOUSE_ACTIVATION | DROP_DOWN_ON_KEY_ACTIVATION);
	}

	@Override
	protected void doSetFocus() {
		super.doSetFocus();
		getControl().addListener(org.eclipse.swt.SWT.Selection, e -> focusLost());
	}
}
