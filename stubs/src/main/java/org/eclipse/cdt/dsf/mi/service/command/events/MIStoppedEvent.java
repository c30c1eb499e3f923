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
		this(context, null);
	}

	private org.eclipse.cdt.dsf.mi.service.command.output.MIFrame fFrame;

	public MIStoppedEvent(IExecutionDMContext context, org.eclipse.cdt.dsf.mi.service.command.output.MIFrame frame) {
		fContext = context;
		fFrame = frame;
	}

	/** @return the frame the context stopped in, null when GDB gave none */
	public org.eclipse.cdt.dsf.mi.service.command.output.MIFrame getFrame() {
		return fFrame;
	}

	@Override
	public IExecutionDMContext getDMContext() {
		return fContext;
	}
}
