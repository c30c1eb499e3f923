/*
 * DSF query that asks the IMIProcesses service for the processes being debugged in a session and
 * returns them as container contexts. execute completes the monitor once on every path: with an
 * error when the session is inactive or either service is missing, or from the nested monitor's
 * handleSuccess. Because the nested monitor has the query's monitor as parent, a failed process
 * request passes its status up without reaching handleSuccess.
 */
package com.ralvelor.mcuxpresso.core.debug.commands;

import com.ralvelor.mcuxpresso.core.debug.Activator;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.Query;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.debug.service.command.ICommandControlService;
import org.eclipse.cdt.dsf.mi.service.IMIProcesses;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * The Query gets the Debugged Container.
 */
@SuppressWarnings("restriction")
class ThreadsContainerQuery extends Query<IRunControl.IContainerDMContext[]> {

	private DsfSession session;

	public ThreadsContainerQuery(DsfSession session) {
		this.session = session;
	}

	@Override
	protected void execute(final DataRequestMonitor<IRunControl.IContainerDMContext[]> dataRequestMonitor) {
		// An inactive session fails at once with DebugAllHelper_0, before any services are looked
		// up.
		if (!session.isActive()) {
			dataRequestMonitor.setStatus(getFailStatus(10001, Messages.DebugAllHelper_0));
			dataRequestMonitor.done();		
			return;
		}
		final Bundle bundle = Activator.getDefault().getBundle();
		BundleContext bundleContext = bundle.getBundleContext();
		// A tracker is created per execution and disposed at the end; the asynchronous callback
		// does not use it, so disposing it before the reply arrives does not affect the result.
		final DsfServicesTracker dsfServTracker = new DsfServicesTracker(bundleContext, session.getId());
		final ICommandControlService controlService = dsfServTracker
				.getService(ICommandControlService.class);
		final IMIProcesses service = dsfServTracker.getService(IMIProcesses.class);

		if (controlService != null && service != null) {
			service.getProcessesBeingDebugged(controlService.getContext(),
					new DataRequestMonitor<IDMContext[]>(session.getExecutor(), dataRequestMonitor) {
						@Override
						protected void handleSuccess() {
							// We are in the executor thread, so we do not
							// need to synchronize
							if (getData() instanceof IRunControl.IContainerDMContext[]) {
								// The instanceof test checks the array's runtime type, so an array
								// created as IDMContext[] fails it even if every element is a
								// container, and the query then reports DebugAllHelper_1.
								IRunControl.IContainerDMContext[] containerDmcs = (IRunControl.IContainerDMContext[]) getData();
								dataRequestMonitor.setData(containerDmcs);
							} else {
								dataRequestMonitor.setStatus(getFailStatus(10001, Messages.DebugAllHelper_1));
							}
							dataRequestMonitor.done();
						}
					});
		} else {
			// Either service missing, for example after the session has shut them down, gives
			// DebugAllHelper_2.
			dataRequestMonitor.setStatus(getFailStatus(10001, Messages.DebugAllHelper_2));
			dataRequestMonitor.done();
		}

		dsfServTracker.dispose();
	}

	/**
	 * Every failure uses code 10001 and the plug-in id, differing only in message text.
	 */
	private static Status getFailStatus(int statusType, String statusString) {
		return new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.debug", statusType,
				statusString, null);
	}
}
