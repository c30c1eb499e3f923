/*
 * Message dialog showing a text, an SWT link and a second text. Clicking the link opens its target
 * in the external browser. The Help button closes the dialog with HELP_ID as the return code, so
 * the caller can tell it apart from OK.
 */
package com.ralvelor.mcuxpresso.power.ui.dialog;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class PowerAboutDialog extends Dialog
{
	String preLinkMessage;
	String postLinkMessage;
	String linkString;

	public PowerAboutDialog(Shell parentShell, String preLinkMessage, String link, String postLinkMessage)
	{
		super(parentShell);
		this.preLinkMessage = preLinkMessage;
		this.postLinkMessage = postLinkMessage;
		this.linkString = link;
	}

	@Override
	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);
		shell.setText("MCUXpresso IDE Power Measurement");
	}

	@Override
	protected Control createContents(Composite parent)
	{
		Control control = super.createContents(parent);

		// Help gets focus rather than the default OK; getButton returns null if no button with
		// that id exists.
		Button button = getButton(IDialogConstants.HELP_ID);
		if (button != null)
		{
			button.setFocus();
		}
		return control;
	}

	@Override
	protected Control createDialogArea(Composite parent)
	{
		final Composite container = (Composite) super.createDialogArea(parent);

		Label description = new Label(container, SWT.WRAP);
		description.setText(preLinkMessage);

		Link link = new Link(container, SWT.NONE);
		// linkString uses SWT Link markup; the selection event's text is the clicked anchor's
		// href, or its text if no href is given.
		link.setText(linkString);
		link.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				try
				{
					PlatformUI.getWorkbench().getBrowserSupport().getExternalBrowser().openURL(new URL(e.text));
				} catch (PartInitException | MalformedURLException e1)
				{
					// A bad URL or a browser failure is only printed to the error stream, and the
					// user sees nothing.
					e1.printStackTrace();
				}
			}
		});

		Label description2 = new Label(container, SWT.WRAP);
		description2.setText(postLinkMessage);

		return container;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent)
	{
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.HELP_ID, IDialogConstants.HELP_LABEL, false);
	}

	@Override
	protected void buttonPressed(int buttonId)
	{
		// Dialog.buttonPressed only acts on OK and Cancel, so without this branch Help would do
		// nothing.
		if (buttonId == IDialogConstants.HELP_ID)
		{
			helpPressed();
		}
		else
		{
			super.buttonPressed(buttonId);
		}
	}

	protected void helpPressed()
	{
		setReturnCode(IDialogConstants.HELP_ID);
		close();
	}
}
