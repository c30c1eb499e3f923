package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui.listeners;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.ShellEvent;
import org.eclipse.swt.events.ShellListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IMessage;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.events.IHyperlinkListener;

/**
 * Handles a form hyperlink whose href is an array of IMessage. It opens a small white tool shell
 * just below and to the right of the link, with one row per message: a severity icon, then either
 * a clickable link that focuses the message's control or a plain label. The shell closes itself
 * when it loses activation or when a message link is clicked.
 */
public class FormHyperlinkListener implements IHyperlinkListener {

	private Shell shell;
	/**
	 * Reassigned for every message. The popup rows read it through a final copy.
	 */
	private Image image;
	private FormPage page;

	public FormHyperlinkListener(FormPage page) {
		this.page = page;
	}
	
	public void linkExited(HyperlinkEvent event) { }

	public void linkEntered(HyperlinkEvent event) { }

	public void linkActivated(HyperlinkEvent e) {
		Object href = e.getHref();
		// A non-IMessage href or an empty array opens nothing.
		if (href instanceof IMessage[] && ((IMessage[]) href).length > 0) {
			Point location = ((Control) e.widget).toDisplay(0, 0); // display position of the link
			// place the popup slightly below and right of the link
			location.x += 10; 
			location.y += 10;
			// A child of the form's shell. ON_TOP and TOOL keep it above the editor as a
			// lightweight popup.
			shell = new Shell(page.getManagedForm().getForm().getShell(), SWT.ON_TOP | SWT.TOOL);
			shell.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
			// Child widgets inherit the white background instead of drawing their own.
			shell.setBackgroundMode(SWT.INHERIT_DEFAULT);
			shell.addShellListener(new ShellListener() {
				public void shellIconified(ShellEvent e) {
				}

				public void shellDeiconified(ShellEvent e) {
				}

				// Clicking anywhere outside the popup deactivates it and so dismisses it.
				public void shellDeactivated(ShellEvent e) {
					shell.close();
				}

				public void shellClosed(ShellEvent e) {
				}

				public void shellActivated(ShellEvent e) {
				}
			});

			GridLayout layout = new GridLayout();
			// Two unequal columns, icon then text, so each message fills exactly one row.
			layout.numColumns = 2;
			layout.makeColumnsEqualWidth = false;
			layout.verticalSpacing = 0;
			shell.setLayout(layout);
			
			for (IMessage message: (IMessage[]) href) {
				// Each known severity makes a new Image from the shared workbench icon's data. A
				// message of any other type keeps the previous message's image.
				switch(message.getMessageType()) {
				case IMessageProvider.INFORMATION:
					image = new Image(shell.getDisplay(), PlatformUI.getWorkbench()
							.getSharedImages().getImage(ISharedImages.IMG_OBJS_INFO_TSK).getImageData());
					break;					
				case IMessageProvider.WARNING:
					image = new Image(shell.getDisplay(), PlatformUI.getWorkbench()
							.getSharedImages().getImage(ISharedImages.IMG_OBJS_WARN_TSK).getImageData());
					break;
				case IMessageProvider.ERROR:
					image = new Image(shell.getDisplay(), PlatformUI.getWorkbench()
							.getSharedImages().getImage(ISharedImages.IMG_OBJS_ERROR_TSK).getImageData());
					break;
				default:
				}
				// The anonymous paint listener needs a final reference, and the image field
				// changes on the next iteration.
				final Image rowImage = image;
				Canvas canvas = new Canvas(shell, SWT.NONE);
				canvas.addPaintListener(new PaintListener() {
					public void paintControl(PaintEvent e) {
						e.gc.drawImage(rowImage, 0, 0);
					}
				});
				GridData canvasLayout = new GridData();
				// The canvas is sized to the image so the row height follows the icon.
				canvasLayout.heightHint = image.getBounds().height;
				canvasLayout.widthHint = image.getBounds().width;
				canvas.setLayoutData(canvasLayout);
				
				Control control = message.getControl();
				// A link is offered only when there is a live control to move focus to. Otherwise
				// the message is plain text.
				if(control != null && !control.isDisposed()) {
					Link link = new Link(shell, SWT.NONE);
					// Wrapping the whole text in an anchor makes all of it clickable in the SWT
					// Link.
					link.setText("<a>" + message.getMessage() + "</a>");
					GridData data = new GridData(SWT.LEFT, SWT.CENTER, false, false);
					link.setLayoutData(data);
					link.addSelectionListener(new SelectionAdapter() {
						public void widgetSelected(SelectionEvent e) {
							control.setFocus();
							// Moving focus to the control can deactivate the popup, and
							// shellDeactivated may already have closed it, so the shell is checked
							// before closing.
							if(!shell.isDisposed()) {
								shell.close();
							}
						}
					});
				} else {
					Label label = new Label(shell, SWT.NONE);
					label.setText(message.getMessage());
					GridData data = new GridData(SWT.LEFT, SWT.CENTER, false, false);
					label.setLayoutData(data);
				}
			}
			// The location is set and the shell packed to its rows before it is opened.
			shell.setLocation(location);
			shell.pack();
			shell.open();
		}
	}
}
