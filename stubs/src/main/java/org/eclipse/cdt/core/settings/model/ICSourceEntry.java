/*
 * Stand-in for CDT's org.eclipse.cdt.core.settings.model.ICSourceEntry (not served by any registry).
 */
package org.eclipse.cdt.core.settings.model;

import org.eclipse.core.runtime.IPath;

/**
 * A source folder entry with the paths excluded from it.
 */
public interface ICSourceEntry extends ICSettingEntry {

	IPath[] getExclusionPatterns();

	IPath getFullPath();
}
