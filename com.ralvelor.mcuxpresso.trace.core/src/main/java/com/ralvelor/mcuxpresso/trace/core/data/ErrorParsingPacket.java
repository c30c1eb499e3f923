/*
 * Packet recording a decode failure. It consumes one byte beyond what its base constructor leaves,
 * so decoding moves past the bad byte, and toString appends the message or "(no message)".
 */
package com.ralvelor.mcuxpresso.trace.core.data;

public class ErrorParsingPacket extends Packet {

	private final String errorMessage;

	public ErrorParsingPacket(byte[] data, int offset, State state, String errorMessage) {
		super(data, offset, state);
		this.offset++;
		this.errorMessage = errorMessage;
	}

	@Override
	public String toString() {
		StringBuffer sb  = new StringBuffer(super.toString());
		if (errorMessage == null) {
			sb.append(" (no message)");
		} else {
			sb.append(' ');
			sb.append(errorMessage);
		}
		return sb.toString();
	}

}
