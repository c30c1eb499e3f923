package com.ralvelor.mcuxpresso.trace.core.linkserver.service;

import com.ralvelor.mcuxpresso.core.debug.launch.IDebugProbe;
import com.ralvelor.mcuxpresso.trace.core.services.ITraceService;

/**
 * Responsible for creating an trace service for a specified debug probe
 *
 */
public class RltoolBasedServiceFactory {

	/**
	 * Returns an AbstractRltoolBasedService extension for a specified debug probe.
	 * This can be used to power analysis based of the SWO trace protocol
	 * 
	 * @param debugProbe
	 *            Debug probe the target is connected to
	 * @return A Rltool based service if probe is supported, otherwise null
	 */
	public static ITraceService createService(IDebugProbe debugProbe) {
		// Callers must handle null, which is returned for any probe that is neither MCU-Link nor
		// LPC-Link2.
		if (isMCULinkProbe(debugProbe) || isLPCLink2Probe(debugProbe)) {
			return new RltoolBasedService(debugProbe);
		} else {
			return null;
		}
	}

	/**
	 * Returns true if provided probe is MCU-Link
	 * 
	 * @param debugProbe
	 *            Debug probe to test
	 * @return true if MCU-Link supported Probe
	 */
	public static boolean isMCULinkProbe(IDebugProbe debugProbe) {
		if (debugProbe == null || !isMCULinkProbe(debugProbe.getProbeName()))
			return false;

		return true;
	}
	
	public static boolean isMCULinkProbe(String probeName) {
		// This is a case-sensitive substring test, so the probe name must contain "MCU-LINK" in
		// upper case.
		return (probeName.contains("MCU-LINK"));
	}
	
	/**
	 * Returns true if provided probe is LPC-Link2
	 * 
	 * @param debugProbe
	 *            Debug probe to test
	 * @return true if LPC-Link2
	 */
	public static boolean isLPCLink2Probe(IDebugProbe debugProbe) {
		if (debugProbe == null || !isLPCLink2Probe(debugProbe.getProbeName()))
			return false;

		return true;
	}
	
	public static boolean isLPCLink2Probe(String probeName) {
		// This is a case-sensitive substring test on "LPC-LINK2", in the same way as the MCU-Link
		// check.
		return (probeName.contains("LPC-LINK2"));
	}

}
