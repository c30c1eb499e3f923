/*
 * Stand-in for CDT's org.eclipse.cdt.core.index.IIndexFile (not served by any registry).
 */
package org.eclipse.cdt.core.index;

import org.eclipse.core.runtime.CoreException;

/**
 * A file in the index.
 */
public interface IIndexFile {
	IIndexFileLocation getLocation() throws CoreException;
}
