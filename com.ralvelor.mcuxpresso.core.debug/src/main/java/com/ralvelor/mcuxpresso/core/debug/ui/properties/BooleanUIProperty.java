/*
 * Edits a Boolean option with a check box whose selection events call changed, so value follows
 * the box.
 */
package com.ralvelor.mcuxpresso.core.debug.ui.properties;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * A yes/no option shown as a check box.
 */
public class BooleanUIProperty extends AbstractUIProperty<Boolean> {

	public BooleanUIProperty(IDirtyable tab, String id, String name, Boolean defaultValue, String tooltip) {
		super(tab, id, name, defaultValue, tooltip);
	}

	@Override
	protected Control createControl(Composite parent) {
		Button button = new Button(parent, SWT.CHECK);
		button.addListener(SWT.Selection, e -> changed());
		return button;
	}

	/**
	 * Boolean.TRUE.equals shows a null value as unchecked.
	 */
	@Override
	protected void showValue() {
		((Button) control).setSelection(Boolean.TRUE.equals(value));
	}

	@Override
	protected Boolean readValue() {
		return ((Button) control).getSelection();
	}
}
