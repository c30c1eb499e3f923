/*
 * Stand-in for CDT's org.eclipse.cdt.dsf.debug.ui.viewmodel.variable.SyncVariableDataAccess (not served by any registry). The DSF view-model framework is not rebuilt:
 * the blocking access of the variable nodes to the session's data; it keeps the session.
 */
package org.eclipse.cdt.dsf.debug.ui.viewmodel.variable;

import org.eclipse.cdt.dsf.service.DsfSession;

/**
 * Blocking reads of variable data for the UI.
 */
public class SyncVariableDataAccess {

	private final DsfSession fSession;

	public SyncVariableDataAccess(DsfSession session) {
		fSession = session;
	}

	public DsfSession getSession() {
		return fSession;
	}
}
