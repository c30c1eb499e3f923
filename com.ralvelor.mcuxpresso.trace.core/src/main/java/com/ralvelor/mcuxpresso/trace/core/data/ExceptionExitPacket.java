/*
 * Wraps a trace packet at the given offset and passes header 0x76 and its name to simplePacket.
 */
package com.ralvelor.mcuxpresso.trace.core.data;

public class ExceptionExitPacket extends Packet {

	public ExceptionExitPacket(byte[] data, int offset, State state) {
		super(data, offset, state);
		simplePacket(0x76, "ExceptionExitPacket");
	}

}
