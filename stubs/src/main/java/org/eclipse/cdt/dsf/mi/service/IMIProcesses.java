/*
 * Stand-in for CDT DSF's org.eclipse.cdt.dsf.mi.service.IMIProcesses (not served by any registry).
 */
package org.eclipse.cdt.dsf.mi.service;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IProcesses;

/**
 * Processes of an MI debugger.
 */
public interface IMIProcesses extends IProcesses {

	/**
	 * Gives the containers (IContainerDMContext) debugged under the context.
	 */
	void getProcessesBeingDebugged(IDMContext dmc, DataRequestMonitor<IDMContext[]> rm);
}
