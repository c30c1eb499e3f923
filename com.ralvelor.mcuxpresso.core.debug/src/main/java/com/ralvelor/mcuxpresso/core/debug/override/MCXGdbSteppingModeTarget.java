/*
 * Stepping mode target that asks the inherited implementation only once whether instruction
 * stepping is supported, then returns the stored answer for the rest of the object's lifetime.
 */
package com.ralvelor.mcuxpresso.core.debug.override;

import org.eclipse.cdt.dsf.gdb.internal.ui.actions.GdbSteppingModeTarget;
import org.eclipse.cdt.dsf.service.DsfSession;

public class MCXGdbSteppingModeTarget extends GdbSteppingModeTarget {

	boolean cached = false;
	boolean supported;

	public MCXGdbSteppingModeTarget(DsfSession session) {
		super(session);
	}

	@Override
	public boolean supportsInstructionStepping() {
		if (!cached) {
			supported = super.supportsInstructionStepping();
			cached = true;
		}
		return supported;
	}
}
