/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.concurrent.RequestMonitor (not served by any registry).
 * Written from the project's callers: the completion contract only.
 */
package org.eclipse.cdt.dsf.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Callback of an asynchronous request. {@link #done()} may be called once; it runs
 * {@link #handleCompleted()} on the monitor's executor, which goes to {@link #handleSuccess()} or
 * {@link #handleFailure()}. By default both hand completion and status on to the parent monitor.
 */
public class RequestMonitor {

	private final Executor fExecutor;
	private final RequestMonitor fParentRequestMonitor;
	private IStatus fStatus = Status.OK_STATUS;
	private boolean fDone = false;
	private volatile boolean fCanceled = false;

	public RequestMonitor(Executor executor, RequestMonitor parentRequestMonitor) {
		fExecutor = executor;
		fParentRequestMonitor = parentRequestMonitor;
	}

	public synchronized void setStatus(IStatus status) {
		fStatus = status;
	}

	public synchronized IStatus getStatus() {
		return fStatus;
	}

	public void cancel() {
		fCanceled = true;
	}

	public boolean isCanceled() {
		return fCanceled || (fParentRequestMonitor != null && fParentRequestMonitor.isCanceled());
	}

	public boolean isSuccess() {
		return !isCanceled() && getStatus().getSeverity() <= IStatus.INFO;
	}

	/**
	 * Completes the request. A second call throws.
	 */
	public void done() {
		synchronized (this) {
			if (fDone) {
				throw new IllegalStateException("RequestMonitor: " + this + ", done() method called more than once"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			fDone = true;
		}
		try {
			fExecutor.execute(new DsfRunnable() {
				@Override
				public void run() {
					handleCompleted();
				}
			});
		} catch (RejectedExecutionException e) {
			handleRejectedExecutionException();
		}
	}

	/**
	 * Sets the status, then completes the request.
	 */
	public void done(IStatus status) {
		setStatus(status);
		done();
	}

	protected void handleCompleted() {
		if (isSuccess()) {
			handleSuccess();
		} else {
			handleFailure();
		}
	}

	protected void handleSuccess() {
		if (fParentRequestMonitor != null) {
			fParentRequestMonitor.done();
		}
	}

	protected void handleFailure() {
		if (isCanceled()) {
			handleCancel();
		} else {
			handleErrorOrWarning();
		}
	}

	protected void handleErrorOrWarning() {
		if (getStatus().getSeverity() == IStatus.ERROR) {
			handleError();
		} else {
			handleWarning();
		}
	}

	protected void handleError() {
		passStatusToParent();
	}

	protected void handleWarning() {
		passStatusToParent();
	}

	protected void handleCancel() {
		passStatusToParent();
	}

	protected void handleRejectedExecutionException() {
		// The executor is gone (session ended): the parent is completed with an error.
		if (fParentRequestMonitor != null) {
			fParentRequestMonitor.setStatus(new Status(IStatus.ERROR, "org.eclipse.cdt.dsf", "Executor shut down")); //$NON-NLS-1$ //$NON-NLS-2$
			fParentRequestMonitor.done();
		}
	}

	private void passStatusToParent() {
		if (fParentRequestMonitor != null) {
			fParentRequestMonitor.setStatus(getStatus());
			fParentRequestMonitor.done();
		}
	}

	@Override
	public String toString() {
		return "RequestMonitor (" + super.toString() + "): " + getStatus(); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @return true once done() has been called
	 */
	public synchronized boolean getSubmitted() {
		return fDone;
	}
}
