/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.debug.service.IDisassembly (not served by any registry).
 */
package org.eclipse.cdt.dsf.debug.service;

import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.service.IDsfService;

/**
 * Disassembly of target memory.
 */
public interface IDisassembly extends IDsfService {

	/** Context in which code is disassembled. */
	interface IDisassemblyDMContext extends IDMContext {
	}
}
