/*
 * Subclass of the DSF-GDB GDBControl_HEAD service with no behaviour of its own; the constructor
 * passes session, launch configuration and command factory unchanged to it.
 */
package com.ralvelor.mcuxpresso.core.debug.support.pe.services;

import org.eclipse.cdt.dsf.gdb.service.extensions.GDBControl_HEAD;
import org.eclipse.cdt.dsf.mi.service.command.CommandFactory;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.debug.core.ILaunchConfiguration;

/**
 * GDB command control of a P&E debug session; its commands come from the given factory.
 */
public class PEGDBControl_HEAD extends GDBControl_HEAD {

	public PEGDBControl_HEAD(DsfSession session, ILaunchConfiguration config, CommandFactory factory) {
		super(session, config, factory);
	}
}
