/*
 * Stand-in for the IDE core's com.crt.utils.dialogs.GadgetText (not served by any registry),
 * written from its callers: a labelled text field.
 */
package com.crt.utils.dialogs;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * A text field with its label; the id is the label.
 */
public class GadgetText extends GadgetData {

	private final int limit;
	private Text text;

	public GadgetText(int limit, String label, String tooltip, String value) {
		super(label, label, tooltip, value);
		this.limit = limit;
	}

	@Override
	protected Composite create(Composite parent) {
		new Label(parent, SWT.NONE).setText(label);
		text = new Text(parent, SWT.BORDER);
		text.setTextLimit(limit);
		text.setText(value != null ? value : ""); //$NON-NLS-1$
		text.setToolTipText(tooltip);
		text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		return parent;
	}

	@Override
	protected void save() {
		value = text.getText();
	}
}
