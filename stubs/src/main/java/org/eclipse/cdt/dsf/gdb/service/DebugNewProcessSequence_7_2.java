/*
 * Stand-in for CDT's org.eclipse.cdt.dsf.gdb.service.DebugNewProcessSequence_7_2 (not served by any registry).
 */
package org.eclipse.cdt.dsf.gdb.service;

import java.util.Map;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DsfExecutor;
import org.eclipse.cdt.dsf.concurrent.ReflectionSequence;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.DMContexts;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IRunControl.IContainerDMContext;

/**
 * Sequence starting a new process to debug. GDB is not rebuilt here: its own steps only complete;
 * the final one hands the process' container to the request monitor.
 */
public class DebugNewProcessSequence_7_2 extends ReflectionSequence {

	private final IDMContext fContext;
	private final Map<String, Object> fAttributes;
	private final DataRequestMonitor<IDMContext> fRequestMonitor;

	public DebugNewProcessSequence_7_2(DsfExecutor executor, boolean isInitial, IDMContext dmc, String file,
			Map<String, Object> attributes, DataRequestMonitor<IDMContext> rm) {
		super(executor, rm);
		fContext = dmc;
		fAttributes = attributes;
		fRequestMonitor = rm;
	}

	protected Map<String, Object> getAttributes() {
		return fAttributes;
	}

	/** @return the container of the process */
	protected IContainerDMContext getContainerContext() {
		return DMContexts.getAncestorOfType(fContext, IContainerDMContext.class);
	}

	@Override
	protected String[] getExecutionOrder(String group) {
		if (GROUP_TOP_LEVEL.equals(group)) {
			// There are only three steps here, and the first two just complete, whereas CDT's
			// sequence runs many steps that set up GDB, load the program and start it.
			return new String[] { "stepInitializeBaseSequence", "stepInitializeMemory", "stepCleanupBaseSequence" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		return null;
	}

	@Execute
	public void stepInitializeBaseSequence(RequestMonitor rm) {
		rm.done();
	}

	@Execute
	public void stepInitializeMemory(RequestMonitor rm) {
		rm.done();
	}

	@Execute
	public void stepCleanupBaseSequence(RequestMonitor rm) {
		if (fRequestMonitor != null) {
			fRequestMonitor.setData(getContainerContext());
		}
		rm.done();
	}
}
