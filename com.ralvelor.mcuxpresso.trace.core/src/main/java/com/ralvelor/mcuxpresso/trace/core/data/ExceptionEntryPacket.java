/*
 * Wraps a trace packet at the given offset and passes header 0x7e and its name to simplePacket.
 */
package com.ralvelor.mcuxpresso.trace.core.data;

public class ExceptionEntryPacket extends Packet {

	public ExceptionEntryPacket(byte[] data, int offset, State state) {
		super(data, offset, state);
		simplePacket(0x7e, "ExceptionEntryPacket");
	}

}
