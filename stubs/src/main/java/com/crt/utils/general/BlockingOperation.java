/*
 * Stand-in for the IDE core's com.crt.utils.general.BlockingOperation (not served by any registry),
 * written from its callers: a long operation that may stop to ask the user to act.
 */
package com.crt.utils.general;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;

/**
 * An operation run under a progress monitor (e.g. by a
 * {@link com.crt.utils.dialogs.BlockingOperationDialog}).
 */
public abstract class BlockingOperation {

	/**
	 * Runs the operation.
	 * 
	 * @return its result
	 */
	public abstract IStatus run(IProgressMonitor monitor);

	/**
	 * Stops until the user has read the message and done what it asks (a workbench shows it;
	 * without one the operation goes on at once).
	 */
	protected void block(IProgressMonitor monitor, String message) {
		monitor.subTask(message);
		if (PlatformUI.isWorkbenchRunning()) {
			PlatformUI.getWorkbench().getDisplay().syncExec(() -> MessageDialog
					.openInformation(PlatformUI.getWorkbench().getDisplay().getActiveShell(), "", message)); //$NON-NLS-1$
		}
	}
}
