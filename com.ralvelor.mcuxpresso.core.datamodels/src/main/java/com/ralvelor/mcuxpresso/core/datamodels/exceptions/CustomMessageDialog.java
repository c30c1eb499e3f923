package com.ralvelor.mcuxpresso.core.datamodels.exceptions;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog whose detail message is shown in a read-only scrollable text area below the message line,
 * not in the message label.
 */
public class CustomMessageDialog extends MessageDialog {

    private String bigMessage;

	public CustomMessageDialog(Shell parentShell, String dialogTitle,
			Image image, String messageTitle,  String message, int dialogImageType,
			String[] dialogButtonLabels, int defaultIndex) {
		super(parentShell, dialogTitle, image, messageTitle, dialogImageType,
				dialogButtonLabels, defaultIndex);

		// The detail message is not passed to super; messageTitle becomes the label and this text
		// goes only to the custom area.
		this.bigMessage = message;
	}

	/**
	 * Convenience method to create a simple confirm (OK/Cancel) dialog.
	 * The dialog is returned without being opened.
	 */
	public static MessageDialog openErrorConfirm(Shell parent, String title, String messageTitle, String message) {

		// The icon is ERROR only for a non-empty detail message, otherwise WARNING; button 0 (OK)
		// is the default.
		CustomMessageDialog dialog =
	        new CustomMessageDialog(parent, title, null, // accept the default window icon
	                messageTitle, message, (message != null && ! message.isEmpty()) ? ERROR : WARNING, new String[] { IDialogConstants.OK_LABEL,
	                        IDialogConstants.CANCEL_LABEL }, 0); // OK is the default
		int style = 0;
		dialog.setShellStyle(dialog.getShellStyle() | style);
	    return dialog;
	}

	/**
	 * Adds a scrollable read-only text area showing the big message, if there is one.
	 *
	 * @param parent the parent composite
	 * @return always null
	 */
	@Override
	protected Control createCustomArea(Composite parent) {

		// A null or empty message adds no text area, so the dialog shows only the label.
		if (bigMessage != null && !bigMessage.isEmpty())

		{

			Text text = new Text(parent, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.WRAP);

			text.setEditable(false);
			GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
			// Height hint and minimum are both 300 pixels, so the text area cannot shrink below
			// that.
			data.heightHint = 300;
			data.minimumHeight = 300;
			text.setLayoutData(data);
			text.setText(bigMessage);
		}
		return null;
	}

}
