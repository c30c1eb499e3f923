/*
 * Polls the SWT clipboard on one background thread every 500 ms and passes text that listeners
 * want on to them. getInstance creates and starts the thread lazily, and it replaces the thread
 * whenever it has died or has been flagged for shutdown. Each cycle reads the clipboard of every
 * unpaused listener on the UI thread and asks each listener interested(). It then overwrites the
 * clipboards of the interested listeners with ".", runs each process call on its own thread and
 * waits for all of them before the next poll. Removing the last listener flags shutdown, which
 * ends the loop.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.ach;

import com.crt.utils.general.Reporter;

import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.Transferable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.widgets.Display;

/**
 * Internal clipboard inspector.
 *
 * Subscribe via AchClipboardInspector.getInstance().addListener(myListener).
 */
public class AchClipboardInspector extends Thread implements ClipboardOwner {

	private static final long POLLING_PERIOD_MS = 500;
	/**
	 * A synchronized list is used because UI-thread callers add and remove listeners while the
	 * polling thread reads them.
	 */
	private List<AchClipboardListener> listeners = Collections.synchronizedList(new ArrayList<>());

	private static final Object newInstanceLock = new Object();
	/**
	 * The field is volatile so that the unlocked first check in getInstance sees a fully published
	 * instance.
	 */
	private volatile static AchClipboardInspector instance;

	private volatile boolean shutdown = false;
	/**
	 * This is a pause for the whole inspector, separate from each listener's own paused flag.
	 */
	private boolean paused = false;

	private AchClipboardInspector() {
		setName(this.getClass().getSimpleName());
	}

	public static AchClipboardInspector getInstance() {
		// A replacement is made even while an old thread is still alive but flagged. The new
		// instance starts with an empty listener list, so earlier listeners are not carried over.
		if (instance == null || !instance.isAlive() || instance.shutdown) {
			synchronized (newInstanceLock) {
				if (instance == null || !instance.isAlive() || instance.shutdown) {
					instance = new AchClipboardInspector();
					instance.start();
				}
			}
		}

		return instance;
	}

	public void addListener(AchClipboardListener listener) {
		// The contains check keeps each listener at most once, which the indexOf lookup below
		// depends on.
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeListener(AchClipboardListener listener) {
		// Removal does not stop the thread immediately. It only sets the flag that the loop checks
		// on its next pass.
		listeners.remove(listener);

		// not listening anymore - shutdown the inspector
		if (listeners.isEmpty()) {
			shutdown = true;
		}
	}

	@Override
	public void run() {
		while (!shutdown) {
			if (!paused && !listeners.isEmpty()) {
				try {
					List<AchClipboardListener> notPausedListeners = listeners.stream().filter(listener -> !listener.paused()).collect(Collectors.toList());
					if (!notPausedListeners.isEmpty()) {
						// The array is index-aligned with notPausedListeners. An entry stays null
						// when that clipboard is disposed, and the default interested() rejects
						// null.
						String[] stringData = new String[notPausedListeners.size()];
						// read the clipboard contents of every active listener synchronously on the UI thread
						Display.getDefault().syncExec(() -> {
							for (int i = 0; i < notPausedListeners.size(); i++) {
								Clipboard clipboard = notPausedListeners.get(i).getClipboard();
								if (!clipboard.isDisposed()) {
									stringData[i] = (String)clipboard.getContents(TextTransfer.getInstance());
								}
							}
						});

						List<AchClipboardListener> interestedListeners = IntStream.range(0, notPausedListeners.size())
								.filter(i -> notPausedListeners.get(i).interested(stringData[i])).mapToObj(i -> notPausedListeners.get(i))
								.collect(Collectors.toList());
						if (!interestedListeners.isEmpty()) {

							// clear the clipboard of all interested listeners first, so that the same clipboard content is not processed again
							Display.getDefault().syncExec(() -> interestedListeners.stream().map(listener -> listener.getClipboard()).filter(clipboard -> !clipboard.isDisposed())
									.forEach(clipboard -> clipboard.setContents(new String[] { "." }, //$NON-NLS-1$
											new Transfer[] { TextTransfer.getInstance() })));

							CountDownLatch processingDoneLatch = new CountDownLatch(interestedListeners.size());
							for (int i = 0; i < interestedListeners.size(); i++) {
								final AchClipboardListener listener = interestedListeners.get(i);
								final String data = stringData[notPausedListeners.indexOf(listener)];
								// Each process call runs on its own thread. The await below
								// returns only after every one of them counts the latch down, so a
								// listener that never does so stops all polling.
								new Thread(() -> listener.process(data, processingDoneLatch)).start();
							}

							// wait until all listeners have processed the input from the clipboard before polling again
							try {
								processingDoneLatch.await();
							} catch (InterruptedException e) {
								Reporter.log(e);
							}
						}
					}
				} catch (IllegalStateException e) {
					Reporter.log(e);
				}
			}

			try {
				// The sleep also runs when paused or empty, so shutdown is noticed within about
				// one period.
				Thread.sleep(POLLING_PERIOD_MS);
			} catch (InterruptedException e) {
				// ignore - no action needed
			}
		}
	}

	public void shutdown() {
		shutdown = true;
	}

	public void pause(boolean pause) {
		paused = pause;
	}

	@Override
	public void lostOwnership(java.awt.datatransfer.Clipboard clipboard, Transferable contents) {
		// no-op
	}
}
