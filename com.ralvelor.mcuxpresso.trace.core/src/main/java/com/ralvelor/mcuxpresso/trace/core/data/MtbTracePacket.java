package com.ralvelor.mcuxpresso.trace.core.data;

import com.ralvelor.mcuxpresso.trace.core.utils.Conversions;

/**This represents a trace packet.
 * 
 * 
 */
public class MtbTracePacket extends Packet {
	
	private int fSourceAddress;
	private int fDestinationAddress;
	private boolean fAtomicState;
	private boolean fStartPacket;
	
	MtbTracePacket(byte[] data, int offset, State state) {
		super(data, offset, state);
		parse();
	}

	/**Reads the source and destination addresses and their flag bits from the data.
	 */
	private void parse() {
		// Each check tests that four bytes remain in data from the offset.
		if (data.length - offset < 4) {
			throw new IllegalStateException("Offset out of range of incoming data");
		}
		fSourceAddress = Conversions.bytes2int(data, offset);
		// Bit 0 of the source word is the atomic flag. Masking with -2 (...FFFE) leaves the
		// halfword-aligned address.
		fAtomicState = (fSourceAddress & 1) == 1;
		fSourceAddress &= -2;
		// After parse, offset is 8 past the packet start. MtbDecompressor reads it to find the
		// next packet.
		offset += 4;
		if (data.length - offset < 4) {
			throw new IllegalStateException("Offset out of range of incoming data");
		}
		fDestinationAddress = Conversions.bytes2int(data, offset);
		offset += 4;
		// Bit 0 of the destination word marks the start of a sequence. For example, 0x201 is a
		// start packet with address 0x200.
		fStartPacket = (fDestinationAddress & 1) == 1;
		fDestinationAddress &= -2;
	}

	public int getSourceAddress() {
		return fSourceAddress;
	}

	public int getDestinationAddress() {
		return fDestinationAddress;
	}

	public boolean isAtomicState() {
		return fAtomicState;
	}

	/** True indicates that this packet is the start of a new sequence.
	 * @return Whether this packet starts a new sequence
	 */
	public boolean isStartPacket() {
		return fStartPacket;
	}
	
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer(super.toString());
		sb.append(", source address: ");
		sb.append(String.format("0x%x", fSourceAddress));
		sb.append(", destination address: ");
		sb.append(String.format("0x%x", fDestinationAddress));
		if (isStartPacket()) {
			sb.append(", starting packet");
		}
		sb.append(" atomic bit: ");
		sb.append(isAtomicState());
		return sb.toString();
	}
	
	/**
	 * Returns 8 bytes, the source word followed by the destination word. The atomic and start
	 * flags are written into the low bit of byte 0 of each word.
	 */
	public static byte[] buildPacket(int srcAddress, int destAddress, boolean atomicBit, boolean isStartPacket) {
		byte[] fSourceAddress = new byte[4];
		byte[] fDestinationAddress = new byte[4];
		Conversions.int2bytes(srcAddress, fSourceAddress, 0);
		Conversions.int2bytes(destAddress, fDestinationAddress, 0);
		fSourceAddress[0] = (byte) (atomicBit ? fSourceAddress[0] | 1 :  fSourceAddress[0] & -2);
		fDestinationAddress[0] = (byte) (isStartPacket ? fDestinationAddress[0] | 1 :  fDestinationAddress[0] & -2);
		byte[] packet = new byte[8];
		System.arraycopy(fSourceAddress, 0, packet, 0, 4);
		System.arraycopy(fDestinationAddress, 0, packet, 4, 4);
		return packet;
	}

}
