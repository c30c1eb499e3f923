/*
 * Adds nothing to MCXGdbSessionAdapter; the constructor only forwards the launch, session and
 * adapter types to it.
 */
package com.ralvelor.mcuxpresso.core.debug.support.segger.override;

import com.ralvelor.mcuxpresso.core.debug.override.MCXGdbSessionAdapter;

import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.debug.core.ILaunch;

public class JLinkGdbSessionAdapters extends MCXGdbSessionAdapter {

	public JLinkGdbSessionAdapters(ILaunch launch, DsfSession session, Class<?>[] launchAdapterTypes) {
		super(launch, session, launchAdapterTypes);
	}
	
}
