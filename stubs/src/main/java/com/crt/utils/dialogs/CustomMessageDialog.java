/*
 * Stand-in for the IDE core's com.crt.utils.dialogs.CustomMessageDialog (not served by any registry):
 * message dialogs made ready for the caller to open, written from their callers.
 */
package com.crt.utils.dialogs;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Factory of message dialogs; the caller opens the dialog it gets.
 */
public class CustomMessageDialog {

	/**
	 * @return a warning dialog with an OK button, not yet open
	 */
	public static MessageDialog openWarningOk(Shell shell, String title, String message) {
		return new MessageDialog(shell, title, null, message, MessageDialog.WARNING, 0, IDialogConstants.OK_LABEL);
	}

	/**
	 * @return an error dialog showing the details under the message, with OK (go on) and Cancel
	 *         buttons, not yet open
	 */
	public static MessageDialog openErrorConfirm(Shell shell, String title, String message, String details) {
		return new MessageDialog(shell, title, null, message + "\n\n" + details, MessageDialog.ERROR, 0, //$NON-NLS-1$
				IDialogConstants.OK_LABEL, IDialogConstants.CANCEL_LABEL);
	}
}
