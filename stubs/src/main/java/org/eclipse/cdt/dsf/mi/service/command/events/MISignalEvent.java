/*
 * Stand-in for CDT DSF-GDB's org.eclipse.cdt.dsf.mi.service.command.events.MISignalEvent (not
 * served by any registry): GDB reported that a context stopped on a signal.
 */
package org.eclipse.cdt.dsf.mi.service.command.events;

import org.eclipse.cdt.dsf.debug.service.IRunControl.IExecutionDMContext;
import org.eclipse.cdt.dsf.mi.service.command.output.MIFrame;

public class MISignalEvent extends MIStoppedEvent {

	private final String fMeaning;

	public MISignalEvent(IExecutionDMContext context, MIFrame frame, String meaning) {
		super(context, frame);
		fMeaning = meaning;
	}

	/** @return what the signal means, e.g. Interrupt */
	public String getMeaning() {
		return fMeaning;
	}
}
