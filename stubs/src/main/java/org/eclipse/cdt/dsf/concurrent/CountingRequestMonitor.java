/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.concurrent.CountingRequestMonitor (not served by any registry).
 */
package org.eclipse.cdt.dsf.concurrent;

import java.util.concurrent.Executor;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;

/**
 * Request monitor that completes once {@link #done()} has been called as often as set by
 * {@link #setDoneCount(int)}; calls made before setDoneCount count too. The statuses set by the
 * children are merged, so one failed child fails the whole.
 */
public class CountingRequestMonitor extends RequestMonitor {

	private int fDoneCount = 0;
	private boolean fCountSet = false;
	private final MultiStatus fMergedStatus = new MultiStatus("org.eclipse.cdt.dsf", 0, "Collective status for set of sub-operations.", null); //$NON-NLS-1$ //$NON-NLS-2$

	public CountingRequestMonitor(Executor executor, RequestMonitor parentRequestMonitor) {
		super(executor, parentRequestMonitor);
		super.setStatus(fMergedStatus);
	}

	/**
	 * Sets how many done() calls complete this monitor. A count already reached (0 included)
	 * completes it at once.
	 */
	public void setDoneCount(int count) {
		boolean complete;
		synchronized (this) {
			fCountSet = true;
			fDoneCount = count - fDoneCount;
			complete = fDoneCount <= 0;
		}
		if (complete) {
			super.done();
		}
	}

	@Override
	public void done() {
		boolean complete;
		synchronized (this) {
			if (fCountSet) {
				fDoneCount--;
				complete = fDoneCount == 0;
			} else {
				// counted before the total is known
				fDoneCount++;
				complete = false;
			}
		}
		if (complete) {
			super.done();
		}
	}

	@Override
	public synchronized void setStatus(IStatus status) {
		if (!status.isOK()) {
			fMergedStatus.add(status);
		}
	}
}
