/*
 * Extends the DSF terminate command so that terminating first suspends the selected execution
 * context if it is still running, then runs the standard terminate. execute schedules the suspend
 * on the session executor, waits up to 500 ms and then calls super.execute. canExecute reports
 * disabled once the executor has shut down and turns exceptions from the superclass check into a
 * disabled state. The services tracker created in the constructor is released in dispose.
 */
package com.ralvelor.mcuxpresso.core.debug.commands;

import com.crt.utils.general.Reporter;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.eclipse.cdt.dsf.concurrent.DsfExecutor;
import org.eclipse.cdt.dsf.concurrent.ImmediateRequestMonitor;
import org.eclipse.cdt.dsf.datamodel.DMContexts;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.gdb.internal.ui.actions.DsfTerminateCommand;
import org.eclipse.cdt.dsf.internal.ui.DsfUIPlugin;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.debug.core.commands.IDebugCommandRequest;
import org.eclipse.debug.core.commands.IEnabledStateRequest;
import org.eclipse.debug.ui.DebugUITools;

@SuppressWarnings("restriction")
public class MCXTerminateCommand extends DsfTerminateCommand {
	private DsfExecutor fExecutor;
	private DsfServicesTracker fTracker;

	public MCXTerminateCommand(DsfSession session) {
		super(session);
		fExecutor = session.getExecutor();
		// Tracks the services of this session only, looked up by its id; it must be disposed,
		// which dispose does after the superclass.
		fTracker = new DsfServicesTracker(DsfUIPlugin.getBundleContext(), session.getId());
	}

	@Override
	public void dispose() {
		super.dispose();
		fTracker.dispose();
	}

	@Override
	public boolean execute(final IDebugCommandRequest request) {
		// Read on the caller's thread and captured, so the executor task acts on the debug context
		// current at the time of the call.
		final IAdaptable adaptable = DebugUITools.getDebugContext();
		
		//Suspend the target first if it is still running
		fExecutor.schedule(new Callable<Object>() {
		@Override
		public Object call() throws Exception {	
			IRunControl runControl = fTracker.getService(IRunControl.class);
			if (runControl != null && adaptable != null) {
				IDMContext dmCtx = adaptable.getAdapter(IDMContext.class);
				// Walks up from the selected context; the result is null when there is no
				// execution context above it, and then nothing is suspended.
				IRunControl.IExecutionDMContext execDmCtx = DMContexts.getAncestorOfType(dmCtx, IRunControl.IExecutionDMContext.class);					
				if (execDmCtx != null && !runControl.isSuspended(execDmCtx)) {
					// The outcome of the suspend is not checked; terminate proceeds whether or not
					// it succeeded.
					runControl.suspend(execDmCtx, new ImmediateRequestMonitor());
				}
			}
			return null;
		}}, 0L, TimeUnit.MILLISECONDS);
		
		// awaitTermination returns when the executor terminates, the timeout passes or the thread
		// is interrupted; its result is ignored and super.execute runs in every case.
		try {
			//Give the scheduled task some time to run before falling through to the super-class
			fExecutor.awaitTermination(500, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
		}
		return super.execute(request);
	}

	@Override
	public void canExecute(IEnabledStateRequest request) {
		// With the executor shut down the request is disabled and completed at once, without
		// consulting the superclass.
		if (fExecutor.isShutdown()) {
			request.setEnabled(false);
			request.done();
			return;
		}
		try {
			super.canExecute(request);
		} catch(Exception e) {
			// The request is disabled and completed only when it already carries a status;
			// otherwise it is left as the superclass left it.
			Reporter.log(e);
			IStatus status = request.getStatus();
			if (status != null)
			{
				request.setEnabled(false);
				request.done();
			}
		}
	}
	
}
