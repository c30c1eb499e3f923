/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.concurrent.ImmediateExecutor (not served by any registry).
 */
package org.eclipse.cdt.dsf.concurrent;

import java.util.concurrent.Executor;

/**
 * Executor that runs each command at once in the calling thread.
 */
public class ImmediateExecutor implements Executor {

	private static final ImmediateExecutor fInstance = new ImmediateExecutor();

	public static Executor getInstance() {
		return fInstance;
	}

	private ImmediateExecutor() {
	}

	@Override
	public void execute(Runnable command) {
		command.run();
	}
}
