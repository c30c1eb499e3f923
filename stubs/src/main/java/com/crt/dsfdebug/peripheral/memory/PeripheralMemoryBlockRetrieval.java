/*
 * Stand-in for the IDE debugger's com.crt.dsfdebug.peripheral.memory.PeripheralMemoryBlockRetrieval
 * (not served by any registry): the memory block retrieval of a session's peripherals. The memory
 * views are not rebuilt: a plain address gives no block (see DsfMemoryBlockRetrieval).
 */
package com.crt.dsfdebug.peripheral.memory;

import org.eclipse.cdt.dsf.debug.model.DsfMemoryBlockRetrieval;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.ILaunchConfiguration;

public class PeripheralMemoryBlockRetrieval extends DsfMemoryBlockRetrieval {

	public PeripheralMemoryBlockRetrieval(String modelId, ILaunchConfiguration config, DsfSession session) throws DebugException {
		super(modelId, config, session);
	}
}
