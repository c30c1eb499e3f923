package com.ralvelor.mcuxpresso.core.datamodels.exceptions;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Message dialog with toggle that can show an error with a link to the Error Log
 * and the wrong manifests, or a big message in a scrollable text area.
 *
 */
public class CustomMessageDialogWithToggle extends MessageDialogWithToggle {

	/**
	  * ERROR shows the Error Log link and exception info, BIG shows the message in a text area
	  */
	public enum CustomDialogType {
		ERROR,
		NORMAL,
		BIG
	}

    private IWorkbenchPage page;

    private SDKException exception;

	private CustomDialogType type;

	private String bigMessage;


	/**
	 * @param shellTitle title of the page
	 * @param message
	 * @param toggleMessage
	 * @param toggleState
	 * @param type
	 */
	public CustomMessageDialogWithToggle(Shell parentShell, String shellTitle,
			Image image, String messageTitle, String message, SDKException ex, int dialogImageType,
			String[] dialogButtonLabels, int defaultIndex, String toggleMessage,
			boolean toggleState, CustomDialogType type) {
		// For BIG the label shows messageTitle and the full message goes to the text area; for
		// other types the message is the label itself.
		super(parentShell, shellTitle, image, type != CustomDialogType.BIG ? message : messageTitle, dialogImageType,
				dialogButtonLabels, defaultIndex, toggleMessage, toggleState);

		this.exception = ex;
		this.type = type;
		this.bigMessage = message;
		// Any failure here, such as no active window or page, leaves page null, and the Error Log
		// note is then shown as plain text without a link.
		try {
			page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		} catch (Exception e) {
			page = null;
		}
	}


	/**
	 * Convenience method to open a simple confirm (OK/Cancel) dialog.
	 */
	public static MessageDialogWithToggle openOkCancelConfirm(Shell parent, String title, String messageTitle, String message,
			String toggleMessage,
			boolean toggleState, IPreferenceStore store, String key) {

		CustomMessageDialogWithToggle dialog =
	        new CustomMessageDialogWithToggle(parent, title, null, // accept the default window icon
	                messageTitle, message, null, CONFIRM, new String[] { IDialogConstants.OK_LABEL,
	                        IDialogConstants.CANCEL_LABEL }, 0, toggleMessage, toggleState, CustomDialogType.BIG); // OK is the default
		// This confirm dialog always adds SWT.SHEET to the default shell style.
		int style = SWT.SHEET;
		dialog.setShellStyle(dialog.getShellStyle() | style );
		// With a store and key set, the toggle state is saved under that key when the dialog
		// closes.
		dialog.setPrefStore(store);
		dialog.setPrefKey(key);
		// Opened before returning, so callers read the return code and toggle state from the
		// returned dialog.
		dialog.open();
	    return dialog;
	}

	/**
	 * Convenience method to open an error dialog with an OK button.
	 *
	 *
	 */
	public static MessageDialogWithToggle open(int kind, Shell parent,
			String title, String message, SDKException ex, String toggleMessage,
			boolean toggleState, IPreferenceStore store,
			String key, int style) {
		CustomMessageDialogWithToggle dialog = new CustomMessageDialogWithToggle(
				parent, title, null, // accept the default window icon
				null, message, ex, kind, new String[] { IDialogConstants.OK_LABEL },
				0, toggleMessage, toggleState, CustomDialogType.ERROR); // OK is the default
		// Only the SHEET bit of the caller's style is used; all other bits are dropped.
		int style2 = (style & SWT.SHEET);
		dialog.setShellStyle(dialog.getShellStyle() | style2 );
		dialog.setPrefStore(store);
		dialog.setPrefKey(key);
		dialog.open();
		return dialog;
	}


	/**
	 * Adds the custom area depending on the dialog type: the Error Log link and
	 * the wrong manifests for ERROR, a scrollable text with the message for BIG.
	 *
	 * @param parent the parent composite
	 * @return the link for ERROR, otherwise null
	 */
	@Override
	protected Control createCustomArea(Composite parent) {

		if (type == CustomDialogType.ERROR) {
			Link link = new Link(parent, SWT.NONE);
			// Without a page the view cannot be opened, so no hyperlink is offered.
			if (page == null) {
				link.setText("See Error Log view for details.");
			}
			else {
				link.setText("See <a>Error Log</a> view for details.");
				link.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						try {
							// A failure to open the Error Log view is only logged; the dialog
							// stays open.
							page.showView("org.eclipse.pde.runtime.LogView");
						}
						catch (PartInitException e1) {
							Reporter.log(e1);
						}
						super.widgetSelected(e);
					}
				});
			}
			GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
			link.setLayoutData(data);
			// With no exception, only the Error Log note is shown.
			if (exception != null) {
				Text text = new Text (parent, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.WRAP);

				text.setEditable(false);
				data = new GridData(SWT.FILL, SWT.FILL, true, true);
				data.heightHint = 100;
				data.minimumHeight = 100;
				text.setLayoutData(data);

				StringBuffer buffer = new StringBuffer();
				// Lists only manifests from an MCUXpresso provider, one name per line, using the
				// simple name when there is one and the file name otherwise.
				for (ISDKManifest manifest : exception.getWrongManifests()) {
					if (manifest.getProvider().isMCUXpressoProvider()) {
						String name = null;
						if (manifest.getManifestSimpleName() != null) {
							name = manifest.getManifestSimpleName();
						} else {
							// No simple name, use the manifest file name
							name = manifest.getManifestFileName(true).toString();
						}
						// This is a substring test on the text so far, so a name contained in an
						// earlier name is skipped as well as an exact repeat.
						if (!buffer.toString().contains(name)) {
							buffer.append(name);
							buffer.append("\n");
						}
					}
				}
				text.setText(buffer.toString());
			}


			// Only ERROR returns a control; BIG and NORMAL return null.
			return link;
		}
		else if (type == CustomDialogType.BIG)

		{

			Text text = new Text(parent, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.WRAP);

			text.setEditable(false);
			GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
			// Same 300 pixel minimum as the error text, which is 100.
			data.heightHint = 300;
			data.minimumHeight = 300;
			text.setLayoutData(data);
			text.setText(bigMessage);
		}
		return null;
	}



}
