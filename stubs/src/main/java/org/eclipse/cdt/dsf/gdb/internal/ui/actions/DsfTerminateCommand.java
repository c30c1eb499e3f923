/*
 * Stand-in for CDT's org.eclipse.cdt.dsf.gdb.internal.ui.actions.DsfTerminateCommand (not served by any registry).
 */
package org.eclipse.cdt.dsf.gdb.internal.ui.actions;

import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.debug.core.commands.IDebugCommandRequest;
import org.eclipse.debug.core.commands.IEnabledStateRequest;
import org.eclipse.debug.core.commands.ITerminateHandler;

/**
 * Terminate command of a DSF session. GDB is not rebuilt here: terminating ends the session.
 */
public class DsfTerminateCommand implements ITerminateHandler {

	private final DsfSession fSession;

	public DsfTerminateCommand(DsfSession session) {
		fSession = session;
	}

	public void dispose() {
	}

	@Override
	public void canExecute(IEnabledStateRequest request) {
		request.setEnabled(fSession.isActive());
		request.done();
	}

	@Override
	public boolean execute(IDebugCommandRequest request) {
		if (fSession.isActive()) {
			// The session is ended directly here, instead of GDB being terminated through the
			// session's services as in CDT's command.
			DsfSession.endSession(fSession);
		}
		request.done();
		return false;
	}
}
