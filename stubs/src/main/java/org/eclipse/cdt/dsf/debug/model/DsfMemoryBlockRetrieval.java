/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.debug.model.DsfMemoryBlockRetrieval (not served by any
 * registry). The memory views are not rebuilt: it offers no memory blocks.
 */
package org.eclipse.cdt.dsf.debug.model;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.model.IMemoryBlock;
import org.eclipse.debug.core.model.IMemoryBlockExtension;
import org.eclipse.debug.core.model.IMemoryBlockRetrievalExtension;

public class DsfMemoryBlockRetrieval implements IMemoryBlockRetrievalExtension {

	@Override
	public IMemoryBlockExtension getExtendedMemoryBlock(String expression, Object context) throws DebugException {
		throw new DebugException(new Status(IStatus.ERROR, "org.eclipse.cdt.dsf", "No memory blocks here")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	public boolean supportsStorageRetrieval() {
		return false;
	}

	@Override
	public IMemoryBlock getMemoryBlock(long startAddress, long length) throws DebugException {
		throw new DebugException(new Status(IStatus.ERROR, "org.eclipse.cdt.dsf", "No memory blocks here")); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
