/*
 * Handles the help command by opening the IDE introduction topic in the workbench help system. Any
 * other command id routed here does nothing, and the handler always returns null.
 */
package com.ralvelor.mcuxpresso.ide.handlers;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.PlatformUI;

public class MCUXpressoHelpHandler extends AbstractHandler {

	private static final String GETTING_STARTED_ID = "com.crt.lpcxpresso.help.userguide";
	
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		String commandId = event.getCommand().getId();
		
		if (GETTING_STARTED_ID.equals(commandId)) {
			PlatformUI.getWorkbench().getHelpSystem().displayHelpResource("/com.ralvelor.lpcxpresso.userguide.docs/topics/introduction_to_mcuxpresso_ide.html");
		}
		return null;
	}

}
