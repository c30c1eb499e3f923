/*
 * Provides a GDB command control whose complete initialization runs JLinkFakeFinalLaunchSequence
 * in place of the default sequence, so sessions built with this control follow its reduced JTAG
 * step order.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger.override.support;

import java.util.Map;

import org.eclipse.cdt.dsf.concurrent.RequestMonitorWithProgress;
import org.eclipse.cdt.dsf.concurrent.Sequence;
import org.eclipse.cdt.dsf.gdb.service.extensions.GDBControl_HEAD;
import org.eclipse.cdt.dsf.mi.service.command.CommandFactory;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.debug.core.ILaunchConfiguration;

public class JLinkGDBFakeJtagControl_HEAD extends GDBControl_HEAD {
	public JLinkGDBFakeJtagControl_HEAD(DsfSession session, ILaunchConfiguration lc,
			CommandFactory factory) {
		super(session, lc, factory);
	}

	@Override
	protected Sequence getCompleteInitializationSequence(Map<String, Object> attributes, RequestMonitorWithProgress rm) {
		// The control's own session is passed on with the given attributes and progress monitor.
		return new JLinkFakeFinalLaunchSequence(getSession(), attributes, rm);
	} 
}
