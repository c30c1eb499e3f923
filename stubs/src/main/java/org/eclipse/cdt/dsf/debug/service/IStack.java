/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.debug.service.IStack (not served by any registry).
 */
package org.eclipse.cdt.dsf.debug.service;

import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.service.IDsfService;

/**
 * Stack frames of execution contexts (only its executor is used here).
 */
public interface IStack extends IDsfService {

	/** A stack frame of an execution context. */
	interface IFrameDMContext extends IDMContext {
	}
}
