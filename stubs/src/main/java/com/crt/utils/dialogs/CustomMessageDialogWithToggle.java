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

	/**
	 * Opens a question with Yes and No and the toggle. The toggle's state is left to the caller to
	 * store (under key in store), so the store is not written here.
	 */
	public static MessageDialogWithToggle openYesNoQuestion(Shell parent, String title, String message, String toggleMessage,
			boolean toggleState, IPreferenceStore store, String key) {
		MessageDialogWithToggle dialog = new MessageDialogWithToggle(parent, title, null, message, MessageDialogWithToggle.QUESTION,
				new String[] { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL }, 0, toggleMessage, toggleState) {
			@Override
			protected void buttonPressed(int buttonId) {
				setReturnCode(buttonId == 0 ? IDialogConstants.YES_ID : IDialogConstants.NO_ID);
				close();
			}
		};
		dialog.open();
		return dialog;
	}

	/**
	 * Opens a warning with OK and the toggle; the caller stores the toggle's state.
	 */
	public static MessageDialogWithToggle openWarningOk(Shell parent, String title, String message, String toggleMessage,
			boolean toggleState, IPreferenceStore store, String key) {
		MessageDialogWithToggle dialog = new MessageDialogWithToggle(parent, title, null, message, MessageDialogWithToggle.WARNING,
				new String[] { IDialogConstants.OK_LABEL }, 0, toggleMessage, toggleState);
		dialog.open();
		return dialog;
	}
}
