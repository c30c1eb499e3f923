/*
 * Swaps in a CmsisDapEmuHandler as the server handler and reports that a boot is always required,
 * whatever the handler says.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.mac;

import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.CmsisDapEmuHandler;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.RedlinkServerEmuHandler;

public class MacEmuCmsisDap extends MacEmuRedlinkServer {

	@Override
	protected RedlinkServerEmuHandler initRedlinkServerEmuHandler() {return new CmsisDapEmuHandler(this);}

	@Override
	public boolean requiresBoot() {
		return true;
	}
	
}
