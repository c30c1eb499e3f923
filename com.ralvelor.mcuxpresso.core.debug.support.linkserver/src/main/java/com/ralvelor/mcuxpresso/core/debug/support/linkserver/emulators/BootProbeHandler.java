/*
 * Menu command handler that boots probes through BootProbeUtility in a user-visible background
 * job. When booting fails with ProbeBootException, it asks whether to show the boot log. It then
 * either opens the redirected log file with the system program or shows the captured output text.
 * The handler always returns null.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators;

import com.crt.utils.general.Reporter;

import java.io.File;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.common.NotDefinedException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.program.Program;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.handlers.HandlerUtil;

public class BootProbeHandler extends AbstractHandler {
	protected static final String JOB_NAME = "Booting probes";

	/**
	 * Boots the probes in a background job.
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// The shell is taken from the event here and handed to the job, which runs later on a
		// worker thread.
		final Shell shell = HandlerUtil.getActiveWorkbenchWindow(event).getShell();

		try {
			// If the command has no defined name, NotDefinedException skips to the catch below and
			// no job is scheduled.
			String name = event.getCommand().getName();
			Job job = new Job(JOB_NAME) {
				@Override
				protected IStatus run(IProgressMonitor monitor) {
					monitor.beginTask("Booting probes...", IProgressMonitor.UNKNOWN);
					try {
						(new BootProbeUtility()).bootProbes(shell, name, monitor);
					} catch (ProbeBootException e) {
						File logFile = e.getLogFile();

						String msg = e.getMessage();
						String output = e.getOutput();

						// A log file takes precedence over captured output. If neither is present,
						// the failure is dropped without a message.
						if (logFile != null) {
							// We possibly have a redirected file we can open
							final boolean yes = Reporter.showMessageBox(JOB_NAME, msg + "\n\nShow boot log?", 1); //$NON-NLS-1$
							if (yes) {
								Program.launch(logFile.getAbsolutePath());
							}
						} else if (output != null) {
							// No redirected file but have a message
							final boolean yes = Reporter.showMessageBox(JOB_NAME, msg + "\n\nShow boot log?", 1); //$NON-NLS-1$
							if (yes) {
								Reporter.showMessageText(JOB_NAME, msg, output, 2);
							}
						}
					}
					// Reached on success and on a handled boot failure alike, so the job always
					// ends with OK status.
					monitor.done();
					return Status.OK_STATUS;
				}
			};
			job.setSystem(false);
			job.setUser(true);
			job.schedule();
		} catch (NotDefinedException e) {
			Reporter.log(e);
		}
		return null;
	}
}
