/*
 * Shows an SDK view link's messages in a small popup and offers to delete unused SDKs from it.
 * When the link's href is a non-empty IMessage array, linkActivated builds an on-top tool shell
 * near the link with one row per message: icon, text and delete button. The delete button
 * schedules a delete job and a refresh job that share one rule, then closes the popup. The popup
 * also closes itself when it loses activation. The static helpers scroll the nearest enclosing
 * ScrolledComposite until a given control is in view.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.listeners;

import com.ralvelor.mcuxpresso.core.datamodels.providers.ISDKManifest;
import com.ralvelor.mcuxpresso.core.datamodels.ui.Messages;
import com.ralvelor.mcuxpresso.core.datamodels.ui.jobs.RefreshJob;
import com.ralvelor.mcuxpresso.core.datamodels.ui.jobs.SDKDeleteJob;
import com.ralvelor.mcuxpresso.datamodels.generic.types.IGenericSdkProvider;
import com.ralvelor.mcuxpresso.datamodels.generic.ui.jobs.MutexRule;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.ShellEvent;
import org.eclipse.swt.events.ShellListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IMessage;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.events.IHyperlinkListener;
import org.eclipse.ui.forms.widgets.FormText;

public class SDKViewHyperlinkAdapter implements IHyperlinkListener {

	/**
	 * Adds up each control's location, walking up the parents until the composite's content is
	 * reached, which gives a position relative to the content. For example, a control at (5,10)
	 * inside a composite at (20,30) of the content yields (25,40). The content must be an ancestor
	 * of the control, or the walk reaches null and throws.
	 */
	public static Point getControlLocation(ScrolledComposite sc, Control control) {
		int x = 0, y = 0;

		Control content = sc.getContent();
		Control currControl = control;
		while (currControl != content) {
			Point loc = currControl.getLocation();
			x += loc.x;
			y += loc.y;
			currControl = currControl.getParent();
		}

		return new Point(x, y);
	}

	/**
	 * Does nothing when c has no ScrolledComposite ancestor.
	 */
	public static void ensureVisible(Control c){
		 ScrolledComposite scomp = getComposite(c);
		 if ( null != scomp ) {
			 ensureVisible(scomp, c);
		 }		
	}
	
	/**
	 * The popup currently open; both the deactivation listener and the delete buttons read this
	 * field rather than a local.
	 */
	private Shell shell;
	private Shell parent;
	/**
	 * Overwritten for every message in the loop, so it holds only the icon of the last message
	 * handled.
	 */
	private Image image;
	
	public SDKViewHyperlinkAdapter(Shell parent) {
		this.parent = parent;
	}
	
	@Override
	public void linkActivated(HyperlinkEvent e) {
		Object href = e.getHref();
		// Any other href type, or an empty array, leaves the link without effect.
		if (href instanceof IMessage[] && ((IMessage[]) href).length > 0) {
			// The popup's top-left corner sits 10 pixels right of and below the link's origin, in
			// display coordinates.
			Point hl = ((Control)e.widget).toDisplay(0, 0);
			hl.x += 10;
			hl.y += 10;
			shell = new Shell(parent, SWT.ON_TOP | SWT.TOOL);
			shell.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
			shell.setBackgroundMode(SWT.INHERIT_DEFAULT);
			shell.addShellListener(new ShellListener() {
				
				@Override
				public void shellIconified(ShellEvent e) {
				}
				
				@Override
				public void shellDeiconified(ShellEvent e) {
				}
				
				// Losing activation makes the popup transient; dispose runs only if close has not
				// already disposed the shell.
				@Override
				public void shellDeactivated(ShellEvent e) {
					shell.close();
					if ( !shell.isDisposed() ) {
						shell.dispose();
					}
				}
				
				@Override
				public void shellClosed(ShellEvent e) {
				}
				
				@Override
				public void shellActivated(ShellEvent e) {
				}
			});
			// Three columns give each message one row of icon, text and button.
			GridLayout layout = new GridLayout();
			layout.numColumns = 3;
			layout.makeColumnsEqualWidth = false;
			layout.verticalSpacing = 0;
			shell.setLayout(layout);
			for(IMessage message : (IMessage[]) href) {
				// Any unrecognised message type falls back to the info icon.
				switch (message.getMessageType()) {
				case IMessageProvider.INFORMATION:
					image = PlatformUI.getWorkbench().getSharedImages().getImage("IMG_OBJS_INFO_TSK");
					break;
				case IMessageProvider.WARNING:
					image = PlatformUI.getWorkbench().getSharedImages().getImage("IMG_OBJS_WARN_TSK");
					break;
				case IMessageProvider.ERROR:
					image = PlatformUI.getWorkbench().getSharedImages().getImage("IMG_OBJS_ERROR_TSK");
					break;
				default:
					image = PlatformUI.getWorkbench().getSharedImages().getImage("IMG_OBJS_INFO_TSK");
					break;
				}
				// each canvas keeps the icon of its own message
				final Image messageImage = image;
				Canvas canvas = new Canvas(shell, SWT.NONE);
				canvas.addPaintListener(new PaintListener() {
					
					@Override
					public void paintControl(PaintEvent e) {
						e.gc.drawImage(messageImage, 0, 0);
					}
				});
				GridData canvasLayout = new GridData();
				// The canvas is sized exactly to the icon so the layout reserves room for the
				// drawn image.
				canvasLayout.heightHint = image.getBounds().height;
				canvasLayout.widthHint = image.getBounds().width;
				canvas.setLayoutData(canvasLayout);
				Label label = new Label(shell, SWT.NONE);
				label.setText(message.getMessage());
				GridData data = new GridData(SWT.LEFT, SWT.CENTER, false, false);
				label.setLayoutData(data);
				Button btn = new Button(shell, SWT.PUSH);
				// When present, the data must be an ISDKManifest or the cast fails. The button is
				// enabled for normal and default providers and disabled for internal, project and
				// plugin ones; any other type keeps the button's initial state.
				if ( message.getData() != null) {
					ISDKManifest manifest = (ISDKManifest) message.getData();
					IGenericSdkProvider.ProviderType type = manifest.getProvider().getProviderType(); 
					switch ( type ) {
					case PROVIDER_NORMAL:
					case PROVIDER_DEFAULT:
						btn.setEnabled(true);
						break;
					case PROVIDER_INTERNAL:
					case PROVIDER_PROJECT:
					case PROVIDER_PLUGINS:
						btn.setEnabled(false);
						break;
					default:
						break;
					}
					btn.setToolTipText("Delete unused SDK " + manifest.getManifestName() + " " + String.valueOf(manifest.getVersion()));
					btn.setImage(PlatformUI.getWorkbench().getSharedImages().getImage("IMG_ETOOL_DELETE"));
				} else {
					btn.setEnabled(false);
					btn.setImage(PlatformUI.getWorkbench().getSharedImages().getImage("IMG_ETOOL_DELETE_DISABLED"));
				}

				btn.addSelectionListener(new SelectionAdapter() {
					
					@Override
					public void widgetSelected(SelectionEvent e) {
						// Wraps the manifest as a one-element selection, the form the delete job
						// takes.
						IStructuredSelection selection = new StructuredSelection(message.getData());
						SDKDeleteJob deleteJob = new SDKDeleteJob(selection);
						RefreshJob refreshDBJob = new RefreshJob(Messages.SDKView_11);
						// Both jobs share this one rule instance, and the refresh is scheduled
						// after the delete.
						MutexRule rule = new MutexRule();
						deleteJob.setUser(true);
						deleteJob.setSystem(false);
						deleteJob.setRule(rule);
						refreshDBJob.setRule(rule);
						refreshDBJob.setRecreate(true);
						refreshDBJob.setUser(true);
						refreshDBJob.setSystem(false);
						deleteJob.schedule();
						refreshDBJob.schedule();
						// Closes the popup right after scheduling; the jobs keep running in the
						// background.
						if((shell != null)) {
							shell.close();
							if( !shell.isDisposed()) {
								shell.dispose();
							}
						}
					}
				});
			}
			// Sets the location first, then pack sizes the shell to fit all its rows.
			shell.setLocation(hl);
			shell.pack();
			shell.open();
			
		}

	}

	@Override
	public void linkEntered(HyperlinkEvent e) {
		
	}

	@Override
	public void linkExited(HyperlinkEvent e) {
		
	}
	
	/**
	 * Make sure that control is visible in composite sc.  Scroll the composite if
	 * necessary.
	 */
	public static void ensureVisible(ScrolledComposite sc, Control control) {
		// Form text controls are not scrolled into view.
		if (control instanceof FormText)
			return;
		Point cSize = control.getSize();
		// Content coordinates, the same space as the scroll origin, so the two can be compared.
		Point cOrigin = getControlLocation(sc, control);
		computeVisible(sc, cOrigin, cSize);

	}

	/**
	 * Starts from the current origin and moves each axis only as far as needed. For example, with
	 * client width 100, origin x 0 and a control at x 150 of width 30, the right edge 180 passes
	 * 100, so x becomes 180 - 100 = 80. A control wider than the client area is aligned to its
	 * left edge instead.
	 */
	private static void computeVisible(ScrolledComposite sc, Point cOrigin,
			Point cSize) {
		Rectangle clientArea = sc.getClientArea();
		Point scOrigin = sc.getOrigin();
		int x = scOrigin.x;
		int y = scOrigin.y;
		if (cSize.x < clientArea.width
				&& cOrigin.x + cSize.x > scOrigin.x + clientArea.width)
			x = cOrigin.x + cSize.x - clientArea.width;
		// A control left of the view that fits the client area ends up flush with the view's right
		// edge, not its left.
		if (cOrigin.x < x) {
			if (cSize.x < clientArea.width)
				x = cOrigin.x + cSize.x - clientArea.width;
			else
				x = cOrigin.x;
		}

		// The vertical axis follows the same rules with heights.
		if (cSize.y < clientArea.height
				&& cOrigin.y + cSize.y > scOrigin.y + clientArea.height)
			y = cOrigin.y + cSize.y - clientArea.height;
		if (cOrigin.y < y) {
			if (cSize.y < clientArea.height)
				y = cOrigin.y + cSize.y - clientArea.height;
			else
				y = cOrigin.y;
		}

		// Scrolls only when the origin actually changed.
		if (scOrigin.x != x || scOrigin.y != y)
			sc.setOrigin(x, y);
	}

	/**
	 * Searches up the parent chain of c for an instance of the
	 * ScrolledComposite class. First match is returned.
	 */
	public static ScrolledComposite getComposite(Control c) {
		// The search starts at the parent, so c itself never matches; returns null when no
		// ancestor is a ScrolledComposite.
		Composite parent = c.getParent();
		while (parent != null) {
			if (parent instanceof ScrolledComposite) {
				return (ScrolledComposite) parent;
			}

			parent = parent.getParent();
		}

		return null;
	}


}
