/*
 * Shared decoding and encoding for source packets: bits 1:0 of the header give the payload size
 * and bits 7:3 an id, followed by 1, 2 or 4 little-endian payload bytes. Subclasses pass the bit 2
 * value to the base check, and parse fills idCode, payloadSizeBytes, payload and length.
 */
package com.ralvelor.mcuxpresso.swo.core.packets.swo;

public class SwHwItmPacket extends ItmPacket {
	protected static final byte MASK = (byte)0x04;
		
	protected int length;
	protected int idCode;
	protected int payloadSizeBytes;
	protected int payload;
	
	public  SwHwItmPacket(byte[] array, int offset, byte header) throws UnrecognisedPacketException {
		super(header, MASK, array, offset);
	}

	@Override
	public void parse(byte[] array, int offset) throws UnrecognisedPacketException{
		int header = array[offset] & 0xFF;
		final int payloadSizeCode = header & 0x03;
		if(payloadSizeCode == 0)
			throw new UnrecognisedPacketException();
		// 1->1 (+1 byte)
		// 2->2 (+2 byte)
		// 3->4 (+4 byte)
		payloadSizeBytes = 1 << (payloadSizeCode - 1);
		// Bits 7:3, so 0-31. Header 0x0B gives size code 3, four payload bytes, and id 1.
		idCode = header >>> 3;
		parsePayload(array, offset);
	}
	
	protected void parsePayload(byte[] array, int offset) {
		payload = 0;
		for (int i = 1; i <= payloadSizeBytes; i++)
		{
			// Little-endian: 0x34 0x12 gives 0x1234. A four-byte payload whose top byte is 0x80 or
			// above comes out negative.
			payload |= (array[offset + i] & 0xFF) << (8 * (i-1));
		}	
		
		length = payloadSizeBytes+1;
	}

	@Override
	public int getLength(){
		return length;
	}
	
	/**
	 * Builds a source packet carrying the payload for the given port.
	 * @param payload value to encode
	 * @param stimulusPort port number in range 0-31
	 * @return encoded packet bytes
	 */
	public static byte[] generate(int payload, int stimulusPort){
		// Highest set bit -> payload size:
		// below 8 -> 1 byte,
		// 8-15 -> 2 bytes,
		// 16-31 -> 4 bytes
		int highestSetBit = 31 - Integer.numberOfLeadingZeros(payload);
		int payloadSizeBits = 0;
		
		if(highestSetBit < 8) {
			payloadSizeBits = 1;
		} else if(highestSetBit <16) {
			payloadSizeBits = 2;
		} else {
			payloadSizeBits = 3;
		}
		// One header byte plus 1, 2 or 4 payload bytes; for example, 0x1234 has highest bit 12 and
		// size code 2, so 3 bytes.
		int numBytes = 0b0001 + (1 << (payloadSizeBits - 1));
		byte[] buffer = new byte[numBytes];
		
		final int stimulusPortFixed = stimulusPort % 32;
		
		// A port of 32 or more changes under % 32 and is rejected.
		if(stimulusPort != stimulusPortFixed){
			throw new IllegalArgumentException("Stimulus port must be in range 0-31");
		}
		
		// Bit 2 stays clear here; HwSourceItmPacket sets it after calling this method.
		final int firstByte = payloadSizeBits | stimulusPortFixed << 3;
		buffer[0] = (byte)firstByte;
		buffer[1] = (byte)(payload & 0x000000ff);
		if(1 < payloadSizeBits){
			buffer[2] = (byte)((payload >>> 8) & 0x000000ff);
		}
		if(3 == payloadSizeBits){
			buffer[3] = (byte)((payload >>> 16) & 0x000000ff);
			buffer[4] = (byte)((payload >>> 24) & 0x000000ff);
		}
		
		return buffer;
	}
	
	public int getPayload(){
		return payload;
	};

}
