/*
 * Subclass of GDBProcesses_HEAD with no behaviour of its own; its constructor passes the session
 * unchanged to the parent.
 */
package com.ralvelor.mcuxpresso.core.debug.support.pe.services;

import org.eclipse.cdt.dsf.gdb.service.extensions.GDBProcesses_HEAD;
import org.eclipse.cdt.dsf.service.DsfSession;

/**
 * Processes service of a P&E debug session.
 */
public class PEMicroProcesses_HEAD extends GDBProcesses_HEAD {

	public PEMicroProcesses_HEAD(DsfSession session) {
		super(session);
	}
}
