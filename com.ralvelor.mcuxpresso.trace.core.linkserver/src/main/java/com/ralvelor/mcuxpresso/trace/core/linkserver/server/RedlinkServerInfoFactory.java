/*
 * Builds the server info for a LinkServer connection from the SWD debugging stub parameter that
 * target discovery reports. getServerInfo fetches that string and passes it to
 * parseEmulatorOptions twice, once for the core index and once for the probe handle. A null or
 * empty string, or a missing option, yields NoRedlinkServer. Otherwise the result is
 * HasRedlinkServer, with SWV2 support always true.
 */
package com.ralvelor.mcuxpresso.trace.core.linkserver.server;

import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.TargetDiscovery;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag.IJtagDiscovery;
import com.ralvelor.mcuxpresso.core.debug.support.linkserver.services.TargetDiscoveryService;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.bindings.keys.ParseException;

/** A object that will generate the server info for Redlink/Linkserver/Cortex  */
public class RedlinkServerInfoFactory {

	/**
	 * 	Extract the server connection string from the TargetDiscoveryService, using
	 *  the TargetDiscovery::getStubParameter() method.
	 *
	 * @param targetDiscoveryService
	 * @return
	 */
	public IRedlinkServerInfo getServerInfo(final TargetDiscoveryService targetDiscoveryService) {

		final TargetDiscovery targetDiscovery = targetDiscoveryService.getTargetDiscovery(new NullProgressMonitor());
		final IJtagDiscovery.WireType wireType = IJtagDiscovery.WireType.SWD;
		final String stubParameter = targetDiscovery.getStubParameter(IJtagDiscovery.ConnectionType.DEBUGGING, wireType);

		if (stubParameter == null || stubParameter.isEmpty()) {
			return new NoRedlinkServer();
		}

		int coreIndex;
		int probeHandle;
		try {
			// For a stub of "-ProbeHandle=1 -CoreIndex=0", coreIndex is 0 and probeHandle is 1;
			// option order does not matter because the search scans the whole string.
			coreIndex = this.parseEmulatorOptions(stubParameter, "-CoreIndex=([0-9]+)");
			probeHandle = this.parseEmulatorOptions(stubParameter, "-ProbeHandle=([0-9]+)");
		} catch (final ParseException e) {
			return new NoRedlinkServer();
		}
		final boolean supportsSwv2 = true;		//## TODO How to determine? not to fall-back
		return new HasRedlinkServer(probeHandle, coreIndex, supportsSwv2);
	}

	private int parseEmulatorOptions(final String stubParameter, final String regExpr) throws ParseException {
		final Pattern pattern = Pattern.compile(regExpr);
		final Matcher matcher = pattern.matcher(stubParameter);
		// find takes the first match anywhere in the string. A digit run beyond int range makes
		// parseInt throw NumberFormatException, which this method does not catch.
		if (matcher.find()) {
			final String numberAsString = matcher.group(1);	//1 based groups
			return Integer.parseInt(numberAsString);
		} else {
			throw new ParseException("Unable to extract a numeric argument matching '" + regExpr + "' from '" + stubParameter + "'");
		}
	}
}
