/*
 * Supplies a JLinkGdbSessionAdapters set for each launch and session, built with the adapter types
 * listed by the base factory's getAdapterList.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger.override;

import com.ralvelor.mcuxpresso.core.debug.override.MCXGdbAdapterFactory;

import org.eclipse.cdt.dsf.gdb.internal.ui.GdbSessionAdapters;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.debug.core.ILaunch;

public class JLinkGdbAdapterFactory extends MCXGdbAdapterFactory {
	
	@Override
	protected GdbSessionAdapters createGdbSessionAdapters(ILaunch launch, DsfSession session) {
		return new JLinkGdbSessionAdapters(launch, session, getAdapterList());
	}
    
}
