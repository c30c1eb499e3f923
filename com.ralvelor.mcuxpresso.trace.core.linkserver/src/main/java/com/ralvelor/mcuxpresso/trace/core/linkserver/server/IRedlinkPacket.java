package com.ralvelor.mcuxpresso.trace.core.linkserver.server;

import java.io.IOException;

/** Class representing a packet to send to the Redlink
 * Server. The reply to the packet is passed to
 * handleReply.
 *
 */
public interface IRedlinkPacket {
	/** Convert the packet into a byte[] to send to RedlinkServer
	 * @return a byte[] representation of the packet
	 */
	byte[] toBytes();

	/** Handle a reply from RedlinkServer
	 * @param packet - the byte[] that was returned (including any payload)
	 */
	void handleReply(byte[] packet);

	/** Handle a failure having sent this IRedlinkPacket (normally because the connection
	 * was lost, or a send/receive threw an IOException)
	 * @param exception - the exception that was thrown
	 */
	void handleFailure(IOException exception);

	/** The number of bytes to read from the socket as the reply to this packet.
	 * @return the expected length of the reply packet, or -1 if the reply has a variable size
	 */
	int expectedReplyLength();

	/** Set the probe and core the packet is addressed to
	 * @param probeIndex
	 * @param coreIndex
	 */
	void setProbeAndCoreIndex(int probeIndex, int coreIndex);
}
