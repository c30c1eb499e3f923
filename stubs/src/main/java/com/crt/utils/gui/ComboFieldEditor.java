/*
 * Stand-in for the IDE core's ComboFieldEditor: a preference combo of label/value rows, as the
 * JFace one.
 */
package com.crt.utils.gui;

import org.eclipse.swt.widgets.Composite;

public class ComboFieldEditor extends org.eclipse.jface.preference.ComboFieldEditor {

	public ComboFieldEditor(String name, String labelText, String[][] entryNamesAndValues, Composite parent) {
		super(name, labelText, entryNamesAndValues, parent);
	}
}
