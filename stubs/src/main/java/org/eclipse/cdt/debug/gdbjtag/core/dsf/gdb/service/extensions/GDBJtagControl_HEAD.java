/*
 * Stand-in for CDT gdbjtag's org.eclipse.cdt.debug.gdbjtag.core.dsf.gdb.service.extensions.GDBJtagControl_HEAD
 * (not served by any registry). No GDB here: commands are answered as GDBControl answers them.
 */
package org.eclipse.cdt.debug.gdbjtag.core.dsf.gdb.service.extensions;

import java.util.Map;

import org.eclipse.cdt.debug.gdbjtag.core.GDBJtagDSFFinalLaunchSequence_7_12;
import org.eclipse.cdt.dsf.concurrent.RequestMonitorWithProgress;
import org.eclipse.cdt.dsf.concurrent.Sequence;
import org.eclipse.cdt.dsf.gdb.service.extensions.GDBControl_HEAD;
import org.eclipse.cdt.dsf.mi.service.command.CommandFactory;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.debug.core.ILaunchConfiguration;

/**
 * Command control of GDB debugging a hardware target: the launch completes with the JTAG final
 * launch sequence.
 */
public class GDBJtagControl_HEAD extends GDBControl_HEAD {

	public GDBJtagControl_HEAD(DsfSession session, ILaunchConfiguration config, CommandFactory factory) {
		super(session, config, factory);
	}

	@Override
	protected Sequence getCompleteInitializationSequence(Map<String, Object> attributes, RequestMonitorWithProgress rm) {
		return new GDBJtagDSFFinalLaunchSequence_7_12(getSession(), attributes, rm);
	}
}
