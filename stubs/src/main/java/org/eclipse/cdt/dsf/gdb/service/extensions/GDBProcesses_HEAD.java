/*
 * Stand-in for CDT DSF-GDB's org.eclipse.cdt.dsf.gdb.service.extensions.GDBProcesses_HEAD (not
 * served by any registry). No GDB here: the session debugs GDB's first inferior.
 */
package org.eclipse.cdt.dsf.gdb.service.extensions;

import java.util.Hashtable;
import java.util.Map;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DsfExecutor;
import org.eclipse.cdt.dsf.concurrent.ImmediateExecutor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.concurrent.Sequence;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IProcesses;
import org.eclipse.cdt.dsf.debug.service.IRunControl.IContainerDMContext;
import org.eclipse.cdt.dsf.debug.service.command.ICommandControlService;
import org.eclipse.cdt.dsf.gdb.service.DebugNewProcessSequence_7_2;
import org.eclipse.cdt.dsf.gdb.service.StartOrRestartProcessSequence_7_0;
import org.eclipse.cdt.dsf.mi.service.IMIProcesses;
import org.eclipse.cdt.dsf.service.AbstractDsfService;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.osgi.framework.BundleContext;

/**
 * Processes of a GDB session.
 */
public class GDBProcesses_HEAD extends AbstractDsfService implements IMIProcesses {

	/** GDB's first inferior, the one a launch debugs. */
	private static final String FIRST_INFERIOR = "i1"; //$NON-NLS-1$

	public GDBProcesses_HEAD(DsfSession session) {
		super(session);
	}

	@Override
	protected BundleContext getBundleContext() {
		return null;
	}

	@Override
	public void initialize(final RequestMonitor rm) {
		super.initialize(new RequestMonitor(ImmediateExecutor.getInstance(), rm) {
			@Override
			protected void handleSuccess() {
				register(new String[] { IProcesses.class.getName(), IMIProcesses.class.getName() }, new Hashtable<String, String>());
				rm.done();
			}
		});
	}

	@Override
	public void shutdown(RequestMonitor rm) {
		unregister();
		super.shutdown(rm);
	}

	@Override
	public void getProcessesBeingDebugged(IDMContext dmc, DataRequestMonitor<IDMContext[]> rm) {
		// Unlike CDT's service, which asks GDB for its inferiors, this stub ignores dmc. It always
		// gives one container for inferior "i1" under the command control's context, or none when
		// no command control is registered.
		ICommandControlService control = getServicesTracker().getService(ICommandControlService.class);
		rm.setData(control == null ? new IContainerDMContext[0]
				: new IContainerDMContext[] { createContainerContextFromGroupId(control.getContext(), FIRST_INFERIOR) });
		rm.done();
	}

	/**
	 * No GDB process is attached here, so none can be detached.
	 */
	public void canDetachDebuggerFromProcess(IDMContext dmc, DataRequestMonitor<Boolean> rm) {
		// This stub always answers false; CDT's service decides by the session and the processes
		// GDB is attached to.
		rm.setData(false);
		rm.done();
	}

	public void start(IContainerDMContext containerDmc, Map<String, Object> attributes, DataRequestMonitor<IContainerDMContext> rm) {
		startOrRestart(containerDmc, attributes, false, rm);
	}

	protected void startOrRestart(IContainerDMContext containerDmc, Map<String, Object> attributes, boolean restart,
			DataRequestMonitor<IContainerDMContext> rm) {
		getExecutor().execute(getStartOrRestartProcessSequence(getExecutor(), containerDmc, attributes, restart, rm));
	}

	protected Sequence getStartOrRestartProcessSequence(DsfExecutor executor, IContainerDMContext containerDmc,
			Map<String, Object> attributes, boolean restart, DataRequestMonitor<IContainerDMContext> rm) {
		return new StartOrRestartProcessSequence_7_0(executor, containerDmc, attributes, restart, rm);
	}

	public void debugNewProcess(IDMContext dmc, String file, Map<String, Object> attributes, DataRequestMonitor<IDMContext> rm) {
		getExecutor().execute(getDebugNewProcessSequence(getExecutor(), true, dmc, file, attributes, rm));
	}

	protected Sequence getDebugNewProcessSequence(DsfExecutor executor, boolean isInitial, IDMContext dmc, String file,
			Map<String, Object> attributes, DataRequestMonitor<IDMContext> rm) {
		return new DebugNewProcessSequence_7_2(executor, isInitial, dmc, file, attributes, rm);
	}

	/**
	 * Only a process GDB started can be restarted; there is none here.
	 */
	public void canRestart(IContainerDMContext containerDmc, DataRequestMonitor<Boolean> rm) {
		// This stub always answers false; CDT's service allows a restart depending on the session
		// type.
		rm.setData(false);
		rm.done();
	}

	/**
	 * Ends the thread's process; there is no GDB process here.
	 */
	public void terminate(IProcesses.IThreadDMContext thread, RequestMonitor rm) {
		// Unlike CDT's service, which has GDB kill the process, both terminate methods here only
		// complete the request monitor.
		rm.done();
	}

	public void terminate(IProcesses.IThreadDMContext[] dmcs, RequestMonitor rm) {
		rm.done();
	}
}
