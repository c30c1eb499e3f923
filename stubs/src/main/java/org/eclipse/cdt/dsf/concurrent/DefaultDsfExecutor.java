/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.concurrent.DefaultDsfExecutor (not served by any registry).
 */
package org.eclipse.cdt.dsf.concurrent;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * DSF executor on one daemon thread. Tasks without delay run in FIFO order.
 */
public class DefaultDsfExecutor extends ScheduledThreadPoolExecutor implements DsfExecutor {

	public DefaultDsfExecutor() {
		this("DSF Executor"); //$NON-NLS-1$
	}

	public DefaultDsfExecutor(String name) {
		super(1, r -> {
			Thread thread = new Thread(r, name);
			thread.setDaemon(true);
			return thread;
		});
	}

	@Override
	protected void afterExecute(Runnable r, Throwable t) {
		// an exception thrown by a task is kept in its future: report it, as the real executor logs it
		if (t == null && r instanceof Future<?> && ((Future<?>) r).isDone() && !((Future<?>) r).isCancelled()) {
			try {
				((Future<?>) r).get();
			} catch (ExecutionException e) {
				e.getCause().printStackTrace();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}
}
