/*
 * Stand-in for CDT's org.eclipse.cdt.core.settings.model.CIncludePathEntry (not served by any registry).
 */
package org.eclipse.cdt.core.settings.model;

import org.eclipse.core.runtime.IPath;

/**
 * An include path setting entry.
 */
public class CIncludePathEntry implements ICIncludePathEntry {

	private final String name;
	private final int flags;

	public CIncludePathEntry(String name, int flags) {
		this.name = name;
		this.flags = flags;
	}

	public CIncludePathEntry(IPath path, int flags) {
		this(path.toString(), flags);
	}

	@Override
	public int getKind() {
		return INCLUDE_PATH;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getValue() {
		return name;
	}

	@Override
	public int getFlags() {
		return flags;
	}

	@Override
	public boolean isValueWorkspacePath() {
		return (flags & VALUE_WORKSPACE_PATH) != 0;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof CIncludePathEntry && ((CIncludePathEntry) obj).name.equals(name) && ((CIncludePathEntry) obj).flags == flags;
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}

	@Override
	public String toString() {
		return name;
	}
}
