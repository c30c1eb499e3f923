/*
 * One-byte reserved packet, accepted when the low four bits of the first byte are exactly 0100.
 * The upper four bits are not examined, and the length stays at the inherited 1.
 */
package com.ralvelor.mcuxpresso.swo.core.packets.swo;

import com.ralvelor.mcuxpresso.swo.core.packets.swo.constants.ItmPacketTypes;
import com.ralvelor.mcuxpresso.swo.core.parsers.swo.ICheckItmPacketVisitor;

public class ReservedItmPacket extends ItmPacket {
    protected static final byte HEADER = 0x04;
    protected static final byte MASK = 0x0F;

    public ReservedItmPacket(byte[] array, int offset) throws UnrecognisedPacketException {
        super(HEADER, MASK, array, offset);
    }

    @Override
    public boolean check(ICheckItmPacketVisitor checkVisitor) {
        return checkVisitor.visit(this);
    }

    @Override
    public ItmPacketTypes getPacketType() {
        return ItmPacketTypes.ReservedItmPacket;
    }
}
