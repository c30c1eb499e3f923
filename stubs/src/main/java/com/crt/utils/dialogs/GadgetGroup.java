/*
 * Stand-in for the IDE core's com.crt.utils.dialogs.GadgetGroup (not served by any registry),
 * written from its callers: starts (with a title) or ends (without) a group of fields.
 */
package com.crt.utils.dialogs;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * Start of a titled group of fields, or (without a title) the end of the current one.
 */
public class GadgetGroup extends GadgetData {

	public GadgetGroup(String title) {
		super(null, title, null, null);
	}

	public GadgetGroup() {
		this(null);
	}

	@Override
	protected Composite create(Composite parent) {
		if (label == null) {
			return parent instanceof Group ? parent.getParent() : parent;
		}
		Group group = new Group(parent, SWT.NONE);
		group.setText(label);
		group.setLayout(new GridLayout(2, false));
		group.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 2, 1));
		return group;
	}
}
