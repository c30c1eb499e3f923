/*
 * Gives CMSIS-DAP handlers a distinct JTAG discovery type that behaves exactly as
 * RedlinkServerJtagDiscovery.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common;

import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.TargetDiscovery;

public class CmsisDapJtagDiscovery extends RedlinkServerJtagDiscovery {

	public CmsisDapJtagDiscovery(TargetDiscovery targetDiscovery, RedlinkServerEmuHandler redlinkEmu) {
		super(targetDiscovery, redlinkEmu);
	}
}
