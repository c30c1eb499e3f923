/*
 * Stand-in for CDT's org.eclipse.cdt.dsf.ui.viewmodel.datamodel.AbstractDMVMNode (not served by any registry). The DSF view-model framework is not rebuilt:
 * a node knows its provider and session; it adds nothing to deltas.
 */
package org.eclipse.cdt.dsf.ui.viewmodel.datamodel;

import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.ui.viewmodel.IVMNode;
import org.eclipse.cdt.dsf.ui.viewmodel.IVMProvider;
import org.eclipse.cdt.dsf.ui.viewmodel.VMDelta;

/**
 * A node of the elements of a DSF session's data.
 */
public abstract class AbstractDMVMNode implements IVMNode {

	private final AbstractDMVMProvider fProvider;
	private final DsfSession fSession;

	public AbstractDMVMNode(AbstractDMVMProvider provider, DsfSession session) {
		fProvider = provider;
		fSession = session;
	}

	@Override
	public IVMProvider getVMProvider() {
		return fProvider;
	}

	public DsfSession getSession() {
		return fSession;
	}

	/** @return the delta flags the event gives this node's elements */
	public int getDeltaFlags(Object event) {
		return 0;
	}

	public void buildDelta(Object event, VMDelta parentDelta, int nodeOffset, RequestMonitor rm) {
		rm.done();
	}

	@Override
	public void dispose() {
	}
}
