/*
 * Software instrumentation packet: the header must have bit 2 clear, and the inherited decoding
 * supplies its size and payload. Id bits 7:3 are exposed as the stimulus port with no further
 * range check, and toString shows the port in decimal and the data in hex.
 */
package com.ralvelor.mcuxpresso.swo.core.packets.swo;

import com.ralvelor.mcuxpresso.swo.core.packets.swo.constants.ItmPacketTypes;
import com.ralvelor.mcuxpresso.swo.core.parsers.swo.ICheckItmPacketVisitor;

public class SwitItmPacket extends SwHwItmPacket{
	protected static final byte HEADER = 0x00;
	
	public SwitItmPacket(byte[] array, int offset) throws UnrecognisedPacketException {
		super(array, offset, HEADER);
	}

	public int getStimulusPort() {
		return idCode;
	}

	@Override
	public String toString(){
		StringBuilder sb = new StringBuilder();
		sb.append(super.toString());
		sb.append(" port:");
		sb.append(getStimulusPort());
		sb.append(" data:");
		sb.append(Integer.toHexString(getPayload()));
		return sb.toString();
	}

	@Override
	public boolean check(ICheckItmPacketVisitor checkVisitor) {
		return checkVisitor.visit(this);
	}
	
	@Override
	public ItmPacketTypes getPacketType()
	{
		return ItmPacketTypes.SwitItmPacket;
	}
}
