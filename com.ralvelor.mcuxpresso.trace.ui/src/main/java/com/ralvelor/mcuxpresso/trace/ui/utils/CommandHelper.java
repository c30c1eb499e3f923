/*
 * Looks up a command through the workbench's ICommandService and reads its registry toggle state;
 * a running workbench is needed.
 */
package com.ralvelor.mcuxpresso.trace.ui.utils;

import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.State;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.handlers.RegistryToggleState;

/**
 * Reads the toggle state of the plug-in's toggle commands.
 */
public class CommandHelper {

	/**
	 * @return the command's toggle state; false when the command has none
	 */
	public static boolean getStateFromCommand(String commandId) {
		ICommandService service = PlatformUI.getWorkbench().getService(ICommandService.class);
		Command command = service.getCommand(commandId);
		State state = command.getState(RegistryToggleState.STATE_ID);
		// Boolean.TRUE.equals gives false for a null value or one that is not a Boolean.
		return state != null && Boolean.TRUE.equals(state.getValue());
	}
}
