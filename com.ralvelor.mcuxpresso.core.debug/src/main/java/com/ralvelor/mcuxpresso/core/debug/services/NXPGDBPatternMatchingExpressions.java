/*
 * Puts GDB's pattern-matching expressions service in front of the given delegate, which answers
 * every expression that is not a pattern; no behaviour of its own is added.
 */
package com.ralvelor.mcuxpresso.core.debug.services;

import org.eclipse.cdt.dsf.gdb.service.GDBPatternMatchingExpressions;
import org.eclipse.cdt.dsf.mi.service.IMIExpressions;
import org.eclipse.cdt.dsf.service.DsfSession;

/**
 * The expressions service a debug session uses: GDB's pattern matching in front of the NXP
 * expressions service.
 */
public class NXPGDBPatternMatchingExpressions extends GDBPatternMatchingExpressions {

	public NXPGDBPatternMatchingExpressions(DsfSession session, IMIExpressions delegate) {
		super(session, delegate);
	}
}
