/*
 * Stand-in for CDT's org.eclipse.cdt.core.index.IIndex (not served by any registry).
 */
package org.eclipse.cdt.core.index;

import org.eclipse.cdt.core.dom.ast.IBinding;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * The index of a project's sources: here no indexer runs, so an index holds no bindings.
 */
public class IIndex {

	/** Search for definitions only. */
	public static final int FIND_DEFINITIONS = 2;

	/** @return true: no indexer runs here, so nothing is pending */
	public boolean isFullyInitialized() {
		return true;
	}

	public void acquireReadLock() throws InterruptedException {
	}

	public void releaseReadLock() {
	}

	public IIndexBinding[] findBindings(char[] name, IndexFilter filter, IProgressMonitor monitor)
			throws CoreException {
		return new IIndexBinding[0];
	}

	public IIndexName[] findNames(IBinding binding, int flags) throws CoreException {
		return new IIndexName[0];
	}
}
