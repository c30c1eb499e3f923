package com.ralvelor.mcuxpresso.swo.core.packets.swo;

import com.ralvelor.mcuxpresso.swo.core.model.data.DwtType;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.constants.ItmPacketTypes;
import com.ralvelor.mcuxpresso.swo.core.parsers.swo.ICheckItmPacketVisitor;

public class DwtAssociatedPcItmPacket extends AbstractLinkableComparatorItmPacket {

	public DwtAssociatedPcItmPacket(byte[] buffer, int offset) throws UnrecognisedPacketException {
		super(buffer, offset);
	}

	/**
	 * Gets the Pc value extracted from the packet's stream
	 * 
	 * @return pc value
	 */
	public int getPc() {
		return getPayload();
	}

	/**
	 * Extract PC from payload
	 * 
	 * @throws UnrecognisedPacketException
	 *             if packet malformed
	 */
	@Override
	protected void parsePayload() throws UnrecognisedPacketException {
		// The comparator is extracted first, so it is set even when the alignment check below
		// throws.
		super.parsePayload();
        // A PC with bit 0 set is not halfword aligned, so the packet is rejected rather than
        // reported with an odd address.
        if ((payload & 0x1) != 0) {
            throw new UnrecognisedPacketException("PC not half word aligned: " + payload);
		}
	}

	@Override
    protected String buildDiscriminatorErrorMessage(int discriminator) {
        return "Wrong HwSource packet for Pc associated with data - expected 8, 10, 12, or 14, got " + discriminator;
	}

	@Override
    protected boolean discriminatorTest(int discriminator) {
		return discriminatorCheck(discriminator);
	}

	/**
	 * @param discriminator
	 *            the discriminator of a HW Source packet
	 * @return true if it is for a {@link DwtAssociatedPcItmPacket}, false
	 *         otherwise
	 */
	public static boolean discriminatorCheck(int discriminator) {
		// Only even values from 8 to 14 are accepted: bit 3 set, bit 0 clear, comparator in bits
		// 1-2.
		if (discriminator < 8 || discriminator > 14 || (discriminator & 1) != 0){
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
		sb.append(" pc:");
        sb.append(Integer.toString(getPc(), 16));

		return sb.toString();
	}

	/**
	 * Generate the corresponding binary for this packet
	 * 
	 * @param comp
	 *            [0,3]
	 * @param pc
	 * @return byte[] containing the binary format packet data
	 */
	public static byte[] generate(int comp, int pc) {
		if (comp < 0 || comp > 3)
			throw new IllegalArgumentException("The comparator must be in range [0,3]");
		byte[] data = new byte[5];

		// 0x47 means discriminator 8, hardware-source bit 2 and size code 3 (4-byte payload). comp
		// << 4 lands in discriminator bits 1-2, so comp 2 gives 0x67, which is discriminator 12.
		data[0] = (byte) (0x47 | (comp << 4));

		int pcByte = pc;
		// The PC is written least significant byte first. For example, 0x08001234 becomes 34 12 00
		// 08.
		for (int i = 1; i < data.length; i++) {
			data[i] = (byte) pcByte;
            pcByte >>>= 8;
		}

		return data;
	}

	@Override
    public boolean check(ICheckItmPacketVisitor checkVisitor) {
		return checkVisitor.visit(this);
	}

	@Override
	public DwtType getType() {
		return DwtType.PC;
	}

	@Override
	public ItmPacketTypes getPacketType() {
		return ItmPacketTypes.DwtAssociatedPcItmPacket;
	}
}
