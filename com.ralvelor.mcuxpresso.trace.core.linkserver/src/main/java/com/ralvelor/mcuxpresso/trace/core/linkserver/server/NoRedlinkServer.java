package com.ralvelor.mcuxpresso.trace.core.linkserver.server;

/** An implementation of IRedlinkServerInfo
 * which can be used in sessions where there
 * is no Redlink Server (e.g. sessions which do not
 * use debug functionality). It will return constants
 * denoting that nothing is set up.
 *
 */
public class NoRedlinkServer implements IRedlinkServerInfo {
	/**
	 * The -1 values are not a usable port. Building a RedlinkClient from this instance fails when
	 * the Socket rejects port -1.
	 */
	@Override
	public boolean supportsSwv2() {
		return false;
	}

	@Override
	public int getCoreIndex() {
		return -1;
	}

	@Override
	public int getProbeIndex() {
		return -1;
	}

	@Override
	public int getPort() {
		return -1;
	}
}
