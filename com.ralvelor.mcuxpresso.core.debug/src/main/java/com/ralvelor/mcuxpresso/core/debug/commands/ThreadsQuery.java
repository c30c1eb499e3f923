/*
 * DSF query that returns the execution contexts, threads or cores, under one container by asking
 * the session's IRunControl service. A container produced by ThreadsContainerQuery can be passed
 * in. It fails with a message from Messages when the session is inactive or no run control service
 * is found.
 */
package com.ralvelor.mcuxpresso.core.debug.commands;

import com.ralvelor.mcuxpresso.core.debug.Activator;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.Query;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * The Query to get the list of actual threads / cores... 
 *
 */
public class ThreadsQuery extends Query<IRunControl.IExecutionDMContext[]> {

	private DsfSession session;
	/**
	 * Parent whose children are listed; passed unchanged to getExecutionContexts.
	 */
	private IRunControl.IContainerDMContext container;

	public ThreadsQuery(DsfSession session, IRunControl.IContainerDMContext container) {
		this.session = session;
		this.container = container;	
	}

	@Override
	protected void execute(final DataRequestMonitor<IRunControl.IExecutionDMContext[]> dataRequestMonitor) {
		if (!session.isActive()) {
			dataRequestMonitor.setStatus(getFailStatus(10001, Messages.DebugAllHelper_3));
			dataRequestMonitor.done();	
			return;
		}
		final Bundle bundle = Activator.getDefault().getBundle();
		BundleContext bundleContext = bundle.getBundleContext();
		final DsfServicesTracker tracker = new DsfServicesTracker(bundleContext, session.getId());

		final IRunControl runControl = tracker.getService(IRunControl.class);
		if (runControl != null) {
			// The query's own monitor goes straight to the service, which completes it, so the
			// returned contexts or error become the query result with no done call here.
			runControl.getExecutionContexts(container, dataRequestMonitor);
		} else {
			dataRequestMonitor.setStatus(getFailStatus(10001, Messages.DebugAllHelper_4));
			dataRequestMonitor.done();
		}
		// Disposing the tracker does not cancel the pending request, which holds its own reference
		// to the run control.
		tracker.dispose();
	}
		
	/**
	 * Same form as in ThreadsContainerQuery: error severity, plug-in id and code 10001.
	 */
	private static Status getFailStatus(int statusType, String statusString) {
		 return new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.core.debug", statusType, statusString, null);
	}

}
