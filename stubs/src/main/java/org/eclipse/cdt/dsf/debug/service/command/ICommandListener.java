/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.debug.service.command.ICommandListener (not served by
 * any registry).
 */
package org.eclipse.cdt.dsf.debug.service.command;

/**
 * Told of each command's way through a command control.
 */
public interface ICommandListener {

	void commandQueued(ICommandToken token);

	void commandSent(ICommandToken token);

	void commandRemoved(ICommandToken token);

	void commandDone(ICommandToken token, ICommandResult result);
}
