/*
 * Adds nothing to MIExpressions, so every value is read through GDB; NXPMIExpressions builds on it
 * to add live reading.
 */
package com.ralvelor.mcuxpresso.core.debug.services;

import org.eclipse.cdt.dsf.mi.service.MIExpressions;
import org.eclipse.cdt.dsf.service.DsfSession;

/**
 * Expressions service of a debug session whose probe cannot read memory while the target runs:
 * values are read by GDB while the target is stopped.
 */
public class NXPBaseMIExpressions extends MIExpressions {

	public NXPBaseMIExpressions(DsfSession session) {
		super(session);
	}
}
