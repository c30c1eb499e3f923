/*
 * Listens for the unsplit message batches a ConsoleStreamer fires, registering itself in the
 * constructor, and feeds every line to a DownloadProgressHandler that tracks download progress.
 * dispose drops that handler, after which messages and progress-monitor settings are ignored.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.console;

import com.crt.utils.general.DownloadProgressHandler;

import org.eclipse.core.runtime.IProgressMonitor;

public class DebugProgressHandler implements IConsoleListener {

	private ConsoleStreamer consoleStreamer = null;
	/**
	 * The third alternative splits on a literal backslash followed by n, so the text a\nb yields a
	 * and b.
	 */
	private static String splitPattern = "\n|\r\n|(\\\\n)";	//$NON-NLS-1$  
	private DownloadProgressHandler downloadHandler;
	
	public DebugProgressHandler(ConsoleStreamer streamer) {
		consoleStreamer = streamer;
		consoleStreamer.addListener(this);
		downloadHandler = new DownloadProgressHandler();
	}

	public void dispose() {
		if (downloadHandler != null) {
			downloadHandler.dispose();
			downloadHandler = null;
		}
	}

	@Override
	public void messageReceived(String msgs) {
		// Null after dispose, when incoming messages are discarded.
		if (downloadHandler != null) {
			for (String element : msgs.split(splitPattern)) {
				downloadHandler.handleMessage(element);
			}
		}
	}

	public void setProgressMonitor(IProgressMonitor monitor, boolean verbose) {
		if (downloadHandler != null) {
			downloadHandler.setProgressMonitor(monitor);
			downloadHandler.setVerbose(verbose);
		}
	}

	public void setProgressMonitor(IProgressMonitor monitor) {
		setProgressMonitor(monitor, false);
	}
}
