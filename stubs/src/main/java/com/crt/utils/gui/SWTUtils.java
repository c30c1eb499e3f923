/*
 * Stand-in for the IDE core's com.crt.utils.gui.SWTUtils (not served by any registry).
 */
package com.crt.utils.gui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;

/**
 * SWT helpers.
 */
public class SWTUtils {

	/**
	 * @return a composite filling the parent, with a grid of the given number of columns
	 */
	public static Composite createStandardComposite(Composite parent, int columns) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(columns, false));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		return composite;
	}

	/**
	 * @return a titled group filling the parent horizontally, with a grid of the given number of columns
	 */
	public static Group createStandardGroup(Composite parent, String title, int columns) {
		Group group = new Group(parent, SWT.NONE);
		group.setText(title);
		group.setLayout(new GridLayout(columns, false));
		group.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		return group;
	}

	/**
	 * Lets the control fill its row of the parent's grid across the given number of columns.
	 */
	public static void setLayoutData(Control control, int columns) {
		GridData data = new GridData(SWT.FILL, SWT.CENTER, true, false);
		data.horizontalSpan = columns;
		control.setLayoutData(data);
	}

	/**
	 * @return the labels of the OK and Cancel buttons
	 */
	public static String[] getOKCancelText() {
		return new String[] { org.eclipse.jface.dialogs.IDialogConstants.OK_LABEL, org.eclipse.jface.dialogs.IDialogConstants.CANCEL_LABEL };
	}
}
