/*
 * Stand-in for CDT DSF-GDB's org.eclipse.cdt.dsf.mi.service.IMIExecutionDMContext (not served by any
 * registry).
 */
package org.eclipse.cdt.dsf.mi.service;

import org.eclipse.cdt.dsf.debug.service.IRunControl;

/**
 * An execution context (thread) of GDB.
 */
public interface IMIExecutionDMContext extends IRunControl.IExecutionDMContext {
}
