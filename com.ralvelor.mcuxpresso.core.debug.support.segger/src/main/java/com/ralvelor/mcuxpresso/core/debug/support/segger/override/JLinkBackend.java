/*
 * GDB backend for these sessions; it adds nothing to the CDT GDBBackend, which is built from the
 * given launch configuration.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger.override;

import org.eclipse.cdt.dsf.gdb.service.GDBBackend;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.debug.core.ILaunchConfiguration;

/**
 * GDB backend of a J-Link debug session, set up from its launch configuration.
 */
public class JLinkBackend extends GDBBackend {

	public JLinkBackend(DsfSession session, ILaunchConfiguration lc) {
		super(session, lc);
	}
}
