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
		// The real interface declares this method without a body and leaves it to the processes
		// service. This stub's default always builds the container with the control context as its
		// only parent, with no process context between them.
		return new ContainerDMContext(controlDmc, groupId);
	}

	/**
	 * @return the process of the given id under the command control's context
	 */
	default IProcessDMContext createProcessContext(
			org.eclipse.cdt.dsf.debug.service.command.ICommandControlService.ICommandControlDMContext controlDmc, String pid) {
		return new ProcessDMContext(controlDmc, pid);
	}

	/**
	 * @return the container (thread group) of the given id under the process
	 */
	default IMIContainerDMContext createContainerContext(IProcessDMContext processDmc, String groupId) {
		return new ContainerDMContext(processDmc, groupId);
	}

	/** A process of GDB under a command control's context. */
	class ProcessDMContext extends org.eclipse.cdt.dsf.datamodel.AbstractDMContext implements IProcessDMContext {
		private final String fId;

		public ProcessDMContext(IDMContext parent, String id) {
			super(parent.getSessionId(), new IDMContext[] { parent });
			fId = id;
		}

		@Override
		public boolean equals(Object obj) {
			return baseEquals(obj) && ((ProcessDMContext) obj).fId.equals(fId);
		}

		@Override
		public int hashCode() {
			return baseHashCode() + fId.hashCode();
		}
	}

	/** A thread group of GDB under a command control's context; its memory is the group's. */
	class ContainerDMContext extends org.eclipse.cdt.dsf.datamodel.AbstractDMContext
			implements IMIContainerDMContext, org.eclipse.cdt.dsf.debug.service.IMemory.IMemoryDMContext {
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
