/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.concurrent.Sequence (not served by any registry).
 */
package org.eclipse.cdt.dsf.concurrent;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Runs its steps one after another on the executor, each when the previous one completed. When a
 * step fails or the request is cancelled, the steps already done are rolled back in reverse order
 * and the sequence's monitor completes with the failure status.
 */
public abstract class Sequence extends DsfRunnable {

	/**
	 * One step of a sequence. By default it does nothing and completes at once.
	 */
	public static class Step {
		public void execute(RequestMonitor rm) {
			rm.done();
		}

		public void rollBack(RequestMonitor rm) {
			rm.done();
		}
	}

	private final DsfExecutor fExecutor;
	private final RequestMonitor fRequestMonitor;
	private Step[] fSteps;

	public Sequence(DsfExecutor executor) {
		this(executor, null);
	}

	public Sequence(DsfExecutor executor, RequestMonitor rm) {
		fExecutor = executor;
		fRequestMonitor = rm != null ? rm : new RequestMonitor(executor, null);
	}

	/**
	 * The task names are ignored here and no progress is reported, whereas CDT's Sequence shows
	 * them as the progress monitor's task names while its steps run and while it rolls them back.
	 */
	public Sequence(DsfExecutor executor, RequestMonitorWithProgress rm, String taskName, String rollbackTaskName) {
		this(executor, rm);
	}

	public DsfExecutor getExecutor() {
		return fExecutor;
	}

	public abstract Step[] getSteps();

	@Override
	public void run() {
		fSteps = getSteps();
		executeStep(0);
	}

	private void executeStep(final int index) {
		if (fRequestMonitor.isCanceled()) {
			rollBackStep(index - 1, new Status(IStatus.CANCEL, "org.eclipse.cdt.dsf", "Sequence cancelled")); //$NON-NLS-1$ //$NON-NLS-2$
			return;
		}
		if (index >= fSteps.length) {
			fRequestMonitor.done();
			return;
		}
		fSteps[index].execute(new RequestMonitor(fExecutor, null) {
			@Override
			protected void handleSuccess() {
				executeStep(index + 1);
			}

			@Override
			protected void handleFailure() {
				rollBackStep(index - 1, getStatus());
			}
		});
	}

	private void rollBackStep(final int index, final IStatus failure) {
		if (index < 0) {
			fRequestMonitor.setStatus(failure);
			fRequestMonitor.done();
			return;
		}
		fSteps[index].rollBack(new RequestMonitor(fExecutor, null) {
			@Override
			protected void handleCompleted() {
				rollBackStep(index - 1, failure);
			}
		});
	}
}
