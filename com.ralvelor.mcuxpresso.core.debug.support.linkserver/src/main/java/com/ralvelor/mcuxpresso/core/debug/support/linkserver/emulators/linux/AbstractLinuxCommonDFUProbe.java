/*
 * Linux base for DFU-bootable probes: it finds attached USB devices by running lsusb and parsing
 * the output into VID/PID pairs for the inherited boot logic.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.linux;

import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.AbstractCommonDFUProbe;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.vidpid.VidPid;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.vidpid.VidPidLsusbFactory;

public abstract class AbstractLinuxCommonDFUProbe extends AbstractCommonDFUProbe {
	
	private static final String LSUSB = "lsusb"; //$NON-NLS-1$

	@Override
	protected VidPid[] getVidPids() {
		
		return extractVidPids(runScript(LSUSB), new VidPidLsusbFactory());
	}

}
