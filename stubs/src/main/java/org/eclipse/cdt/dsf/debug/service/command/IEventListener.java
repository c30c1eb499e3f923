/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.debug.service.command.IEventListener (not served by any registry).
 */
package org.eclipse.cdt.dsf.debug.service.command;

/**
 * Told of each output the debugger sends.
 */
public interface IEventListener {

	void eventReceived(Object output);
}
