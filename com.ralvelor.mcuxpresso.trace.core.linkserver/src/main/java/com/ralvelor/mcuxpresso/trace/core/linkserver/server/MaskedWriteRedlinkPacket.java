/*
 * Builds a masked write of a 1, 2 or 4 byte value at a target address. It completes the optional
 * monitor with the packet itself, so the caller can read getRedlinkStatus from it.
 */
package com.ralvelor.mcuxpresso.trace.core.linkserver.server;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class MaskedWriteRedlinkPacket extends AbstractRedlinkPacket {

	private final DataRequestMonitor<MaskedWriteRedlinkPacket> drm;

	public MaskedWriteRedlinkPacket(int address, int size, int value, int mask, DataRequestMonitor<MaskedWriteRedlinkPacket> drm) {
		// Sizes other than 1, 2 or 4 are refused here, before any field is set.
		if (size != 1 && size != 2 && size !=4) {
			throw new IllegalArgumentException("Invalid size passed: must be 1, 2, or 4 bytes. Got :" + size);
		}
		header = RedlinkPacketTypes.MASKED_WRITE.getId();
		// param[0..1] take the probe and core on send: address, value and size follow, and the
		// mask is the payload word.
		param[2] = address;
		param[3] = value;
		param[4] = size;
		// The mask adds four little-endian payload bytes to the request, so a mask of 0x000000FF
		// goes out as FF 00 00 00.
		payload = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(mask).array();
		this.drm = drm;
	}

	@Override
	public void handleReply(byte[] packet) {
		extractReply(packet);
		if (drm != null) {
			drm.done(this);
		}
	}

	@Override
	public void handleFailure(IOException exception) {
		if (drm != null) {
			drm.done(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.trace.core.linkserver", "Unable to perform masked write.", exception));
		}
	}

}
