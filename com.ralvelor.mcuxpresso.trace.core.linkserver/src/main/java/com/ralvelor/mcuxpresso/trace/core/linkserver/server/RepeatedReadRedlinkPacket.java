package com.ralvelor.mcuxpresso.trace.core.linkserver.server;

import java.io.IOException;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Packet for requesting to read from a AP/DP address offset multiple times.
 */
public class RepeatedReadRedlinkPacket extends AbstractRedlinkPacket {
	private final DataRequestMonitor<RepeatedReadRedlinkPacket> drm;

	public RepeatedReadRedlinkPacket(final int address, final int words,
			final DataRequestMonitor<RepeatedReadRedlinkPacket> drm) {
		// command header
		header = RedlinkPacketTypes.REPEATED_READ32.getId();
		// param[2] holds the address and param[3] the word count. The word count also sizes the
		// expected reply.
		param[2] = address; // arg1
		param[3] = words; // arg2
		this.drm = drm;
	}

	/**
	 * Called by the SocketRequest to handle the reply. Sets status and data based on the reply, and
	 * calls the request monitor.
	 */
	@Override
	public void handleReply(final byte[] packet) {
		extractReply(packet);
		if (drm != null) {
			drm.done(this);
		}
	}

	public byte[] getData() {
		return replyPayload;
	}

	/** Called by the SocketRequest to handle the error. */
	@Override
	public void handleFailure(final IOException exception) {
		if (drm != null) {
			drm.done(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.trace.core", "Unable to read word.", exception));
		}
	}

	/**
	 * A fixed 28 bytes plus 4 per word, e.g. 3 words expect 28 + 12 = 40 bytes.
	 */
	@Override
	public int expectedReplyLength() {
		// 4 bytes per word requested
		return SIMPLE_PARAMBLOCK_SIZE + param[3] * 4;
	}

}
