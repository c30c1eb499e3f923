/*
 * Stand-in for CDT DSF-GDB's org.eclipse.cdt.dsf.mi.service.command.events.MIBreakpointHitEvent
 * (not served by any registry): GDB reported that a context stopped at a breakpoint.
 */
package org.eclipse.cdt.dsf.mi.service.command.events;

import org.eclipse.cdt.dsf.debug.service.IRunControl.IExecutionDMContext;
import org.eclipse.cdt.dsf.mi.service.command.output.MIFrame;

public class MIBreakpointHitEvent extends MIStoppedEvent {

	public MIBreakpointHitEvent(IExecutionDMContext context, MIFrame frame) {
		super(context, frame);
	}
}
