/*
 * Acts both as a menu contribution and as a command handler that opens a flash dialog for the
 * selected project and image file. fill builds radio items: one connected entry that first asks
 * the user to pick a probe in ProbesDialog, and one entry for each enabled launch-config handler,
 * which opens that handler's flash dialog directly. The static fields connected and lastSelected
 * record which entry was chosen, and execute reads them so a later command run takes the same
 * path. Both paths end in openFlashDialog on an AbstractNXPLaunchConfigHandler, with a probe only
 * when ProbesDialog supplied one.
 */
package com.ralvelor.mcuxpresso.core.debug.ui;

import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.ralvelor.mcuxpresso.core.debug.launch.AbstractDebugProbe;
import com.ralvelor.mcuxpresso.core.debug.launch.AbstractNXPLaunchConfigHandler;
import com.ralvelor.mcuxpresso.core.debug.launch.IDebugProbe;
import com.ralvelor.mcuxpresso.core.debug.launch.ILaunchConfigHandler;
import com.ralvelor.mcuxpresso.core.debug.launch.NXPLaunchConfigUtils;
import com.ralvelor.mcuxpresso.core.debug.launch.ProbesDialog;

import org.eclipse.cdt.core.model.ICElement;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.commands.IHandlerListener;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.jface.action.ContributionItem;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.ui.handlers.HandlerUtil;

public class FlashToolMenuDelegate extends ContributionItem implements IHandler {

	/**
	 * Static, so a choice made in any menu instance carries over to the handler instance; it stays
	 * null until a handler entry is chosen.
	 */
	private static ILaunchConfigHandler lastSelected = null;
	/**
	 * True sends execute through probe selection; false sends it straight to lastSelected.
	 */
	private static boolean connected = true;

