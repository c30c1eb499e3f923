/*
 * Stand-in for CDT's org.eclipse.cdt.internal.core.pdom.PDOMManager (not served by any registry),
 * written from its callers: an index manager that can be shut down.
 */
package org.eclipse.cdt.internal.core.pdom;

import org.eclipse.cdt.core.index.IIndexManager;

/**
 * The indexer's manager; once shut down it indexes nothing more.
 */
public class PDOMManager extends IIndexManager {

	private volatile boolean shutdown = false;

	/**
	 * Stops the indexer.
	 */
	public void shutdown() {
		// Only sets the flag, while CDT's manager also stops its indexer jobs.
		shutdown = true;
	}

	/**
	 * @return true once {@link #shutdown()} was called
	 */
	public boolean isShutdown() {
		return shutdown;
	}
}
