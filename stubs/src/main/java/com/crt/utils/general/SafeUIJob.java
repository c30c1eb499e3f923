/*
 * Stand-in for the IDE core's com.crt.utils.general.SafeUIJob (not served by any registry), written
 * from its callers: a piece of UI work run on the display thread.
 */
package com.crt.utils.general;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Runs {@link #doUIBit()} on the display thread and waits for it.
 */
public abstract class SafeUIJob {

	private boolean user;
	private boolean system;

	/**
	 * The UI work.
	 * 
	 * @return its result code
	 */
	public abstract int doUIBit();

	public void setUser(boolean user) {
		this.user = user;
	}

	public void setSystem(boolean system) {
		this.system = system;
	}

	/**
	 * @return the active shell, or null
	 */
	public Shell getShell() {
		return Display.getDefault().getActiveShell();
	}

	/**
	 * Runs the UI work on the display thread, waiting for its end.
	 * 
	 * @return its result code
	 */
	public int run() {
		int[] result = new int[1];
		Display display = Display.getDefault();
		if (display.getThread() == Thread.currentThread()) {
			result[0] = doUIBit();
		} else {
			display.syncExec(() -> result[0] = doUIBit());
		}
		return result[0];
	}

	/**
	 * Runs the UI work on the display thread without waiting.
	 */
	public void schedule() {
		Display.getDefault().asyncExec(this::doUIBit);
	}
}
