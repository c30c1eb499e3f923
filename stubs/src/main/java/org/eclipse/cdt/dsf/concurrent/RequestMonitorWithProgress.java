/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.concurrent.RequestMonitorWithProgress (not served by any registry).
 */
package org.eclipse.cdt.dsf.concurrent;

import java.util.concurrent.Executor;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Request monitor that also carries a progress monitor; cancelling the progress monitor cancels
 * the request.
 */
public class RequestMonitorWithProgress extends RequestMonitor {

	private final IProgressMonitor fProgressMonitor;

	public RequestMonitorWithProgress(Executor executor, IProgressMonitor progressMonitor) {
		super(executor, null);
		fProgressMonitor = progressMonitor;
	}

	public IProgressMonitor getProgressMonitor() {
		return fProgressMonitor;
	}

	@Override
	public boolean isCanceled() {
		return super.isCanceled() || fProgressMonitor.isCanceled();
	}
}
