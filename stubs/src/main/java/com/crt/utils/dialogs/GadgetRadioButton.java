/*
 * Stand-in for the IDE core's com.crt.utils.dialogs.GadgetRadioButton (not served by any registry),
 * written from its callers: a radio button whose value is "true" when selected.
 */
package com.crt.utils.dialogs;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * A radio button; its value is "true" or "false".
 */
public class GadgetRadioButton extends GadgetData {

	private Button button;

	public GadgetRadioButton(String id, int style, String label) {
		super(id, label, null, Boolean.FALSE.toString());
	}

	@Override
	protected Composite create(Composite parent) {
		button = new Button(parent, SWT.RADIO);
		button.setText(label);
		button.setSelection(Boolean.parseBoolean(value));
		button.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 2, 1));
		return parent;
	}

	@Override
	protected void save() {
		value = Boolean.toString(button.getSelection());
	}
}
