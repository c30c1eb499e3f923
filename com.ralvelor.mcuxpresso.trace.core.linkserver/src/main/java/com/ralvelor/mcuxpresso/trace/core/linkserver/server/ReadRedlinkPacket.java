/*
 * Reads one 8, 16 or 32-bit value at an address and chooses the packet type from the size. It
 * completes the optional monitor with the packet, so the caller picks the value with the accessor
 * that matches the size.
 */
package com.ralvelor.mcuxpresso.trace.core.linkserver.server;

import java.io.IOException;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class ReadRedlinkPacket extends AbstractRedlinkPacket {

	private final DataRequestMonitor<ReadRedlinkPacket> drm;

	public ReadRedlinkPacket(int address, int size, DataRequestMonitor<ReadRedlinkPacket> drm) {
		if (size != 1 && size != 2 && size !=4) {
			throw new IllegalArgumentException("Invalid size passed: must be 1, 2, or 4 bytes. Got :" + size);
		}
		header = makeHeader(size);
		param[2] = address;
		param[3] = size; // no. of bytes
		this.drm  = drm;
	}

	private int makeHeader(int size) {
		if (size == 1) {
			return RedlinkPacketTypes.CMMEMREAD8.getId();
		} else if (size ==2) {
			return RedlinkPacketTypes.CMMEMREAD16.getId();
		} else if (size == 4) {
			return RedlinkPacketTypes.CMMEMREAD32.getId();
		}
		throw new IllegalArgumentException("Invalid size passed: must be 1, 2, or 4 bytes. Got :" + size);
	}

	@Override
	public void handleReply(byte[] packet) {
		extractReply(packet);
		if (drm != null) {
			drm.done(this);
		}
	}

	/**
	 * The value comes back in the fourth reply parameter, which is the fifth word of the reply
	 * counting the status word.
	 */
	public int getWord() {
		return replyParam[3];
	}

	/**
	 * Keeps the low 16 bits, so a reply word of 0x1234ABCD gives 0xABCD, which as a short is
	 * -21555.
	 */
	public short getHalfWord() {
		return (short) (replyParam[3] & 0xFFFF);
	}

	public byte getByte() {
		return (byte) (replyParam[3] & 0xFF);
	}

	@Override
	public void handleFailure(IOException exception) {
		if (drm != null) {
			drm.done(new Status(IStatus.ERROR, "com.ralvelor.mcuxpresso.trace.core.linkserver", "Unable to read word.", exception));
		}

	}

}
