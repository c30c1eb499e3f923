/*
 * Stand-in for CDT DSF-GDB's org.eclipse.cdt.dsf.mi.service.command.events.MIStoppedEvent (not served
 * by any registry): GDB reported that an execution context stopped.
 */
package org.eclipse.cdt.dsf.mi.service.command.events;

import org.eclipse.cdt.dsf.datamodel.IDMEvent;
import org.eclipse.cdt.dsf.debug.service.IRunControl.IExecutionDMContext;

public class MIStoppedEvent implements IDMEvent<IExecutionDMContext> {

	private final IExecutionDMContext fContext;

	public MIStoppedEvent(IExecutionDMContext context) {
		fContext = context;
	}

	@Override
	public IExecutionDMContext getDMContext() {
		return fContext;
	}
}
