/*
 * Command handler whose execute ignores the event and returns null, so running the command changes
 * no view or model.
 */
package com.ralvelor.mcuxpresso.swo.ui.handlers;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class CloseItmConsole extends AbstractHandler {

	public CloseItmConsole() {
	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {

		return null;
	}

}
