/*
 * Stand-in for CDT's org.eclipse.cdt.core.index.IIndexManager (not served by any registry).
 */
package org.eclipse.cdt.core.index;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.cdt.utils.elf.Elf;
import org.eclipse.core.resources.IResource;

/**
 * The index manager: it keeps the set-up participants; no indexer runs, a project's index is the
 * one of its executable's symbols.
 */
public class IIndexManager {

	/** Also search the indexes of referenced projects. */
	public static final int ADD_DEPENDENCIES = 0x1;

	private final List<IndexerSetupParticipant> participants = new CopyOnWriteArrayList<IndexerSetupParticipant>();
	/** whether a file (location@modification stamp) is an ELF executable */
	private final Map<String, Boolean> executables = new ConcurrentHashMap<>();
	/** the indexes made, by executable (location@modification stamp) */
	private final Map<String, IIndex> indexes = new ConcurrentHashMap<>();

	public void addIndexerSetupParticipant(IndexerSetupParticipant participant) {
		// Participants are only stored here: getIndex never consults them, where CDT asks them
		// before it sets up a project's indexer.
		participants.add(participant);
	}

	public void removeIndexerSetupParticipant(IndexerSetupParticipant participant) {
		participants.remove(participant);
	}

	/**
	 * @return the index of the project's last built executable (an ELF executable among its files,
	 *         the hidden folders aside); empty when it has none
	 */
	public IIndex getIndex(org.eclipse.cdt.core.model.ICProject project, int options) throws org.eclipse.core.runtime.CoreException {
		IResource[] newest = new IResource[1];
		// The options are not read here, so ADD_DEPENDENCIES brings in no referenced projects,
		// unlike CDT.
		if (project != null && project.getProject().isAccessible()) {
			project.getProject().accept(proxy -> {
				if (proxy.getType() == IResource.FILE) {
					IResource file = proxy.requestResource();
					if (isExecutable(file) && (newest[0] == null || file.getLocalTimeStamp() > newest[0].getLocalTimeStamp())) {
						newest[0] = file;
					}
				}
				return !proxy.getName().startsWith("."); //$NON-NLS-1$
			}, IResource.NONE);
		}
		if (newest[0] == null) {
			return new IIndex(null);
		}
		return indexes.computeIfAbsent(key(newest[0]), k -> new IIndex(newest[0].getLocation().toFile()));
	}

	private static String key(IResource file) {
		return file.getLocation() + "@" + file.getModificationStamp(); //$NON-NLS-1$
	}

	private boolean isExecutable(IResource file) {
		return file.getLocation() != null && executables.computeIfAbsent(key(file), k -> {
			try {
				File f = file.getLocation().toFile();
				Elf.Attribute attributes = f.length() < 18 ? null : Elf.getAttributes(f.getPath());
				return attributes != null && attributes.getType() == Elf.Attribute.ELF_TYPE_EXE;
			} catch (IOException e) {
				return false;
			}
		});
	}
}
