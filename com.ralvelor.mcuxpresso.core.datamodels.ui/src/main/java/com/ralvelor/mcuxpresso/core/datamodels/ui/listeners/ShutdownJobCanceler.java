/*
 * Cancels a job when the workbench starts to shut down and waits a bounded time for it to end.
 * register installs a workbench listener and a job done listener. On completion, the done listener
 * removes the workbench listener and releases a semaphore, which preShutdown waits on. Nothing
 * happens unless register is called.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.listeners;

import com.crt.utils.general.Reporter;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchListener;
import org.eclipse.ui.PlatformUI;

public class ShutdownJobCanceler implements IWorkbenchListener {

	private Job job;
	private long timeout;
	/**
	 * Starts with no permits; gets one when the job is done.
	 */
	private Semaphore jobFinishedSignaller = new Semaphore(0);
	
	public ShutdownJobCanceler(Job job, long timeout) {
		this.job = job;
		this.timeout = timeout;
	}
	
	@Override
	public boolean preShutdown(IWorkbench workbench, boolean forced) {
		job.cancel();
		try {
			// Timeout is in seconds; its result is ignored, and returning true never blocks
			// shutdown.
			jobFinishedSignaller.tryAcquire(timeout, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			Reporter.log(e);
		}
		return true;
	}

	@Override
	public void postShutdown(IWorkbench workbench) {
		
	}

	
	public void register() {
		PlatformUI.getWorkbench().addWorkbenchListener(this);
		
		job.addJobChangeListener(new JobChangeAdapter() {
			@Override
			public void done(IJobChangeEvent event) {
				// Once the job is done, a later shutdown no longer cancels it or waits for it.
				PlatformUI.getWorkbench().removeWorkbenchListener(ShutdownJobCanceler.this);
				jobFinishedSignaller.release();
			};
		});
	}
}
