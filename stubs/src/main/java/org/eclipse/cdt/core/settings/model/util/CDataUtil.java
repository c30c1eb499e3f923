/*
 * Stand-in for CDT's org.eclipse.cdt.core.settings.model.util.CDataUtil (not served by any registry).
 */
package org.eclipse.cdt.core.settings.model.util;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import org.eclipse.cdt.core.settings.model.CIncludePathEntry;
import org.eclipse.cdt.core.settings.model.CSourceEntry;
import org.eclipse.cdt.core.settings.model.ICSourceEntry;
import org.eclipse.core.runtime.IPath;

/**
 * Helpers for setting entries.
 */
public class CDataUtil {

	public static CIncludePathEntry createCIncludePathEntry(String value, int flags) {
		return new CIncludePathEntry(value, flags);
	}

	/**
	 * @return a copy of the source entry whose exclusions also hold the paths (given relative to
	 *         the entry); with removePrefix the paths are made relative to the entry first
	 */
	public static ICSourceEntry addExcludePaths(ICSourceEntry entry, Collection<IPath> paths, boolean removePrefix) {
		Set<IPath> exclusions = new LinkedHashSet<IPath>();
		for (IPath path : entry.getExclusionPatterns()) {
			exclusions.add(path);
		}
		for (IPath path : paths) {
			if (removePrefix && entry.getFullPath().isPrefixOf(path)) {
				path = path.removeFirstSegments(entry.getFullPath().segmentCount());
			}
			exclusions.add(path);
		}
		return new CSourceEntry(entry.getFullPath(), exclusions.toArray(new IPath[exclusions.size()]), entry.getFlags());
	}
}
