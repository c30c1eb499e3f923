/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.concurrent.DataRequestMonitor (not served by any registry).
 */
package org.eclipse.cdt.dsf.concurrent;

import java.util.concurrent.Executor;

/**
 * Request monitor that carries the result of the request.
 */
public class DataRequestMonitor<V> extends RequestMonitor {

	private V fData;

	public DataRequestMonitor(Executor executor, RequestMonitor parentRequestMonitor) {
		super(executor, parentRequestMonitor);
	}

	public synchronized void setData(V data) {
		fData = data;
	}

	/**
	 * Sets the data, then completes the request.
	 */
	public void done(V data) {
		setData(data);
		done();
	}

	public synchronized V getData() {
		return fData;
	}
}
