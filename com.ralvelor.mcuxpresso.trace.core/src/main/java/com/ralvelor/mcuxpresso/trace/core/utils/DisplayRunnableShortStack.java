package com.ralvelor.mcuxpresso.trace.core.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

import org.eclipse.swt.widgets.Display;

/**
 * This class is used to hold onto a single runnable item which will be run on the Display UI thread when the
 * system is not busy with other Display Runnables. This class avoids a long stack of Runnables:
 * it will discard many runnables and only run the last runnable item.
 *
 */
public class DisplayRunnableShortStack {

	/**
	 * The one and only runnable, the last one added will be run.
	 */
	private Runnable lastRunnable = null;
	/**
	 * Counting semaphore to mark when threads added a runnable.
	 */
	private final Semaphore runnableAdded = new Semaphore(0);

	/**
	 * An executor to run the runner
	 */
	private final ExecutorService runnableSubmitter = Executors.newSingleThreadExecutor();

	/**
	 * Constructor
	 * @param sleepPeriodMs pause after each run, in milliseconds
	 */
	public DisplayRunnableShortStack(final int sleepPeriodMs) {
		runnableSubmitter.execute(new Runnable() {

			@Override
			public void run() {
				while (true) {
					try {
						// This blocks until addRunnable has been called at least once since the
						// last run.
						runnableAdded.acquire();
					} catch (InterruptedException e) {
						return;
					}
					// This drops the permits of every addRunnable made since the wake-up. A burst
					// of additions therefore causes one run, of the newest runnable only.
					runnableAdded.drainPermits();
					Runnable toRun = getLastRunnable();
					// run in the display/UI thread
					try {
						Display.getDefault().syncExec(toRun);
					} catch (RuntimeException e) {
						// a failing runnable must not end the worker; later runnables still run
						e.printStackTrace();
					}
					if (sleepPeriodMs > 0)
					{
						try {
							Thread.sleep(sleepPeriodMs);
						} catch (InterruptedException e) {
							return;
						}
					}
					// shutdownNow interrupts the worker. This check catches an interrupt that came
					// while syncExec was running.
					if (Thread.interrupted()) return;
				}
			}
		});
	}

	/**
	 * Overwrite the current runnable with this new runnable.
	 * @param runnable
	 */
	synchronized public void addRunnable(Runnable runnable) {
		// This is synchronized with getLastRunnable so the worker thread sees the newest runnable.
		// The same runnable is never cleared and can run again.
		lastRunnable = runnable;
		runnableAdded.release();
	}

	/**
	 * Get the runnable to run
	 * @return the last added runnable if any
	 */
	synchronized protected Runnable getLastRunnable() {
		return lastRunnable;
	}

	/**
	 * Stops the runnable submitter scheduled
	 */
	public void shutdown() {
		runnableSubmitter.shutdownNow();
	}
}
