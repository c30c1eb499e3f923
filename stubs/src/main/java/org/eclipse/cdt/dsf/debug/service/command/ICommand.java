/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.debug.service.command.ICommand (not served by any registry).
 */
package org.eclipse.cdt.dsf.debug.service.command;

import org.eclipse.cdt.dsf.datamodel.IDMContext;

/**
 * A command for the debugger, giving a result of type V.
 */
public interface ICommand<V extends ICommandResult> {

	IDMContext getContext();
}
