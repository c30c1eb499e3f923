/*
 * Stand-in for the IDE core's com.crt.utils.general.ExecCommandWithProgress (not served by any
 * registry), written from its callers: runs a command under a progress monitor.
 */
package com.crt.utils.general;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * An {@link ExecCommand} whose run shows in a progress monitor.
 */
public class ExecCommandWithProgress extends ExecCommand {

	private boolean unknownProgress;

	public ExecCommandWithProgress(IExecCommandInputHandler handler, boolean mergeErrors, String[] envp) {
		super(handler, mergeErrors, envp);
	}

	/**
	 * With true the monitor shows activity only, no amount of work.
	 */
	public void setUnknownProgress(boolean unknownProgress) {
		this.unknownProgress = unknownProgress;
	}

	/**
	 * Runs the command line and waits for its end.
	 * 
	 * @return the exit code
	 */
	public int exec(String command, String title, IProgressMonitor monitor) throws Exception {
		monitor.beginTask(title, unknownProgress ? IProgressMonitor.UNKNOWN : 100);
		try {
			return exec(command, title);
		} finally {
			monitor.done();
		}
	}
}
