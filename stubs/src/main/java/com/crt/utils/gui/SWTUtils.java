/*
 * Stand-in for the IDE core's com.crt.utils.gui.SWTUtils (not served by any registry).
 */
package com.crt.utils.gui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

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
}
