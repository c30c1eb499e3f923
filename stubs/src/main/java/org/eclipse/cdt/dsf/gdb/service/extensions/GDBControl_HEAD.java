/*
 * Stand-in for CDT DSF-GDB's org.eclipse.cdt.dsf.gdb.service.extensions.GDBControl_HEAD (not served
 * by any registry). No GDB here: commands are answered as GDBControl answers them.
 */
package org.eclipse.cdt.dsf.gdb.service.extensions;

import org.eclipse.cdt.dsf.gdb.service.command.GDBControl;
import org.eclipse.cdt.dsf.gdb.service.command.IGDBControl;
import org.eclipse.cdt.dsf.mi.service.command.CommandFactory;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.debug.core.ILaunchConfiguration;

/**
 * Command control of GDB, extended by the debuggers' own controls.
 */
public class GDBControl_HEAD extends GDBControl implements IGDBControl {

	private final ILaunchConfiguration fLaunchConfiguration;
	private final CommandFactory fCommandFactory;

	public GDBControl_HEAD(DsfSession session, ILaunchConfiguration lc, CommandFactory factory) {
		super(session);
		fLaunchConfiguration = lc;
		fCommandFactory = factory;
	}

	@Override
	public CommandFactory getCommandFactory() {
		return fCommandFactory;
	}

	/**
	 * @return the configuration of the launch this control debugs
	 */
	protected ILaunchConfiguration getLaunchConfiguration() {
		return fLaunchConfiguration;
	}
}
