/*
 * Stand-in for CDT's org.eclipse.cdt.core.index.IIndexManager (not served by any registry).
 */
package org.eclipse.cdt.core.index;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The index manager: here it only keeps the set-up participants (no indexer runs).
 */
public class IIndexManager {

	/** Also search the indexes of referenced projects. */
	public static final int ADD_DEPENDENCIES = 0x1;

	private final List<IndexerSetupParticipant> participants = new CopyOnWriteArrayList<IndexerSetupParticipant>();

	public void addIndexerSetupParticipant(IndexerSetupParticipant participant) {
		participants.add(participant);
	}

	public void removeIndexerSetupParticipant(IndexerSetupParticipant participant) {
		participants.remove(participant);
	}

	/**
	 * @return the project's index; no indexer runs here, so it is empty
	 */
	public IIndex getIndex(org.eclipse.cdt.core.model.ICProject project, int options) throws org.eclipse.core.runtime.CoreException {
		return new IIndex();
	}
}
