package com.ralvelor.mcuxpresso.trace.core.linkserver.server;

/** An interface to return information about a Redlink
 * Server. If no server is available then an instance
 * of NoRedlinkServer may be used, and its methods
 * return -1.
 *
 */
public interface IRedlinkServerInfo {
	boolean supportsSwv2();
	int getCoreIndex();
	int getProbeIndex();
	/**
	 * Port of the server that RedlinkClient connects to on the loopback address.
	 */
	int getPort();
}
