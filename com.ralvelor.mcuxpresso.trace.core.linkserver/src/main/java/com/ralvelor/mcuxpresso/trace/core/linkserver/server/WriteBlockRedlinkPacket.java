package com.ralvelor.mcuxpresso.trace.core.linkserver.server;

import java.io.IOException;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/** A write to target using the Redlink Packet. */
public class WriteBlockRedlinkPacket extends AbstractRedlinkPacket {

	/** The passed in request monitor. */
	private final DataRequestMonitor<WriteBlockRedlinkPacket> drm;

	/** Constructor.
	 * @param address
	 * @param numBytes
	 * @param data the words to write
	 * @param drm the request monitor
	 */
	public WriteBlockRedlinkPacket(final int address, final int numBytes, final byte[] data,
			final DataRequestMonitor<WriteBlockRedlinkPacket> drm) {
		// command header
		header = RedlinkPacketTypes.CMMEMWRITEMULTIPLE.getId();
		param[2] = address;
		// numBytes is sent exactly as given and is not checked against data.length.
		param[3] = numBytes;
		payload = data;
		this.drm = drm;
	}

	/** Called by the SocketRequest to handle the reply. Sets status and data
	 * based on the reply, and calls the request monitor. */
	@Override
	public void handleReply(final byte[] packet) {
		// Unlike the single-word packets, drm must be non-null on both the reply and the failure
		// paths.
		extractReply(packet);
		drm.done(this);
	}

	/** Called by the SocketRequest to handle the error. */
	@Override
	public void handleFailure(final IOException exception) {
		drm.done(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.trace.core", "Unable to read block.", exception));
	}

}
