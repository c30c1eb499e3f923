/*
 * Lists the USB devices attached to a Mac by running system_profiler and turning its output into
 * VidPid values through a VidPidSystemProfilerFactory. The DFU lookup keeps only the entries that
 * match one identity, and it reruns the listing on every call.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.mac;

import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.AbstractCommonDFUProbe;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.vidpid.VidPid;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.common.vidpid.VidPidSystemProfilerFactory;

import java.util.ArrayList;

/**
 * DFU probe on Mac that reads the attached USB devices through system_profiler.
 */
public abstract class AbstractMacCommonDFUProbe extends AbstractCommonDFUProbe {
	private static final String MAC_GET_USB_TYPES = "system_profiler SPUSBDataType";

	@Override
	protected VidPid[] getVidPids() {
		return extractVidPids(runScript(MAC_GET_USB_TYPES), new VidPidSystemProfilerFactory());
	}
	
	/**
	 * can potentially return more than one element
	 */
	@Override
	protected VidPid[] getAllDfuVidPids(VidPid dfu) {
		ArrayList<VidPid>dfuVidPid = new ArrayList<VidPid>();
		for (VidPid element : getVidPids()) {
			// Matching relies on VidPid.equals, so a device reported twice gives two entries. No
			// match gives an empty array, not null.
			if (element.equals(dfu)) {
				dfuVidPid.add(element);
			}
		}
		return dfuVidPid.toArray(new VidPid[dfuVidPid.size()]);
	}

}
