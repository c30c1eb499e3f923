/*
 * GDB adapter factory whose per-session adapters come from an MCXGdbSessionAdapter built with the
 * factory's adapter type list, so that class's model adapters replace the defaults.
 */
package com.ralvelor.mcuxpresso.core.debug.override;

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
