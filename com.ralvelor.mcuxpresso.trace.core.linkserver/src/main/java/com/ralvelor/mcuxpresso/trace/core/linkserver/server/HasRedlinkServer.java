/*
 * Holds a fixed probe index, core index and SWV2 flag for a session that has a server.
 * RedlinkClient reads these values to connect and to address its packets.
 */
package com.ralvelor.mcuxpresso.trace.core.linkserver.server;

public class HasRedlinkServer implements IRedlinkServerInfo {

	private final boolean supportsSwv2;
	private final int coreIndex;
	private final int probeIndex;
	public final static int DEFAULT_REDLINK_SERVER_PORT = 3490;
	public HasRedlinkServer(int probeIndex, int coreIndex, boolean supportsSwv2) {
		this.probeIndex = probeIndex;
		this.coreIndex = coreIndex;
		this.supportsSwv2 = supportsSwv2;
	}

	@Override
	public boolean supportsSwv2() {
		return supportsSwv2;
	}

	@Override
	public int getCoreIndex() {
		return coreIndex;
	}

	@Override
	public int getProbeIndex() {
		return probeIndex;
	}

	/**
	 * The port is always 3490, whatever the indices.
	 */
	@Override
	public int getPort() {
		return DEFAULT_REDLINK_SERVER_PORT;
	}

}
