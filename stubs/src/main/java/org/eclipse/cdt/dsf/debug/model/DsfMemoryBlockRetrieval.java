/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.debug.model.DsfMemoryBlockRetrieval (not served by any
 * registry). The memory views are not rebuilt: it offers no memory blocks, only the session's
 * memory service.
 */
package org.eclipse.cdt.dsf.debug.model;

import org.eclipse.cdt.dsf.debug.service.IMemory;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.model.IMemoryBlock;
import org.eclipse.debug.core.model.IMemoryBlockExtension;
import org.eclipse.debug.core.model.IMemoryBlockRetrievalExtension;

public class DsfMemoryBlockRetrieval implements IMemoryBlockRetrievalExtension {

	/** Tracks the memory service of the session. */
	public class MemoryServiceTracker {
		public IMemory getService() {
			return fSession == null ? null : new DsfServicesTracker(null, fSession.getId()).getService(IMemory.class);
		}
	}

	private DsfSession fSession;

	public DsfMemoryBlockRetrieval() {
	}

	public DsfMemoryBlockRetrieval(String modelId, ILaunchConfiguration config, DsfSession session) {
		fSession = session;
		fModelId = modelId;
	}

	private String fModelId;
	private IMemory.IMemoryDMContext fContext;

	/** Sets the memory context the blocks of this retrieval read in. */
	public void initialize(IMemory.IMemoryDMContext memoryCtx) {
		fContext = memoryCtx;
	}

	public IMemory.IMemoryDMContext getContext() {
		return fContext;
	}

	public String getModelId() {
		return fModelId;
	}

	public DsfSession getSession() {
		return fSession;
	}

	public org.eclipse.cdt.dsf.concurrent.DsfExecutor getExecutor() {
		return fSession.getExecutor();
	}

	public MemoryServiceTracker getServiceTracker() {
		return new MemoryServiceTracker();
	}

	/** @return the bytes of one addressable unit */
	public int getAddressableSize() {
		return 1;
	}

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
