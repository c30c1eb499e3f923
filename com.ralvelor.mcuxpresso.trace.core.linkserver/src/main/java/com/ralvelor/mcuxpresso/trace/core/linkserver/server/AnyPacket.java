package com.ralvelor.mcuxpresso.trace.core.linkserver.server;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Wrapper around AbstractRedlinkPacket to allow us to receive and decode a packet without actually performing a protocol
 * operation on it
 *
 */
public class AnyPacket extends AbstractRedlinkPacket {

	/**
	 * Keeps references to the given arrays without copying. A null params or payload throws
	 * NullPointerException.
	 */
	public AnyPacket(int header, int[] params, byte[] payload) {
		if (params.length != 5) {
			throw new IllegalStateException("must pass params array with 5 elements - got: "+params.length);
		}

		if (payload.length > IPC_BUFFER_SIZE) {
			throw new IllegalStateException("The payload exceeds the IPC_BUFFER_SIZE. payload ="+payload.length+" IPC_BUFFER_SIZE = " + IPC_BUFFER_SIZE);
		}
		this.header = header;
		this.param = params;
		this.payload = payload;
	}

	/**
	 * Reads the header and five params (24 bytes), then exactly payloadSize bytes. A short packet
	 * throws BufferUnderflowException, and a negative size throws NegativeArraySizeException.
	 */
	public AnyPacket(byte[] packet, int payloadSize) {
		ByteBuffer bBuffer = ByteBuffer.wrap(packet);
		bBuffer.order(ByteOrder.LITTLE_ENDIAN);
		header = bBuffer.getInt();
		param = new int[5];
		for (int i = 0; i < 5; i +=1) {
			param[i] = bBuffer.getInt();
		}
		payload = new byte[payloadSize];
		bBuffer.get(payload);
	}

	/**
	 * Decode-only packet, so a failure has no monitor to notify.
	 */
	@Override
	public void handleFailure(IOException exception) {
		// Nothing to do in this case
	}

	public int getHeader() {
		return header;
	}

	public int getParam(int idx) {
		return param[idx];
	}

	public byte[] getPayload() {
		return payload;
	}
}
