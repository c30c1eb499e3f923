/*
 * Opens the workbench view whose ID equals the ID of the command being executed, so one handler
 * can serve several view commands. A view that fails to initialize is reported through Reporter,
 * not thrown.
 */
package com.ralvelor.mcuxpresso.tad.common.handlers;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.tad.common.messages.Messages;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Shows the view that corresponds to the executing command with the specified ID
 * 
 */
public class ShowTadView extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IWorkbenchWindow window = HandlerUtil.getActiveWorkbenchWindowChecked(event);

		// The command ID is used directly as the view ID, so each command bound to this handler
		// must share its ID with a view.
		String tadViewId = event.getCommand().getId();
		if (tadViewId != null) {
			try {
				IWorkbenchPage page = window.getActivePage();
				// With no active page there is nothing to show the view in, and the call simply
				// returns.
				if (page != null) {
					page.showView(tadViewId);
				}
			} catch (PartInitException e) {
				Reporter.log(String.format(Messages.Exception_CouldNotInit, tadViewId));
			}
		}
		// The handler produces no result value.
		return null;
	}

}
