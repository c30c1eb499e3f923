/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.concurrent.ImmediateDataRequestMonitor (not served by any registry).
 */
package org.eclipse.cdt.dsf.concurrent;

/**
 * Data request monitor whose completion runs in the thread that calls done().
 */
public class ImmediateDataRequestMonitor<V> extends DataRequestMonitor<V> {

	public ImmediateDataRequestMonitor() {
		super(ImmediateExecutor.getInstance(), null);
	}

	public ImmediateDataRequestMonitor(RequestMonitor parentRequestMonitor) {
		super(ImmediateExecutor.getInstance(), parentRequestMonitor);
	}
}
