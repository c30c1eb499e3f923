/*
 * Represents one CMSIS-DAP probe as an emulator, reusing all base behaviour; the two-argument base
 * constructor gives it empty DAP information.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common;

import com.ralvelor.mcuxpresso.core.debug.support.linkserver.redlink.client.RedlinkProbeStatus;

public class CmsisDapEmu extends RedlinkServerEmu {
	public static final String CMSIS_DAP_NAME = "CMSIS-DAP"; //$NON-NLS-1$

	public CmsisDapEmu(RedlinkServerEmuHandler parent, RedlinkProbeStatus probeStatus) {
		super(parent, probeStatus);
	}
}
