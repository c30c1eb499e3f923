/*
 * Stand-in for the IDE core's com.crt.utils.gui.BooleanFieldEditorWithTip (not served by any
 * registry): a boolean preference field with a tool tip.
 */
package com.crt.utils.gui;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.swt.widgets.Composite;

/**
 * Boolean field editor whose check box has a tool tip.
 */
public class BooleanFieldEditorWithTip extends BooleanFieldEditor {

	public BooleanFieldEditorWithTip(String name, String label, Composite parent, String tooltip) {
		super(name, label, parent);
		getDescriptionControl(parent).setToolTipText(tooltip);
	}
}
