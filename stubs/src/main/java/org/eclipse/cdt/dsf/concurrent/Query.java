/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.concurrent.Query (not served by any registry).
 */
package org.eclipse.cdt.dsf.concurrent;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.eclipse.core.runtime.CoreException;

/**
 * A request that a client thread hands to a DSF executor and then waits on with {@link #get()}.
 * When run on the executor it calls {@link #execute(DataRequestMonitor)}; the query is done once
 * that monitor completes. A failed monitor makes get() throw an ExecutionException holding a
 * CoreException with the monitor's status.
 */
public abstract class Query<V> extends DsfRunnable implements Future<V> {

	private final CountDownLatch fDone = new CountDownLatch(1);
	private volatile boolean fStarted = false;
	private volatile boolean fCancelled = false;
	private V fResult;
	private Throwable fException;

	@Override
	public void run() {
		synchronized (this) {
			if (fStarted || fCancelled) {
				return;
			}
			fStarted = true;
		}
		DataRequestMonitor<V> rm = new DataRequestMonitor<V>(ImmediateExecutor.getInstance(), null) {
			@Override
			protected void handleCompleted() {
				if (isSuccess()) {
					fResult = getData();
				} else {
					fException = new CoreException(getStatus());
				}
				fDone.countDown();
			}
		};
		try {
			execute(rm);
		} catch (RuntimeException e) {
			fException = e;
			fDone.countDown();
		}
	}

	protected abstract void execute(DataRequestMonitor<V> rm);

	@Override
	public V get() throws InterruptedException, ExecutionException {
		fDone.await();
		return result();
	}

	@Override
	public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
		if (!fDone.await(timeout, unit)) {
			throw new TimeoutException();
		}
		return result();
	}

	private V result() throws ExecutionException {
		if (fCancelled) {
			throw new CancellationException();
		}
		if (fException != null) {
			throw new ExecutionException(fException);
		}
		return fResult;
	}

	@Override
	public synchronized boolean cancel(boolean mayInterruptIfRunning) {
		if (fStarted || isDone()) {
			return false;
		}
		fCancelled = true;
		fDone.countDown();
		return true;
	}

	@Override
	public boolean isCancelled() {
		return fCancelled;
	}

	@Override
	public boolean isDone() {
		return fDone.getCount() == 0;
	}
}
