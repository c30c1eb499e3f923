/*
 * Stand-in for the P&E Micro debug plug-in's com.pemicro.debug.gdbjtag.pne.LaunchConfigurationDelegate
 * (not served by any registry). The P&E GDB server and GDB are not rebuilt: a launch makes its
 * session's services through the delegate's services factory and starts no process.
 */
package com.pemicro.debug.gdbjtag.pne;

import java.util.concurrent.ExecutionException;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.Query;
import org.eclipse.cdt.dsf.debug.service.IDsfDebugServicesFactory;
import org.eclipse.cdt.dsf.debug.service.IExpressions;
import org.eclipse.cdt.dsf.debug.service.IMemory;
import org.eclipse.cdt.dsf.debug.service.IProcesses;
import org.eclipse.cdt.dsf.debug.service.IRegisters;
import org.eclipse.cdt.dsf.debug.service.command.ICommandControl;
import org.eclipse.cdt.dsf.gdb.launching.GdbLaunch;
import org.eclipse.cdt.dsf.gdb.launching.GdbLaunchDelegate;
import org.eclipse.cdt.dsf.mi.service.IMIBackend;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.service.IDsfService;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;

/**
 * Launch delegate of P&E debug sessions.
 */
public class LaunchConfigurationDelegate extends GdbLaunchDelegate {

	/** The services a launch makes, in the order they start. */
	private static final Class<?>[] SERVICES = { IMIBackend.class, ICommandControl.class, IProcesses.class, IMemory.class,
			IExpressions.class, IRegisters.class };

	/**
	 * Makes and initializes the session's services on its executor; the launch's services factory
	 * is the delegate's.
	 */
	@Override
	public void launch(final ILaunchConfiguration configuration, String mode, ILaunch launch, IProgressMonitor monitor)
			throws CoreException {
		final GdbLaunch gdbLaunch = (GdbLaunch) launch;
		final IDsfDebugServicesFactory factory = newServiceFactory(configuration, ""); //$NON-NLS-1$
		gdbLaunch.setServiceFactory(factory);
		final DsfSession session = gdbLaunch.getSession();
		Query<Object> start = new Query<Object>() {
			@Override
			protected void execute(final DataRequestMonitor<Object> rm) {
				startService(0, factory, session, configuration, rm);
			}
		};
		session.getExecutor().execute(start);
		try {
			start.get();
		} catch (InterruptedException | ExecutionException e) {
			throw new CoreException(new Status(IStatus.ERROR, "com.pemicro.debug.gdbjtag.pne", //$NON-NLS-1$
					"Failed to start the debug services of " + configuration.getName(), e)); //$NON-NLS-1$
		}
	}

	private void startService(final int index, final IDsfDebugServicesFactory factory, final DsfSession session,
			final ILaunchConfiguration configuration, final DataRequestMonitor<Object> rm) {
		if (index == SERVICES.length) {
			rm.done();
			return;
		}
		IDsfService service;
		try {
			service = (IDsfService) factory.createService(SERVICES[index], session, configuration);
		} catch (RuntimeException e) {
			rm.setStatus(new Status(IStatus.ERROR, "com.pemicro.debug.gdbjtag.pne", "Failed to make " + SERVICES[index].getName(), e)); //$NON-NLS-1$ //$NON-NLS-2$
			rm.done();
			return;
		}
		if (service == null) {
			startService(index + 1, factory, session, configuration, rm);
			return;
		}
		service.initialize(new org.eclipse.cdt.dsf.concurrent.RequestMonitor(session.getExecutor(), rm) {
			@Override
			protected void handleSuccess() {
				startService(index + 1, factory, session, configuration, rm);
			}
		});
	}
}
