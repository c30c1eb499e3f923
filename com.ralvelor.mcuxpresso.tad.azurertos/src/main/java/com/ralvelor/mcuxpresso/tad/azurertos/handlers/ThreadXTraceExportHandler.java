/*
 * Command handler that opens the trace export dialog on the event's active shell and is enabled
 * only while a debug context is selected.
 */
package com.ralvelor.mcuxpresso.tad.azurertos.handlers;

import com.ralvelor.mcuxpresso.tad.azurertos.ui.trace.ThreadXTraceExportDialog;
import com.ralvelor.mcuxpresso.tad.common.DebugHelper;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Opens the dialog that exports the ThreadX trace buffer of the debugged target.
 */
public class ThreadXTraceExportHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// getActiveShellChecked throws ExecutionException when the event has no active shell, so
		// the dialog always gets a parent; the handler returns no result.
		new ThreadXTraceExportDialog(HandlerUtil.getActiveShellChecked(event)).open();
		return null;
	}

	/**
	 * The trace is read from a debug session, so one must be selected.
	 */
	@Override
	public boolean isEnabled() {
		return DebugHelper.getCurrentContext() != null;
	}
}
