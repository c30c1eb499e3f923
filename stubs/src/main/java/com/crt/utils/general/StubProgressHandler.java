/*
 * Stand-in for the IDE core's com.crt.utils.general.StubProgressHandler (not served by any
 * registry), written from its callers: it turns progress lines of the flash tools ("NN%") into
 * work on the monitor.
 */
package com.crt.utils.general;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Follows the progress messages of a flash tool.
 */
public class StubProgressHandler {

	private static final Pattern PERCENT = Pattern.compile("(\\d{1,3})%"); //$NON-NLS-1$

	private final IProgressMonitor monitor;
	private final boolean showMessages;
	private int done = 0;

	public StubProgressHandler(IProgressMonitor monitor, boolean showMessages) {
		this.monitor = monitor;
		this.showMessages = showMessages;
	}

	/**
	 * Reports the line's progress to the monitor.
	 * 
	 * @return true when the operation must stop (the monitor was cancelled)
	 */
	public boolean processMessage(String line) {
		Matcher m = PERCENT.matcher(line);
		if (m.find()) {
			int percent = Math.min(100, Integer.parseInt(m.group(1)));
			if (percent > done) {
				monitor.worked(percent - done);
				done = percent;
			}
		} else if (showMessages && !line.isBlank()) {
			monitor.subTask(line.strip());
		}
		return monitor.isCanceled();
	}
}
