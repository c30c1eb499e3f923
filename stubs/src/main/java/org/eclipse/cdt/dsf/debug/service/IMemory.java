/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.debug.service.IMemory (not served by any registry).
 */
package org.eclipse.cdt.dsf.debug.service;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.datamodel.IDMEvent;
import org.eclipse.cdt.dsf.service.IDsfService;
import org.eclipse.debug.core.model.MemoryByte;

/**
 * Reads and writes target memory. Sizes are in addressable units of wordSize bytes; offset is
 * added to the address.
 */
public interface IMemory extends IDsfService {

	/**
	 * A context whose memory can be accessed.
	 */
	interface IMemoryDMContext extends IDMContext {
	}

	/**
	 * Memory changed at the given addresses.
	 */
	interface IMemoryChangedEvent extends IDMEvent<IMemoryDMContext> {
		IAddress[] getAddresses();
	}

	void getMemory(IMemoryDMContext memoryDMC, IAddress address, long offset, int wordSize, int wordCount,
			DataRequestMonitor<MemoryByte[]> drm);

	void setMemory(IMemoryDMContext memoryDMC, IAddress address, long offset, int wordSize, int wordCount,
			byte[] buffer, RequestMonitor rm);
}
