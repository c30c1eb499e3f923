package com.ralvelor.mcuxpresso.trace.core.linkserver.server;

import java.io.IOException;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/** Packet for requesting to write to an address. */
public class WriteRedlinkPacket extends AbstractRedlinkPacket {

	/** The passed in request monitor. May be null. */
	private final DataRequestMonitor<WriteRedlinkPacket> drm;

	/** Constructor.
	 * @param address
	 * @param size in bytes to write
	 * @param value
	 * @param drm the (optional) request monitor
	 */
	public WriteRedlinkPacket(final int address, final int size, final int value,
			final DataRequestMonitor<WriteRedlinkPacket> drm) {
		// command header
		header = makeHeader(size);
		// The header alone encodes the access width. param[2] is the address and param[3] the
		// value.
		param[2] = address; // arg1
		param[3] = value; // arg2
		this.drm = drm;
	}

	/** Create proper header for wanted size.
	 * @param size valid values: 1 - byte , 2 - half-word, 4 - word. Any other value represent data type
	 *            that is not supported here.
	 * @return proper header for size in bytes.
	 */
	private int makeHeader(final int size) {
		// Sizes other than 1, 2 or 4 throw IllegalArgumentException from the constructor, so no
		// packet is built.
		if (size == 1) { // write byte
			return RedlinkPacketTypes.CMMEMWRITE8.getId();
		} else if (size == 2) { // write half word.
			return RedlinkPacketTypes.CMMEMWRITE16.getId();
		} else if (size == 4) { // write word
			return RedlinkPacketTypes.CMMEMWRITE32.getId();
		} else {
			throw new IllegalArgumentException("Invalid size passed: must be 1, 2, or 4 bytes. Got :" + size);
		}
	}

	/** Called by the SocketRequest to handle the reply. Sets status and data
	 * based on the reply, and calls the request monitor. */
	@Override
	public void handleReply(final byte[] packet) {
		extractReply(packet);
		// drm may be null. The reply is then kept only in the packet fields filled by
		// extractReply.
		if (drm != null) {
			drm.done(this);
		}
	}

	/** Called by the SocketRequest to handle the error. */
	@Override
	public void handleFailure(final IOException exception) {
		if (drm != null) {
			drm.done(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.trace.core", "Unable to write word.", exception));
		}
	}

}
