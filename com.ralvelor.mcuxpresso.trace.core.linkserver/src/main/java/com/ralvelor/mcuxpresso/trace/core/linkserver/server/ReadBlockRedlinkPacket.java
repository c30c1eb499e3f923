/*
 * Requests a multi-byte memory read of a given length and completes the optional monitor with the
 * packet. The bytes that were read are then available from getData.
 */
package com.ralvelor.mcuxpresso.trace.core.linkserver.server;

import java.io.IOException;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class ReadBlockRedlinkPacket extends AbstractRedlinkPacket {

	private final DataRequestMonitor<ReadBlockRedlinkPacket> drm;

	public ReadBlockRedlinkPacket(int address, int bytes, DataRequestMonitor<ReadBlockRedlinkPacket> drm) {
		header = RedlinkPacketTypes.CMMEMREADMULTIPLE.getId();
		param[2] = address;
		param[3] = bytes; // no. of bytes
		this.drm  = drm;
	}

	@Override
	public void handleReply(byte[] packet) {
		extractReply(packet);
		if (drm != null) {
			drm.done(this);
		}
	}

	public byte[] getData() {
		return replyPayload;
	}

	@Override
	public void handleFailure(IOException exception) {
		if (drm != null) {
			drm.done(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.trace.core.linkserver", "Unable to read word.", exception));
		}

	}

	/**
	 * Returning -1 makes RedlinkClient read the 28-byte reply block first and then as many payload
	 * bytes as replyParam[4] states. For example, a value of 64 gives a 92-byte packet and a
	 * 64-byte getData.
	 */
	@Override
	public int expectedReplyLength() {
		return -1;
	}
}
