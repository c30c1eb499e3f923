/*
 * Carries a trace packet position plus an optional text message, which toString appends after the
 * base text or replaces with "(no message)" when null.
 */
package com.ralvelor.mcuxpresso.trace.core.data;

public class InfoPacket extends Packet {

	private final String fMessage;
	
	public InfoPacket(byte[] data, int offset, State state, String message) {
		super(data, offset, state);
		fMessage = message;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer(super.toString());
		if (fMessage == null) {
			sb.append(" (no message)");
		} else {
			sb.append(' ');
			sb.append(fMessage);
		}
		return sb.toString();
	}
}
