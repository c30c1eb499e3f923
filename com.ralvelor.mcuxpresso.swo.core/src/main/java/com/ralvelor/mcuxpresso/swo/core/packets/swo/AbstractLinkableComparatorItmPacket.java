package com.ralvelor.mcuxpresso.swo.core.packets.swo;

import com.ralvelor.mcuxpresso.swo.core.model.data.DwtType;

/**
 * Packets that can be linked to other, immediately preceding packets.
 */
public abstract class AbstractLinkableComparatorItmPacket extends AbstractDwtComparatorItmPacket {
	private AbstractDwtComparatorItmPacket linkedPacket;

    public AbstractLinkableComparatorItmPacket(byte[] buffer, int offset) throws UnrecognisedPacketException {
		super(buffer, offset);
	}

	@Override
	public DwtType getType() {
		// Returns null at this level; the subclasses in this package override it with their own
		// type.
		return null;
	}

    /**
     * Another packet can be linked with this packet
     * 
     * @param linkedPacket
     *            the packet to link with this packet
     */
	public void setLinkedPacket(AbstractDwtComparatorItmPacket linkedPacket) {
		// No check is made on the argument; passing null removes an existing link.
		this.linkedPacket = linkedPacket;
	}

    /**
     * Was there a packet linked with this packet?
     * 
     * @return packet or null
     */
	public AbstractDwtComparatorItmPacket getLinkedPacket() {
		return linkedPacket;
	}
}
