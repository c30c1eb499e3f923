/*
 * Stand-in for the P&E Micro debug plug-in's com.pemicro.debug.gdbjtag.pne.ServicesFactory (not
 * served by any registry): the services factory of its GDB hardware debug sessions.
 */
package com.pemicro.debug.gdbjtag.pne;

import org.eclipse.cdt.debug.gdbjtag.core.dsf.gdb.service.GdbJtagDebugServicesFactory;

/**
 * Makes the services of a P&E debug session.
 */
public class ServicesFactory extends GdbJtagDebugServicesFactory {

	public ServicesFactory(String version) {
		super(version, null);
	}
}