	@Override
	public void fill(Menu menu, int index) {
		// Connected
		final MenuItem itemConn = new MenuItem(menu, SWT.RADIO);
		itemConn.setText(com.ralvelor.mcuxpresso.core.debug.Messages.FlashToolMenuDelegate_0);
		itemConn.setToolTipText(com.ralvelor.mcuxpresso.core.debug.Messages.FlashToolMenuDelegate_1);
		itemConn.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent event) {
				if (itemConn.getSelection()) {
					connected = true;
					doConnected(Utils.getSelectedProject(), getFile());
				}

			}
		});
		// Each rebuild of the menu resets the mode to connected and checks that item, while
		// lastSelected keeps its earlier value.
		connected = true;
		itemConn.setSelection(true);

		for (final ILaunchConfigHandler handler : NXPLaunchConfigUtils.getExtensions()) {
			// Disabled handlers get no menu item.
			if (!handler.isEnabled()) {
				continue;
			}
			final MenuItem item = new MenuItem(menu, SWT.RADIO);
			// SWT reads a single ampersand in item text as a mnemonic marker, so doubling it shows
			// it literally: "A&B" becomes "A&&B".
			item.setText(handler.getProbeName().replace("&", "&&"));    //$NON-NLS-1$//$NON-NLS-2$			
			item.setImage(handler.getProbeImage());
			item.setToolTipText(com.ralvelor.mcuxpresso.core.debug.Messages.FlashToolMenuDelegate_4 + handler.getProbeName());
			item.addSelectionListener(new SelectionAdapter() {

				@Override
				public void widgetSelected(SelectionEvent event) {
					// The check skips the event sent to the item being unchecked.
					if (item.getSelection()) {
						connected = false;
						lastSelected = handler;
						// The cast requires every extension to be an
						// AbstractNXPLaunchConfigHandler; any other type throws ClassCastException
						// here.
						AbstractNXPLaunchConfigHandler handler1 = (AbstractNXPLaunchConfigHandler) lastSelected;
						handler1.openFlashDialog(Utils.getSelectedProject(), getFile(), null);
					}

				}
			});

		}

	}

	/**
	 * Returns the Project Explorer selection only when it is a file ending in axf, bin, elf, hex
	 * or s19; the comparison is case-sensitive, so "AXF" and folders give null and the flash
	 * dialog gets no file.
	 */
	protected IFile getFile() {
		ISelection selection = Utils.getProjectExplorerSelection();
		if ((selection instanceof IStructuredSelection)) {
			IResource resource = Utils.getProjectResource((IStructuredSelection) selection);
			if ((resource != null) && resource instanceof IFile) {
				String ext = resource.getFileExtension();
				if ("axf".equals(ext) //$NON-NLS-1$
						|| "bin".equals(ext) //$NON-NLS-1$
						|| "elf".equals(ext) //$NON-NLS-1$
						|| "hex".equals(ext) //$NON-NLS-1$
						|| "s19".equals(ext)) { //$NON-NLS-1$
					return (IFile) resource;
				}

			}
		}
		return null;
	}

	@Override
	public void addHandlerListener(IHandlerListener handlerListener) {
		// do nothing
	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// Uses the selection carried by the command event rather than the Project Explorer, so any
		// view with a structured selection can trigger it.
		ISelection selection = HandlerUtil.getCurrentSelection(event);
		if ((selection instanceof IStructuredSelection)) {
			IProject project = null;
			Object obj = ((IStructuredSelection) selection).getFirstElement();
			IFile file = null;
			// Only the first selected element is considered.
			if (obj instanceof IResource) {
				IResource resource1 = (IResource) obj;
				project = resource1.getProject();
				if ((resource1 != null) && resource1 instanceof IFile) {
					String ext = resource1.getFileExtension();
					if ("axf".equals(ext) //$NON-NLS-1$
							|| "bin".equals(ext) //$NON-NLS-1$
							|| "elf".equals(ext) //$NON-NLS-1$
							|| "hex".equals(ext) //$NON-NLS-1$
							|| "s19".equals(ext)) { //$NON-NLS-1$
						file = (IFile) resource1;
					}
				}
				
			} else if (obj instanceof ICElement) {
				ICElement el = (ICElement) obj;
				project = el.getCProject().getProject();
			}
			// If no project can be found, the command does nothing.
			if (project != null) {
				if (!connected) {
	                if (lastSelected == null) {
	                    // If no handler was chosen yet, the first registered extension is used,
	                    // without the isEnabled filter that fill applies.
	                    lastSelected = (NXPLaunchConfigUtils.getExtensions().get(0));
	                }
	    			AbstractNXPLaunchConfigHandler handler1 = (AbstractNXPLaunchConfigHandler) lastSelected;
	                handler1.openFlashDialog(project, file, null);
				} else {
					try {
						doConnected(project, file);
					} catch (OperationCanceledException e) {
						Reporter.log(e);
					}
				}
			}
		}
		return null;

	}

	/**
	 * Offers every extension in ProbesDialog under the active shell with the debug-capability
	 * filter. Only OK together with a non-null probe opens the flash dialog, on the handler that
	 * owns that probe; cancelling does nothing.
	 */
	private void doConnected(IProject project_, IFile file_) {

		ProbesDialog dialog = new ProbesDialog(NXPLaunchConfigUtils.getExtensions(), Display.getDefault().getActiveShell(), 
                project_,
                null,
                null,
                false,
                false,
                false,
                false,
                AbstractDebugProbe.DEBUG_CAPABILITY_FILTER);
        if (dialog.open() == IDialogConstants.OK_ID) {
            // store the data of selected PROBE
            IDebugProbe probe = dialog.getResult();
            if (probe != null) {
                AbstractNXPLaunchConfigHandler handler1 = (AbstractNXPLaunchConfigHandler) probe.getHandler();
                handler1.openFlashDialog(project_, file_, probe);
            }
        }
	}

	@Override
	public boolean isHandled() {
		// Reports itself handled at all times, so the command stays available whatever the
		// selection.
		return true;
	}

	@Override
	public void removeHandlerListener(IHandlerListener handlerListener) {
		// Do nothing
	}

}
