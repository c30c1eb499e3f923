package com.ralvelor.mcuxpresso.trace.core.data;

/**
 * The Asynchronization packet is sent by the device by recommendation of (6.8 "Recommended
 * synchronzation packets")
 * 
 * <b>Packet - type A (7.1.1)</b><br>
1)5 bytes 0x00
2)byte of 0x80 flags the end of the packet
3)One or more bytes of 0x00 for padding
 *
 */
public class ASyncPacket extends Packet {

	/**
	 * The position of the 1st high bit
	 */
	private int alignmentOffset = -1;
	/**
	 *	A-Sync packet constructor
	 * @param data the raw byte data
	 * @param offset the point of the header in data.
	 */
	ASyncPacket(byte[] data, int offset, State state) {
		// Parsing runs in the constructor, so a malformed sequence fails construction with
		// IllegalStateException instead of producing a partially parsed packet.
		super(data, offset, state);
		//check for 0 byte
		parse();
	}
	

	private void parse() {
		// At least five zero bytes must come first; a longer run of zeros is consumed as well.
		int numZeroPackets = 0;
		// grab all of the 0 bytes
		while (data[offset] == (byte) 0x0) {
			numZeroPackets++;
			offset++;
		}

		if (numZeroPackets < 5) {
			throw new IllegalStateException(
					"ASync packet - too few 0x00 bytes");
		}

		// including the 0x80 byte we need to have a fully aligned byte
		if (data[offset] == (byte) 0x80) {
			// for the types of cores we support, this should be right
			alignmentOffset = 0;
			// Moves past the 0x80 so offset points at the first byte after the packet.
			offset++;
		} else {
			findAlignmentOffset();
		}
	}
	/**
	 * Attempt to recover - but this is probably an issue with the RCM sending us trash.
	 */
	private void findAlignmentOffset() {
		// The byte after the zeros must equal exactly one of the values below: 0x40 gives
		// alignment 1 and 0x01 gives alignment 7.
		byte nonZero = data[offset];
		
		// in this layout only the 1st byte of a byte can be high
		byte[] lookup = { (byte)0x40, (byte)0x20, (byte)0x10, (byte)0x08, (byte)0x04, (byte)0x02, (byte)0x01 };
		for (int i = 0; i < lookup.length; i++) {
			if (nonZero == lookup[i]) {
				alignmentOffset = i + 1;
				break;
			}
		}
		
		if(alignmentOffset == -1){
			throw new IllegalStateException( "ASync packet - unable to align final byte (too many high bits)");
		}
		
		// we now check all of the lower byte to confirm that they are lower
		byte remainingZeros = data[offset];
		// we need to ensure that all bits after the alignmentOffset are zeros
		if(remainingZeros >>>(8-alignmentOffset) != 0){
			throw new IllegalStateException("ASync packet - unable to align final byte (too few low bits)");
		}
		offset++;
	}

	@Override
	/**
	 * Prints the object as a string
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(super.toString());
		sb.append(", alignment=");
		sb.append(String.format("%d", alignmentOffset));
		return sb.toString();
	}

	public int getAlignmentOffset() {
		return alignmentOffset;
	}
}
