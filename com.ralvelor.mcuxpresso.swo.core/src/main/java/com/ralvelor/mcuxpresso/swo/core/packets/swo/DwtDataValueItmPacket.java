package com.ralvelor.mcuxpresso.swo.core.packets.swo;

import com.ralvelor.mcuxpresso.swo.core.model.data.DwtType;
import com.ralvelor.mcuxpresso.swo.core.model.time.Timestamp;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.constants.ItmPacketTypes;
import com.ralvelor.mcuxpresso.swo.core.parsers.swo.ICheckItmPacketVisitor;

public class DwtDataValueItmPacket extends AbstractLinkableComparatorItmPacket {
	protected boolean isWrite;

	public DwtDataValueItmPacket(byte[] buffer, int offset) throws UnrecognisedPacketException {
		super(buffer, offset);
	}

	/**
	 * Gets the data extracted from the packet's stream
	 * 
	 * @return data
	 */
	public int getValue() {
		return getPayload();
	}

	/**
	 * Gets the number of bytes in the payload of the packet
	 * 
	 * @return the payload size in bytes
	 */
	public int getSize() {
		return payloadSizeBytes;
	}

	/**
	 * @return true if the packet is for a data write, false for data read
	 */
	public boolean isWrite() {
		return isWrite;
	}

	@Override
	protected void parsePayload() throws UnrecognisedPacketException {
		super.parsePayload();
		// Discriminators 16-23 are 0b10ccw: bit 0 marks a write, and bits 1-2 hold the comparator.
		isWrite = (getDiscriminator() & 1) == 1;
	}

	@Override
	protected String buildDiscriminatorErrorMessage(int discriminator) {
        return "Wrong HwSource packet for data value  - expected range [16, 23], got " + discriminator;
	}

	@Override
	protected boolean discriminatorTest(int discriminator) {
		return discriminatorCheck(discriminator);
	}

	/**
	 * @param discriminator
	 *            the discriminator of a HW Source packet
	 * @return true if it is for a {@link DwtDataValueItmPacket}, false
	 *         otherwise
	 */
	public static boolean discriminatorCheck(int discriminator) {
		// The range covers four comparators, each with a read and a write form.
		if (discriminator < 16 || discriminator > 23){
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(super.toString());
		sb.append(" comp:");
		sb.append(getComparator());
		if (isWrite()) {
			sb.append(" write of ");
		} else {
			sb.append(" read of ");
		}
		sb.append(getSize());
		sb.append(" bytes :");
        sb.append(Integer.toString(getValue(), 16));
		return sb.toString();
	}

	/**
	 * Generate the corresponding binary for this packet
	 * 
	 * @param comp
	 *            [0,3]
	 * @param isWrite
	 *            true if write packet, false otherwise
	 * @param logSize
	 *            [0,2] log2 of the size of the data (i.e. 0b0, 0b1, 0b10)
	 * @param value
	 * @return byte[] containing the binary format packet data
	 */
	public static byte[] generate(int comp, boolean isWrite, int logSize, int value) {
		if (logSize < 0 || logSize > 2){
			throw new IllegalArgumentException("LogSize can only be 0 1 or 2");
		}
		if (comp < 0 || comp > 3){
			throw new IllegalArgumentException("The comparator must be in range [0,3]");
		}
		int bytes = 1 << logSize;
		byte[] data = new byte[1 + bytes];

		// 0x84 sets discriminator bit 4 (value 16) and the hardware-source bit. The size code
		// logSize + 1 maps 0, 1, 2 to 1, 2 and 4 payload bytes.
		data[0] = (byte) 0x84;

		data[0] |= (byte) (logSize + 1);

		if (isWrite) {
			// 0x08 is discriminator bit 0, the write flag tested in parsePayload.
			data[0] |= (byte) 0x08;
		}

		// For example, comp 1, write, logSize 2 gives 0x84 | 0x03 | 0x08 | 0x10 = 0x9F, followed
		// by 4 value bytes.
		data[0] |= (byte) (comp << 4);

		int byteValue = value;
		// Bytes are written least significant first. Any bytes of the value beyond the payload
		// size are dropped.
		for (int i = 1; i < data.length; i++) {
			data[i] = (byte) byteValue;
            byteValue >>>= 8;
		}

		return data;
	}

	@Override
    public boolean check(ICheckItmPacketVisitor checkVisitor) {
		return checkVisitor.visit(this);
	}

	@Override
	public DwtType getType() {
		// This is only meaningful after parsePayload has set isWrite.
		return isWrite() ? DwtType.DATA_WRITE : DwtType.DATA_READ;
	}

	@Override
	public void setAssociatedTimestamp(Timestamp timestamp) {
		// The linked packet gets this packet's timestamp, which overwrites any timestamp it had.
		super.setAssociatedTimestamp(timestamp);
		if (getLinkedPacket() != null) {
			getLinkedPacket().setAssociatedTimestamp(timestamp);
		}
	}

	@Override
	public ItmPacketTypes getPacketType() {
		return ItmPacketTypes.DwtDataValueItmPacket;
	}
}
