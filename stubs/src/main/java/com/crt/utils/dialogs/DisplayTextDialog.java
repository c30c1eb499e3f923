/*
 * Stand-in for the IDE core's com.crt.utils.dialogs.DisplayTextDialog (not served by any registry):
 * a dialog showing a header and a read-only text.
 */
package com.crt.utils.dialogs;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Shows a header line above a read-only, scrollable text.
 */
public class DisplayTextDialog extends Dialog {

	/** The buttons of the dialog. */
	public enum ShowButtons {
		SHOW_OK, SHOW_OK_CANCEL
	}

	private final String title;
	private final String header;
	private final String text;
	private final Point location;
	private final Point size;
	private final ShowButtons buttons;
	private Text textControl;

	/**
	 * @param x, y, width, height the initial bounds of the dialog
	 * @param wrap whether the text wraps
	 * @param settingsKey unused here
	 */
	public DisplayTextDialog(Shell parent, String title, String header, String text, int x, int y, int width,
			int height, boolean wrap, String settingsKey, ShowButtons buttons) {
		super(parent);
		setShellStyle(getShellStyle() | SWT.RESIZE);
		this.title = title;
		this.header = header;
		this.text = text;
		this.location = new Point(x, y);
		this.size = new Point(width, height);
		this.buttons = buttons;
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(title);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		new Label(area, SWT.NONE).setText(header);
		textControl = new Text(area, SWT.BORDER | SWT.MULTI | SWT.READ_ONLY | SWT.V_SCROLL | SWT.H_SCROLL);
		textControl.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		textControl.setText(text != null ? text : ""); //$NON-NLS-1$
		return area;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		if (buttons == ShowButtons.SHOW_OK_CANCEL) {
			createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		}
	}

	@Override
	protected Point getInitialLocation(Point initialSize) {
		return location;
	}

	@Override
	protected Point getInitialSize() {
		return size;
	}

}
