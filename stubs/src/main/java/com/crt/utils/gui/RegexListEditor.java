/*
 * Stand-in for the IDE core's com.crt.utils.gui.RegexListEditor (not served by any registry),
 * written from its callers: a preference field editing a list of regular expressions.
 */
package com.crt.utils.gui;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.preference.ListEditor;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Composite;

/**
 * List of regular expressions stored as one preference, the entries separated by new lines.
 */
public class RegexListEditor extends ListEditor {

	private static final String SEPARATOR = "\n"; //$NON-NLS-1$

	private final String inputMessage;

	public RegexListEditor(String name, String labelText, Composite parent, String inputMessage) {
		super(name, labelText, parent);
		this.inputMessage = inputMessage;
	}

	@Override
	protected String createList(String[] items) {
		return String.join(SEPARATOR, items);
	}

	@Override
	protected String getNewInputObject() {
		IInputValidator validator = text -> {
			try {
				Pattern.compile(text);
				return text.isEmpty() ? "" : null; //$NON-NLS-1$
			} catch (PatternSyntaxException e) {
				return e.getDescription();
			}
		};
		InputDialog dialog = new InputDialog(getShell(), getLabelText(), inputMessage, "", validator); //$NON-NLS-1$
		return dialog.open() == Window.OK ? dialog.getValue() : null;
	}

	/**
	 * @return the expressions of a stored list
	 */
	public static String[] parse(String stringList) {
		return stringList.isEmpty() ? new String[0] : stringList.split(SEPARATOR);
	}

	@Override
	protected String[] parseString(String stringList) {
		return stringList.isEmpty() ? new String[0] : stringList.split(SEPARATOR);
	}
}
