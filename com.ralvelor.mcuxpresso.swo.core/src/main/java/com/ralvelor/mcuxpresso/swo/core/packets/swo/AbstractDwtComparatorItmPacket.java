package com.ralvelor.mcuxpresso.swo.core.packets.swo;

import com.ralvelor.mcuxpresso.swo.core.model.data.DwtType;

/**
 * Description: Packet from DWT Comparator (with index of said Comparator)
 */
public abstract class AbstractDwtComparatorItmPacket extends HwSourceItmPacket {
	protected byte comparator;

	/**
     * Packet from DWT Comparator
	 * 
	 * @param buffer
	 *            the SWO data stream
	 * @param offset
	 *            starting location in the buffer
     * @throws UnrecognisedPacketException
     *             if packet malformed
	 */
    public AbstractDwtComparatorItmPacket(byte[] buffer, int offset) throws UnrecognisedPacketException {
		super(buffer, offset);
	}

	/**
	 * Index of the comparator this packet comes from
	 * 
     * @return the comparator index, in range [0,3]
	 */
	public byte getComparator() {
		return comparator;
	}

    /**
     * Extract comparator from discriminator
     * 
     * @throws UnrecognisedPacketException
     *             if packet malformed
     */
	@Override
    protected void parsePayload() throws UnrecognisedPacketException {
		// The comparator index sits in discriminator bits 1-2, and the mask keeps it in [0,3]. For
		// example, discriminator 13 (0b1101) >>> 1 is 6, and 6 & 3 gives comparator 2.
		comparator = (byte) ((getDiscriminator() >>> 1) & 0x3);
	}

    /**
     * Subclasses report which kind of DWT data they carry.
     */
    public abstract DwtType getType();
}
