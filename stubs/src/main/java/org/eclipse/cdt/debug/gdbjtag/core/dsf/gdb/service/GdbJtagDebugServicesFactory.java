/*
 * Stand-in for CDT gdbjtag's org.eclipse.cdt.debug.gdbjtag.core.dsf.gdb.service.GdbJtagDebugServicesFactory
 * (not served by any registry). Makes the same stand-in services as GdbDebugServicesFactory.
 */
package org.eclipse.cdt.debug.gdbjtag.core.dsf.gdb.service;

import org.eclipse.cdt.dsf.gdb.service.GdbDebugServicesFactory;
import org.eclipse.debug.core.ILaunchConfiguration;

/**
 * Makes the services of a GDB session debugging a hardware target.
 */
public class GdbJtagDebugServicesFactory extends GdbDebugServicesFactory {

	public GdbJtagDebugServicesFactory(String version, ILaunchConfiguration config) {
		// Makes no JTAG command control, unlike CDT's factory.
		super(version, config);
	}
}
