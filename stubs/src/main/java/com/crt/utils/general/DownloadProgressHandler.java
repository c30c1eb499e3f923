/*
 * Stand-in for the IDE core's com.crt.utils.general.DownloadProgressHandler (not served by any
 * registry), written from its callers: shows the progress lines of a download to the target.
 */
package com.crt.utils.general;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Turns the GDB server's progress lines ("P...: ... nn%") into work on a progress monitor.
 */
public class DownloadProgressHandler {

	private static final Pattern PERCENT = Pattern.compile("P\\w*[:.].*?(\\d{1,3})%.*"); //$NON-NLS-1$

	private IProgressMonitor monitor;
	private boolean verbose;
	private int done;

	public void setProgressMonitor(IProgressMonitor monitor) {
		this.monitor = monitor;
		this.done = 0;
	}

	public void setVerbose(boolean verbose) {
		this.verbose = verbose;
	}

	/**
	 * Handles one line of the GDB server's messages.
	 */
	public void handleMessage(String line) {
		IProgressMonitor m = monitor;
		if (m == null || line == null) {
			return;
		}
		Matcher matcher = PERCENT.matcher(line.trim());
		if (matcher.matches()) {
			int percent = Math.min(100, Integer.parseInt(matcher.group(1)));
			if (percent > done) {
				m.worked(percent - done);
				done = percent;
			}
			if (verbose) {
				m.subTask(line.trim());
			}
		}
	}

	public void dispose() {
		monitor = null;
	}
}
