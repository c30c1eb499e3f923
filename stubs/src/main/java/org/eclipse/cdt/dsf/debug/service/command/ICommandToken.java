/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.debug.service.command.ICommandToken (not served by any
 * registry).
 */
package org.eclipse.cdt.dsf.debug.service.command;

/**
 * A command queued on a command control.
 */
public interface ICommandToken {

	ICommand<? extends ICommandResult> getCommand();
}
