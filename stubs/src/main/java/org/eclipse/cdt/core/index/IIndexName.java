/*
 * Stand-in for CDT's org.eclipse.cdt.core.index.IIndexName (not served by any registry).
 */
package org.eclipse.cdt.core.index;

import org.eclipse.core.runtime.CoreException;

/**
 * An occurrence of a name in an indexed file.
 */
public interface IIndexName {
	IIndexFile getFile() throws CoreException;
}
