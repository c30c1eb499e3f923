/*
 * Stand-in for CDT DSF-GDB's org.eclipse.cdt.dsf.gdb.internal.memory.GdbMemoryBlockRetrieval (not
 * served by any registry). The memory views are not rebuilt: it offers no memory blocks.
 */
package org.eclipse.cdt.dsf.gdb.internal.memory;

import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.model.IMemoryBlock;
import org.eclipse.debug.core.model.IMemoryBlockRetrieval;

/**
 * Memory block retrieval of a GDB session, registered as the session's model adapter.
 */
public class GdbMemoryBlockRetrieval implements IMemoryBlockRetrieval {

	private final String modelId;

	public GdbMemoryBlockRetrieval(String modelId, ILaunchConfiguration config, DsfSession session) throws DebugException {
		this.modelId = modelId;
	}

	@Override
	public boolean supportsStorageRetrieval() {
		return false;
	}

	@Override
	public IMemoryBlock getMemoryBlock(long startAddress, long length) throws DebugException {
		// Every request fails here, whereas CDT's retrieval returns a memory block for the
		// requested address range.
		throw new DebugException(new Status(IStatus.ERROR, modelId, "No memory blocks here")); //$NON-NLS-1$
	}
}
