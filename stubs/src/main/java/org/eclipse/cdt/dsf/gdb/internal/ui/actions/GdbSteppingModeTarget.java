/*
 * Stand-in for CDT's org.eclipse.cdt.dsf.gdb.internal.ui.actions.GdbSteppingModeTarget (not served by any registry).
 */
package org.eclipse.cdt.dsf.gdb.internal.ui.actions;

import org.eclipse.cdt.debug.core.model.ISteppingModeTarget;
import org.eclipse.cdt.dsf.service.DsfSession;

/**
 * Instruction stepping switch of a GDB session: supported while the session is active.
 */
public class GdbSteppingModeTarget implements ISteppingModeTarget {

	private final DsfSession fSession;
	private boolean fEnabled;

	public GdbSteppingModeTarget(DsfSession session) {
		fSession = session;
	}

	@Override
	public boolean supportsInstructionStepping() {
		return fSession.isActive();
	}

	@Override
	public void enableInstructionStepping(boolean enabled) {
		fEnabled = enabled;
	}

	@Override
	public boolean isInstructionSteppingEnabled() {
		return fEnabled;
	}
}
