/*
 * Stand-in for the IDE core's com.crt.utils.dialogs.GadgetLink (not served by any registry),
 * written from its callers: a text that may hold links.
 */
package com.crt.utils.dialogs;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Link;

/**
 * A line of text across the dialog.
 */
public class GadgetLink extends GadgetData {

	public GadgetLink(int style, String id, String text, String tooltip) {
		super(id, text, tooltip, null);
	}

	@Override
	protected Composite create(Composite parent) {
		Link link = new Link(parent, SWT.WRAP);
		link.setText(label);
		link.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 2, 1));
		return parent;
	}
}
