/*
 * One-byte overflow packet: the 0xFF mask means only the exact byte 0x70 passes the header check,
 * and the inherited length of 1 applies. generate returns that same single byte.
 */
package com.ralvelor.mcuxpresso.swo.core.packets.swo;

import com.ralvelor.mcuxpresso.swo.core.packets.swo.constants.ItmPacketTypes;
import com.ralvelor.mcuxpresso.swo.core.parsers.swo.ICheckItmPacketVisitor;

public class OverflowItmPacket extends ItmPacket {
    protected static final byte HEADER = 0x70;
    protected static final byte MASK = (byte) 0xFF;
    protected static final int LENGTH = 1;

    public OverflowItmPacket(byte[] array, int offset) throws UnrecognisedPacketException {
        super(HEADER, MASK, array, offset);
    }

    @Override
    public boolean check(ICheckItmPacketVisitor checkVisitor) {
        return checkVisitor.visit(this);
    }

    @Override
    public ItmPacketTypes getPacketType() {
        return ItmPacketTypes.OverflowItmPacket;
    }

    public static byte[] generate() {
        return new byte[] {HEADER};
    }
}
