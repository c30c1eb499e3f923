package com.ralvelor.mcuxpresso.trace.core.linkserver.server;

import java.io.IOException;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class MaskedWriteRedlinkPacket extends AbstractRedlinkPacket {

	private final DataRequestMonitor<MaskedWriteRedlinkPacket> drm;

	public MaskedWriteRedlinkPacket(int address, int size, int value, int mask, DataRequestMonitor<MaskedWriteRedlinkPacket> drm) {
		// Only 1, 2 or 4 bytes are accepted, checked before any field is set.
		if (size != 1 && size != 2 && size !=4) {
			throw new IllegalArgumentException("Invalid size passed: must be 1, 2, or 4 bytes. Got :" + size);
		}
		header = RedlinkPacketTypes.MASKED_WRITE.getId();
		// Word order is mask, size, address, value.
		param[0] = mask;
		param[1] = size;
		param[2] = address;
		param[3] = value;
		this.drm = drm;
	}

	@Override
	public void handleReply(byte[] packet) {
		extractReply(packet);
		if (drm != null) {
			// Completes with the packet itself, so the caller reads the outcome through
			// getRedlinkStatus.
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
