/*
 * Specializes the Redlink handler for CMSIS-DAP style probes. It is enabled from construction,
 * reports the server name "LinkServer", supplies a wider probe-type pattern and lazily creates its
 * own JTAG discovery type.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common;

import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.IEmuProbeHandler;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag.IJtagDiscovery;

public class CmsisDapEmuHandler extends RedlinkServerEmuHandler {

	/**
	 * Used as a whole-string regex by String.matches in discoverEmulators, so a probe type of
	 * "HID" is accepted but "HID2" is not.
	 */
	private static final String CMSIS_DAP_SERVER_TYPE = "CMSISDAP|CMSIS-DAP|FTDI|HID|WINUSB";

	public CmsisDapEmuHandler(IEmuProbeHandler parent) {
		super(parent);
		// Set after super because the base constructor sets enabled to false.
		enabled = true;
	}


	protected String getServerName() {
		return "LinkServer";
	}
	
	protected String getProbeType() {
		return CMSIS_DAP_SERVER_TYPE;
	}
	
	public IJtagDiscovery getJtagDiscovery() {
		if (fJtagDiscovery == null) {
			fJtagDiscovery = new CmsisDapJtagDiscovery(fTargetDiscovery, this);
		}
		return fJtagDiscovery;
	}
}
