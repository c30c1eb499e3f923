/*
 * Makes the GDB adapter factory build an MCXGdbSessionAdapter for each session, passing it the
 * launch, the DSF session and this factory's adapter list.
 */
package com.ralvelor.mcuxpresso.core.debug.services;

import org.eclipse.cdt.dsf.gdb.internal.ui.GdbAdapterFactory;
import org.eclipse.cdt.dsf.gdb.internal.ui.GdbSessionAdapters;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.debug.core.ILaunch;

public class MCXGdbAdapterFactory extends GdbAdapterFactory {
    @Override
	protected GdbSessionAdapters createGdbSessionAdapters(ILaunch launch, DsfSession session) {
		return new MCXGdbSessionAdapter(launch, session, getAdapterList());
	}
}
