/*
 * Stand-in for CDT's org.eclipse.cdt.dsf.debug.ui.viewmodel.SteppingController (not served by any registry). The DSF view-model framework is not rebuilt:
 * it only belongs to its session.
 */
package org.eclipse.cdt.dsf.debug.ui.viewmodel;

import org.eclipse.cdt.dsf.service.DsfSession;

/**
 * Paces the steps of a session with the views' updates.
 */
public class SteppingController {

	private final DsfSession fSession;

	public SteppingController(DsfSession session) {
		fSession = session;
	}

	public DsfSession getSession() {
		return fSession;
	}

	/**
	 * Does nothing here. CDT's controller removes its listeners from the session when disposed.
	 */
	public void dispose() {
	}
}
