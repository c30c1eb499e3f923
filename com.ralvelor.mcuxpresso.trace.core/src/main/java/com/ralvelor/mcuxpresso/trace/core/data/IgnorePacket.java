package com.ralvelor.mcuxpresso.trace.core.data;

/**
 * Represents a packet indicating that the packet stream can be ignored for a period of time.
 */
public class IgnorePacket extends Packet {

	IgnorePacket(byte[] data, int offset, State state) {
		super(data, offset, state);
		simplePacket(0x66, "IgnorePacket");
	}

}
