/*
 * Stand-in for CDT's org.eclipse.cdt.core.index.IndexerSetupParticipant (not served by any registry).
 */
package org.eclipse.cdt.core.index;

import org.eclipse.cdt.core.model.ICProject;

/**
 * Lets a client postpone the indexer set-up of a project.
 */
public abstract class IndexerSetupParticipant {

	/**
	 * @return true to postpone the indexer set-up of the project
	 */
	public boolean postponeIndexerSetup(ICProject project) {
		return false;
	}

	/**
	 * Tells that the project's indexer set-up is no longer postponed; no indexer runs here.
	 */
	public void notifyIndexerSetup(ICProject project) {
	}
}
