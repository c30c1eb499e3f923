/*
 * At workbench startup, queues work on the UI thread that fetches the launch config handler
 * extensions and schedules one background job for each of them. Each job calls
 * killHangingProcesses with its progress monitor and returns OK_STATUS once that call returns.
 */
package com.ralvelor.mcuxpresso.core.debug;

import com.ralvelor.mcuxpresso.core.debug.launch.ILaunchConfigHandler;
import com.ralvelor.mcuxpresso.core.debug.launch.NXPLaunchConfigUtils;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IStartup;

/**
 * Startup handler that schedules, for each launch config handler extension, a user job which kills its hanging debug processes.
 */
public class StartupDebugProcessHandler implements IStartup
{

	@Override
	public void earlyStartup()
	{
		Display.getDefault().asyncExec(() ->
		{
			final var launchExtensions = NXPLaunchConfigUtils.getExtensions();
			for (ILaunchConfigHandler extension : launchExtensions)
			{
				final Job job = new Job(Messages.StartupDebugProcessHandler_0)
				{

					@Override
					protected IStatus run(final IProgressMonitor monitor)
					{
						monitor.beginTask(Messages.StartupDebugProcessHandler_1, IProgressMonitor.UNKNOWN);
						extension.killHangingProcesses(monitor);
						monitor.done();
						return Status.OK_STATUS;
					}
				};
				// A user, non-system job shows in the progress UI; if there are no extensions,
				// nothing is scheduled.
				job.setSystem(false);
				job.setUser(true);
				job.schedule();
			}
		});
	}
}
