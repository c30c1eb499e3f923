/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.debug.service.IProcesses (not served by any registry).
 */
package org.eclipse.cdt.dsf.debug.service;

import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.service.IDsfService;

/**
 * Processes and threads of a debugger.
 */
public interface IProcesses extends IDsfService {

	/** A process of the target. */
	interface IProcessDMContext extends IDMContext {
	}

	/** A thread of the target. */
	interface IThreadDMContext extends IDMContext {
	}
}
