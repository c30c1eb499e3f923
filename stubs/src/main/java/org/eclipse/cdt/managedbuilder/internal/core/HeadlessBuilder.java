/*
 * Stand-in for CDT's org.eclipse.cdt.managedbuilder.internal.core.HeadlessBuilder (not served by
 * any registry), written from its callers: only its progress monitor that prints to the console.
 */
package org.eclipse.cdt.managedbuilder.internal.core;

import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * The headless builder application; the callers use only its console progress monitor.
 */
public class HeadlessBuilder {

	/**
	 * A progress monitor that prints the task and sub-task names to standard output.
	 */
	public static class PrintingProgressMonitor extends NullProgressMonitor {
		private final boolean quiet;

		/**
		 * @param quiet true to print nothing but errors
		 */
		public PrintingProgressMonitor(boolean quiet) {
			this.quiet = quiet;
		}

		@Override
		public void beginTask(String name, int totalWork) {
			if (!quiet && name != null && !name.isEmpty()) {
				System.out.println(name);
			}
		}

		@Override
		public void subTask(String name) {
			if (!quiet && name != null && !name.isEmpty()) {
				System.out.println(name);
			}
		}
	}
}
