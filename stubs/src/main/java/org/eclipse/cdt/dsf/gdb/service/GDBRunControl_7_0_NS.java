/*
 * Stand-in for CDT DSF-GDB's org.eclipse.cdt.dsf.gdb.service.GDBRunControl_7_0_NS (not served by any registry).
 * No GDB here: only what the project calls on a run control it finds in a session.
 */
package org.eclipse.cdt.dsf.gdb.service;

import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.mi.service.IMIRunControl;
import org.eclipse.cdt.dsf.service.AbstractDsfService;
import org.eclipse.cdt.dsf.service.DsfSession;

/**
 * GDB's run control; it keeps the state of the execution contexts it has read.
 */
public abstract class GDBRunControl_7_0_NS extends AbstractDsfService implements IMIRunControl {

	/**
	 * Unlike CDT's GDBRunControl_7_0_NS, which is a concrete class, this stub is abstract and
	 * leaves flushCache without a body.
	 */
	public GDBRunControl_7_0_NS(DsfSession session) {
		super(session);
	}

	/**
	 * Forgets the state read for the contexts under the context, so it is read again.
	 */
	public abstract void flushCache(IDMContext context);
}
