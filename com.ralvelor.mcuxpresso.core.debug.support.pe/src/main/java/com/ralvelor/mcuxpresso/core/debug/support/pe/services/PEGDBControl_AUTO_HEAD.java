/*
 * Subclass of PEGDBControl_HEAD with no behaviour of its own; its constructor passes session,
 * launch configuration and command factory unchanged to the parent.
 */
package com.ralvelor.mcuxpresso.core.debug.support.pe.services;

import org.eclipse.cdt.dsf.mi.service.command.CommandFactory;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.debug.core.ILaunchConfiguration;

/**
 * GDB command control of a P&E debug session run by automated debugging.
 */
public class PEGDBControl_AUTO_HEAD extends PEGDBControl_HEAD {

	public PEGDBControl_AUTO_HEAD(DsfSession session, ILaunchConfiguration config, CommandFactory factory) {
		super(session, config, factory);
	}
}
