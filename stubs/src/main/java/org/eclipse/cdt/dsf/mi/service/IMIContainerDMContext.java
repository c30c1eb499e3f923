/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.mi.service.IMIContainerDMContext (not served by any
 * registry).
 */
package org.eclipse.cdt.dsf.mi.service;

import org.eclipse.cdt.dsf.debug.service.IRunControl;

/**
 * A container (thread group) of GDB.
 */
public interface IMIContainerDMContext extends IRunControl.IContainerDMContext {

	/** @return GDB's thread-group id */
	String getGroupId();
}
