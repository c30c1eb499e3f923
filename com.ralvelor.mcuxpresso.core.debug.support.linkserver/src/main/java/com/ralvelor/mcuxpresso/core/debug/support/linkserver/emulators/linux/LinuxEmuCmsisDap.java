/*
 * LinkServer probe variant that builds a CMSIS-DAP handler in place of the default one and always
 * reports that booting is required.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.linux;

import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.CmsisDapEmuHandler;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.RedlinkServerEmuHandler;

public class LinuxEmuCmsisDap extends LinuxEmuRedlinkServer {

	@Override
	protected RedlinkServerEmuHandler initRedlinkServerEmuHandler() {
		return new CmsisDapEmuHandler(this);
	}
	
	@Override
	public boolean requiresBoot() {
		return true;
	}
}
