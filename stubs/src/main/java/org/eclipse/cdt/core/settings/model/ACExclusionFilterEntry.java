/*
 * Stand-in for CDT's org.eclipse.cdt.core.settings.model.ACExclusionFilterEntry (not served by any registry).
 */
package org.eclipse.cdt.core.settings.model;

import java.util.Arrays;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * A setting entry holding a path with exclusion patterns.
 */
public abstract class ACExclusionFilterEntry implements ICSettingEntry {

	private final IPath path;
	private final IPath[] exclusionPatterns;
	private final int flags;

	ACExclusionFilterEntry(IPath path, IPath[] exclusionPatterns, int flags) {
		this.path = path;
		this.exclusionPatterns = exclusionPatterns == null ? new IPath[0] : exclusionPatterns.clone();
		this.flags = flags;
	}

	public IPath[] getExclusionPatterns() {
		return exclusionPatterns.clone();
	}

	public IPath getFullPath() {
		return path;
	}

	@Override
	public String getName() {
		return path.toString();
	}

	@Override
	public String getValue() {
		return getName();
	}

	@Override
	public int getFlags() {
		return flags;
	}

	@Override
	public boolean equals(Object obj) {
		return obj != null && obj.getClass() == getClass() && ((ACExclusionFilterEntry) obj).path.equals(path)
				&& Arrays.equals(((ACExclusionFilterEntry) obj).exclusionPatterns, exclusionPatterns);
	}

	@Override
	public int hashCode() {
		return path.hashCode();
	}

	@Override
	public String toString() {
		return getName() + Arrays.toString(exclusionPatterns);
	}

	static IPath toPath(String value) {
		return new Path(value);
	}
}
