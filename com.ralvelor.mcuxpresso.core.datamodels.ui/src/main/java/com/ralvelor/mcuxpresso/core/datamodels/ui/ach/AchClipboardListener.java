package com.ralvelor.mcuxpresso.core.datamodels.ui.ach;

import java.util.concurrent.CountDownLatch;

import org.eclipse.swt.dnd.Clipboard;

/**
 * Subclass this generic clipboard listener Java class, pass an instance of it to AchClipboardInspector instance.
 *
 * To temporarily pause (or resume) listening for changes in the clipboard call AchClipboardListener.pause(boolean).
 *
 */
public class AchClipboardListener {

	protected Clipboard clipboard;
	/**
	 * Read by the inspector thread to skip this listener while it is paused.
	 */
	protected boolean paused;

	public AchClipboardListener(Clipboard clipboard) {
		this.clipboard = clipboard;
	}

	/**
	 * Override this method.
	 *
	 * @param stringData
	 * @return true if this listener is interested in processing the input parameter any further, false otherwise
	 */
	public boolean interested(String stringData) {
		if (stringData != null && stringData.contains("github.com/") && stringData.endsWith(".git")) { //$NON-NLS-1$ //$NON-NLS-2$
			return true;
		}
		return false;
	}

	/**
	 * Override this method.
	 *
	 * Called from a separate thread when input from clipboard should be processed as this listener is interested in it.
	 * Don't forget to declare this listener as 'done' (doneProcessingLatch.countDown();) at some point of time during your implementation.
	 *
	 * @param stringData
	 * @param doneProcessingLatch
	 * @return true if the processing of the input has matched the condition, false otherwise
	 */
	public boolean process(String stringData, CountDownLatch doneProcessingLatch) {
		// Subclasses that override this must release the latch too, on every path.
		doneProcessingLatch.countDown();
		return true;
	}

	public void pause(boolean pause) {
		paused = pause;
	}

	public boolean paused() {
		return paused;
	}

	public Clipboard getClipboard() {
		return clipboard;
	}
}
