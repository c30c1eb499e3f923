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

	/**
	 * @return the container of GDB's thread group under the command control's context
	 */
	default IMIContainerDMContext createContainerContextFromGroupId(
			org.eclipse.cdt.dsf.debug.service.command.ICommandControlService.ICommandControlDMContext controlDmc, String groupId) {
		return new ContainerDMContext(controlDmc, groupId);
	}

	/** A thread group of GDB under a command control's context. */
	class ContainerDMContext extends org.eclipse.cdt.dsf.datamodel.AbstractDMContext implements IMIContainerDMContext {
		private final String fGroupId;

		public ContainerDMContext(IDMContext parent, String groupId) {
			super(parent.getSessionId(), new IDMContext[] { parent });
			fGroupId = groupId;
		}

		@Override
		public String getGroupId() {
			return fGroupId;
		}

		@Override
		public boolean equals(Object obj) {
			return baseEquals(obj) && ((ContainerDMContext) obj).fGroupId.equals(fGroupId);
		}

		@Override
		public int hashCode() {
			return baseHashCode() + fGroupId.hashCode();
		}
	}
}
