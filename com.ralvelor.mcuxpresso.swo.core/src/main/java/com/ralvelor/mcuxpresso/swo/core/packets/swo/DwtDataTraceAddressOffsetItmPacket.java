package com.ralvelor.mcuxpresso.swo.core.packets.swo;

import com.ralvelor.mcuxpresso.swo.core.model.data.DwtType;
import com.ralvelor.mcuxpresso.swo.core.packets.swo.constants.ItmPacketTypes;
import com.ralvelor.mcuxpresso.swo.core.parsers.swo.ICheckItmPacketVisitor;
import com.ralvelor.mcuxpresso.trace.core.configure.dwt.AbstractDwtComparator;
import com.ralvelor.mcuxpresso.trace.core.configure.dwt.AbstractDwtCoreSightComponent;

public class DwtDataTraceAddressOffsetItmPacket extends AbstractLinkableComparatorItmPacket {
	private final int correctedAddress;

    public DwtDataTraceAddressOffsetItmPacket(byte[] buffer, int offset, AbstractDwtCoreSightComponent dwtCsc)
			throws UnrecognisedPacketException {
		super(buffer, offset);

		// Corrected by attached DWT comparator information.
		correctedAddress = calculateActualAddress(dwtCsc);
	}

	private int calculateActualAddress(AbstractDwtCoreSightComponent dwtCsc) {
		// Without a DWT component, only the raw 16-bit offset from the packet is available.
		if (dwtCsc == null) {
			return getAddressOffset();
		}
		// The comparator index is used zero-based, as decoded from the discriminator.
		AbstractDwtComparator dwtComp = dwtCsc.getComparatorZeroIndexed(getComparator());
		// The upper 16 bits come from the comparator register and the lower 16 bits from the
		// packet. For example, register 0x20001234 with offset 0x5678 gives 0x20005678.
		int compVal = dwtComp.getRegValComp() & (~0xFFFF);
		return compVal | this.getAddressOffset();
	}

	/**
	 * Gets the address offset extracted from the packet's stream, which may
	 * need to be corrected.
	 * 
	 * @return address offset
	 */
	public int getAddressOffset() {
		return getPayload();
	}

	/**
	 * Gets the corrected address based on the most recent comparison address
	 * from the corresponding comparator.
	 * 
	 * @return corrected address
	 */
	public int getAddress() {
		return correctedAddress;
	}

	@Override
    protected String buildDiscriminatorErrorMessage(int discriminator) {
        return "Wrong HwSource packet for data address offset - expected 9, 11, 13, or 15, got " + discriminator;
	}

	@Override
    protected boolean discriminatorTest(int discriminator) {
		return discriminatorCheck(discriminator);
	}

	/**
	 * @param discriminator
	 *            the discriminator of a HW Source packet
	 * @return true if it is for a {@link DwtDataTraceAddressOffsetItmPacket},
	 *         false otherwise
	 */
	public static boolean discriminatorCheck(int discriminator) {
		// Only odd values from 9 to 15 are accepted: bit 3 set, bit 0 set, comparator in bits 1-2.
		if (discriminator < 9 || discriminator > 15 || (discriminator & 1) != 1)
			return false;
		return true;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(super.toString());
		sb.append(" comp:");
		sb.append(getComparator());
		sb.append(" address:");
        // This prints the corrected address, not the raw offset.
        sb.append(Integer.toString(getAddress(), 16));

		return sb.toString();
	}

	/**
	 * Generate the corresponding binary for this packet
	 * 
	 * @param comp
	 *            [0,3]
	 * @param offset
	 *            [0,0xFFFF]
	 * @return byte[] containing the binary format packet data
	 */
	public static byte[] generate(int comp, int offset) {
		if (comp < 0 || comp > 3)
			throw new IllegalArgumentException("The comparator must be in range [0,3]");
		// The payload is two bytes, so offsets need at most 16 bits.
		if (offset < 0 || offset >= (1 << 16))
			throw new IllegalArgumentException("The offset must be in range [0,0xFFFF]");
		byte[] data = new byte[3];

		// 0x4E means discriminator 9 and size code 2 (2-byte payload). comp 3 gives 0x7E, which is
		// discriminator 15.
		data[0] = (byte) (0x4E | (comp << 4));

		int offsetByte = offset;
		for (int i = 1; i < data.length; i++) {
			data[i] = (byte) offsetByte;
            offsetByte >>>= 8;
		}

		return data;
	}

	@Override
    public boolean check(ICheckItmPacketVisitor checkVisitor) {
		return checkVisitor.visit(this);
	}

	@Override
	public DwtType getType() {
		return DwtType.OFFSET;
	}

	@Override
	public ItmPacketTypes getPacketType() {
		return ItmPacketTypes.DwtDataTraceAddressOffsetItmPacket;
	}
}
