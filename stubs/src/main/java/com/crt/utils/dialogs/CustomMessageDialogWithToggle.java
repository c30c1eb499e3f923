/*
 * Stand-in for the IDE core's com.crt.utils.dialogs.CustomMessageDialogWithToggle (not served by any registry): a message dialog with details and a remembered toggle.
 */
package com.crt.utils.dialogs;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Shell;

/**
 * Message dialogs with a toggle whose state is kept in a preference store.
 */
public class CustomMessageDialogWithToggle {

	/**
	 * Opens an error dialog showing the message and its details, with an OK button and the toggle.
	 */
	public static MessageDialogWithToggle open(Shell parent, String title, String message, String details, String toggleMessage,
			boolean toggleState, IPreferenceStore store, String key) {
		MessageDialogWithToggle dialog = new MessageDialogWithToggle(parent, title, null,
				details == null || details.isEmpty() ? message : message + "\n\n" + details, MessageDialogWithToggle.ERROR, //$NON-NLS-1$
				new String[] { IDialogConstants.OK_LABEL }, 0, toggleMessage, toggleState);
		dialog.setPrefStore(store);
		dialog.setPrefKey(key);
		dialog.open();
		return dialog;
	}
}
