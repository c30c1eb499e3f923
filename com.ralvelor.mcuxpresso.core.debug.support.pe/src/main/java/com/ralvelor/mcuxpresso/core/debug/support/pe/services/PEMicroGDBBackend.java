/*
 * Subclass of the DSF-GDB GDBBackend with no behaviour of its own; its constructor passes session
 * and launch configuration unchanged to GDBBackend.
 */
package com.ralvelor.mcuxpresso.core.debug.support.pe.services;

import org.eclipse.cdt.dsf.gdb.service.GDBBackend;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.debug.core.ILaunchConfiguration;

/**
 * GDB backend of a P&E debug session, set up from its launch configuration.
 */
public class PEMicroGDBBackend extends GDBBackend {

	public PEMicroGDBBackend(DsfSession session, ILaunchConfiguration config) {
		super(session, config);
	}
}
