/*
 * Stand-in for CDT's org.eclipse.cdt.core.settings.model.CSourceEntry (not served by any registry).
 */
package org.eclipse.cdt.core.settings.model;

import org.eclipse.core.runtime.IPath;

/**
 * A source folder entry with its exclusion patterns.
 */
public class CSourceEntry extends ACExclusionFilterEntry implements ICSourceEntry {

	public CSourceEntry(String value, IPath[] exclusionPatterns, int flags) {
		super(toPath(value), exclusionPatterns, flags);
	}

	public CSourceEntry(IPath value, IPath[] exclusionPatterns, int flags) {
		super(value, exclusionPatterns, flags);
	}

	@Override
	public int getKind() {
		return SOURCE_PATH;
	}
}
