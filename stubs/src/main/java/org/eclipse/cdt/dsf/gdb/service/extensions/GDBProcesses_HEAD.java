/*
 * Stand-in for CDT DSF-GDB's org.eclipse.cdt.dsf.gdb.service.extensions.GDBProcesses_HEAD (not
 * served by any registry). No GDB here: the session debugs GDB's first inferior.
 */
package org.eclipse.cdt.dsf.gdb.service.extensions;

import java.util.Hashtable;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.ImmediateExecutor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IProcesses;
import org.eclipse.cdt.dsf.debug.service.command.ICommandControlService;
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
		ICommandControlService control = getServicesTracker().getService(ICommandControlService.class);
		rm.setData(control == null ? new IDMContext[0]
				: new IDMContext[] { createContainerContextFromGroupId(control.getContext(), FIRST_INFERIOR) });
		rm.done();
	}
}
