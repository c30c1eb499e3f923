/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.debug.service.command.ICommandControl (not served by any registry).
 */
package org.eclipse.cdt.dsf.debug.service.command;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.service.IDsfService;

/**
 * Sends commands to the debugger; the request monitor gets the result.
 */
public interface ICommandControl extends IDsfService {

	<V extends ICommandResult> void queueCommand(ICommand<V> command, DataRequestMonitor<V> rm);

	/**
	 * Registers a listener told of the commands' way; a control that tells nobody ignores it.
	 */
	default void addCommandListener(ICommandListener listener) {
	}

	default void removeCommandListener(ICommandListener listener) {
	}

	/**
	 * Registers a listener told of the debugger's output; a control that tells nobody ignores it.
	 */
	default void addEventListener(IEventListener listener) {
	}

	default void removeEventListener(IEventListener listener) {
	}
}
