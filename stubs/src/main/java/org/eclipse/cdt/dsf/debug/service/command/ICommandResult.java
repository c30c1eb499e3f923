/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.debug.service.command.ICommandResult (not served by any registry).
 */
package org.eclipse.cdt.dsf.debug.service.command;

/**
 * The result of a debugger command.
 */
public interface ICommandResult {
}
