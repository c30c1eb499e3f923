/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.debug.service.command.ICommandControlService (not served by any registry).
 */
package org.eclipse.cdt.dsf.debug.service.command;

import org.eclipse.cdt.dsf.datamodel.IDMContext;

/**
 * Command control with a context of its own, the ancestor of the session's execution contexts.
 */
public interface ICommandControlService extends ICommandControl {

	interface ICommandControlDMContext extends IDMContext {
		String getCommandControlId();
	}

	ICommandControlDMContext getContext();
}
