package com.ralvelor.mcuxpresso.swo.core.packets.swo;

import com.ralvelor.mcuxpresso.swo.core.packets.swo.constants.ItmPacketTypes;
import com.ralvelor.mcuxpresso.swo.core.parsers.swo.ICheckItmPacketVisitor;

/**
 * Global timestamp packet. GTS1 carries the LOW part, GTS2 the HIGH part.
 */
public class GlobalTimestampItmPacket extends ItmPacket {
    /**
     * The mask checks only bits 7 and 2; the other header bits are not verified here.
     */
    protected static final byte HEADER = (byte) 0x94;
    protected static final byte MASK = (byte) 0x84;

    protected int length;

    /*
     * Payload assembled from the 7-bit groups of the packet bytes.
     */
    private int payload;
    private boolean isGTS1;

    public GlobalTimestampItmPacket(byte[] array, int offset) throws UnrecognisedPacketException {
        super(HEADER, MASK, array, offset);
        // Only a header of exactly 0x94 counts as GTS1; any other matching header is shown as the
        // HIGH part.
        isGTS1 = array[offset] == (byte) 0x94;
    }

    @Override
    public int getLength() {
        return length;
    }

    @Override
    public void parse(byte[] array, int offset) throws UnrecognisedPacketException {
        // The header has bit 7 set, so length is at least 2. The scan stops at the first byte with
        // bit 7 clear and has no upper bound, so the array must contain that byte.
        // Runs inside the base constructor, before the field initialisers of this class: the
        // payload mask below needs the packet kind now.
        isGTS1 = array[offset] == (byte) 0x94;
        length = 1;
        while ((array[offset + length - 1] & 0x80) != 0x00) {
            length++;
        }
        // LS data is on lower address.

        payload = 0;
        // Example: bytes 0x94 0x85 0x02 give 0x05 | (0x02 & 0x07) << 7 = 0x105.
        for (int i = 1; i < length; i++) {
            if (i == length - 1) {
                // Last byte is shorter
                if (i == 4) {
                    if (isGTS1) {
                        payload |= ((array[offset + i] & 0x1F) << (7 * (i - 1)));
                    } else {
                        payload |= ((array[offset + i] & 0x01) << (7 * (i - 1)));
                    }
                } else {
                    payload |= ((array[offset + i] & 0x07) << (7 * (i - 1)));
                }

            } else {
                payload |= ((array[offset + i] & 0x7F) << (7 * (i - 1)));
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append(" Globaltimestamp: ");
        sb.append(Integer.toHexString(payload));
        sb.append(isGTS1 ? " LOW " : " HIGH ");

        return sb.toString();
    }

    @Override
    public boolean check(ICheckItmPacketVisitor checkVisitor) {
        return checkVisitor.visit(this);
    }

    @Override
    public ItmPacketTypes getPacketType() {
        return ItmPacketTypes.GlobalTimestampItmPacket;
    }
}
