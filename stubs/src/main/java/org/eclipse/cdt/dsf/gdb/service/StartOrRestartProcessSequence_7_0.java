/*
 * Stand-in for CDT's org.eclipse.cdt.dsf.gdb.service.StartOrRestartProcessSequence_7_0 (not served
 * by any registry). GDB is not rebuilt here: its own steps only complete; the final one hands the
 * process' container to the request monitor.
 */
package org.eclipse.cdt.dsf.gdb.service;

import java.util.Map;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DsfExecutor;
import org.eclipse.cdt.dsf.concurrent.ReflectionSequence;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.debug.service.IRunControl.IContainerDMContext;

/**
 * Sequence starting, or restarting, the process of a container.
 */
public class StartOrRestartProcessSequence_7_0 extends ReflectionSequence {

	private final IContainerDMContext fContainerDmc;
	private final DataRequestMonitor<IContainerDMContext> fRequestMonitor;

	public StartOrRestartProcessSequence_7_0(DsfExecutor executor, IContainerDMContext containerDmc, Map<String, Object> attributes,
			boolean restart, DataRequestMonitor<IContainerDMContext> rm) {
		super(executor, rm);
		fContainerDmc = containerDmc;
		fRequestMonitor = rm;
	}

	@Override
	protected String[] getExecutionOrder(String group) {
		// Unlike CDT's sequence, which takes GDB through its start and restart steps, both steps
		// here only complete. The last one also hands the container it was given back as the
		// result.
		if (GROUP_TOP_LEVEL.equals(group)) {
			return new String[] { "stepInitializeBaseSequence", "stepCleanupBaseSequence" }; //$NON-NLS-1$ //$NON-NLS-2$
		}
		return null;
	}

	@Execute
	public void stepInitializeBaseSequence(RequestMonitor rm) {
		rm.done();
	}

	@Execute
	public void stepCleanupBaseSequence(RequestMonitor rm) {
		if (fRequestMonitor != null) {
			fRequestMonitor.setData(fContainerDmc);
		}
		rm.done();
	}
}
