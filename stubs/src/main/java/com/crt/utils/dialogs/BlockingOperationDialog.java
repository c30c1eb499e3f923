/*
 * Stand-in for the IDE core's com.crt.utils.dialogs.BlockingOperationDialog (not served by any
 * registry), written from its callers: runs a blocking operation with its progress shown.
 */
package com.crt.utils.dialogs;

import com.crt.utils.general.BlockingOperation;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Progress dialog that runs the operation on opening and tells its result at the end.
 */
public class BlockingOperationDialog extends ProgressMonitorDialog {

	private final BlockingOperation operation;
	private final String title;
	/** Set while the operation runs: the progress dialog's own opening then opens its shell. */
	private boolean running;

	public BlockingOperationDialog(Shell parent, BlockingOperation operation, String title) {
		super(parent);
		this.operation = operation;
		this.title = title;
	}

	@Override
	public int open() {
		if (running) {
			// open() returns once the operation ended; the progress shell itself does not block
			setBlockOnOpen(false);
			return super.open();
		}
		running = true;
		IStatus[] result = new IStatus[1];
		try {
			run(true, true, monitor -> result[0] = operation.run(monitor));
		} catch (InvocationTargetException | InterruptedException e) {
			MessageDialog.openError(getParentShell(), title, e.getMessage());
			return CANCEL;
		}
		if (result[0] != null && result[0].getSeverity() == IStatus.INFO) {
			MessageDialog.openInformation(getParentShell(), title, result[0].getMessage());
		} else if (result[0] != null && !result[0].isOK() && result[0].getSeverity() != IStatus.CANCEL) {
			ErrorDialog.openError(getParentShell(), title, null, result[0]);
		}
		return OK;
	}
}
