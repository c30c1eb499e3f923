/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.concurrent.ImmediateRequestMonitor (not served by any registry).
 */
package org.eclipse.cdt.dsf.concurrent;

/**
 * Request monitor whose completion runs in the thread that calls done().
 */
public class ImmediateRequestMonitor extends RequestMonitor {

	public ImmediateRequestMonitor() {
		super(ImmediateExecutor.getInstance(), null);
	}

	public ImmediateRequestMonitor(RequestMonitor parentRequestMonitor) {
		super(ImmediateExecutor.getInstance(), parentRequestMonitor);
	}
}
