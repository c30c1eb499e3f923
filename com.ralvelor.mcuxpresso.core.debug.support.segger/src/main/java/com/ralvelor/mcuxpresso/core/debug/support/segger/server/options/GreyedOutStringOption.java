/*
 * A string option that is only displayed. It shows the value in a text box that stays greyed out,
 * and setEnabled only touches that box, so the user can never edit it.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger.server.options;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.debug.support.segger.ui.JLinkDebuggerTab;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class GreyedOutStringOption extends StringOption {

	public GreyedOutStringOption(String id, String name, String description, Object value) throws Exception {
		super(id, name, description, null, value, false);
	}

	/**
	 * Set the enable state of the text field on demand.
	 * 
	 * @param enabled
	 *            the new enable state
	 */
	@Override
	public void setEnabled(boolean enabled) {
		if (text != null)
			text.setEnabled(enabled);
	}

	@Override
	public void createControl(Composite parent, final JLinkDebuggerTab tab) {
		Composite composite = toolkit.createComposite(parent);
		composite.setLayout(createGridLayout(2, false));

		// Label width is pinned to 200 pixels, both as the hint and as the minimum, so it lines up
		// with the labels of the other options.
		this.label = toolkit.createLabel(composite, getName());
		GridData layout = new GridData(SWT.FILL, SWT.CENTER, false, false);
		layout.widthHint = 200;
		layout.minimumWidth = 200;
		this.label.setLayoutData(layout);
		this.label.setToolTipText(getDescription());

		composite = toolkit.createComposite(composite);
		layout = new GridData(SWT.FILL, SWT.FILL, false, true);
		layout.widthHint = 200;
		layout.minimumWidth = 200;
		composite.setLayoutData(layout);

		composite.setLayout(createGridLayout(1));

		composite = toolkit.createComposite(composite);
		composite.setLayout(createGridLayout(1));
		composite.setLayoutData(layout);

		this.text = toolkit.createText(composite, "", SWT.BORDER); //$NON-NLS-1$
		this.text.setLayoutData(createGridLayoutData(1));
		// The value is read once, at creation; if getValue fails the error is logged and the box
		// stays empty.
		try {
			composite.setToolTipText(getValue().toString());
			this.text.setText(getValue().toString());
		} catch (Exception e) {
			Reporter.log(e);
		}
		// No modify listener is attached, so the box never writes back through setValue.
		this.text.setEnabled(false);
	}

}
