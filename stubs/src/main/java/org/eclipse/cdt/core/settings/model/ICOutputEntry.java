/*
 * Stand-in for CDT's org.eclipse.cdt.core.settings.model.ICOutputEntry (not served by any registry).
 */
package org.eclipse.cdt.core.settings.model;

import org.eclipse.core.runtime.IPath;

/**
 * An output folder of a build configuration.
 */
public interface ICOutputEntry {

	/** @return the folder's workspace path */
	IPath getFullPath();
}
