/*
 * Decodes and encodes ITM timestamp packets. parse picks a layout from the header's top bit. With
 * that bit set, bits 5:4 give TC, and the following bytes carry the delta 7 bits at a time, low
 * bits first, with bit 7 of each byte as the continuation flag. With that bit clear, bits 6:4 hold
 * the whole delta in a single byte. generate does the reverse and uses the one-byte layout only
 * for deltas 1 to 6 with TC 0, so its output parses back to the same values.
 */
package com.ralvelor.mcuxpresso.swo.core.packets.swo;

import com.ralvelor.mcuxpresso.swo.core.packets.swo.constants.ItmPacketTypes;
import com.ralvelor.mcuxpresso.swo.core.parsers.swo.ICheckItmPacketVisitor;

public class TimestampItmPacket extends ItmPacket {
    protected static final byte HEADER = (byte) 0b1100_0000;
    protected static final byte MASK = (byte) 0b0000_1111;

    /**
     * Bytes consumed by the last parse, header included: 1 for the one-byte layout, 2 to 5
     * otherwise.
     */
    protected int length;

    protected int timestampDelta;

    byte TC;

    public TimestampItmPacket(byte[] rawData, int offset) throws UnrecognisedPacketException {
        super(HEADER, MASK, rawData, offset);
    }

    public int getTimestamp() {
        return timestampDelta;
    }

    public byte getTC() {
        return TC;
    }

    @Override
    public void parse(byte[] rawData, int offset) throws UnrecognisedPacketException {
        // Reset before each parse because extractContinuedData uses length as its read cursor.
        length = 1;

        if (rawData[offset] < 0)
            parseFormat1(rawData, offset); // most significant bit set
        else
            parseFormat2(rawData, offset);
    }

    protected void parseFormat1(byte[] rawData, int offset) throws UnrecognisedPacketException {
        byte header = rawData[offset];
        TC = (byte) ((header & 0b0011_0000) >> 4);
        timestampDelta = extractContinuedData(rawData, offset);
    }

    protected void parseFormat2(byte[] rawData, int offset) {
        TC = 0;
        timestampDelta = (rawData[offset] & 0xFF) >>> 4;

        // Sync and overflow headers must not be decoded as timestamps
        assert timestampDelta != 0 : "Sync packet processed as timestamp";
        assert timestampDelta != 7 : "Overflow packet processed as timestamp";
    }

    protected int extractContinuedData(byte[] rawData, int offset) throws UnrecognisedPacketException {
        int TS = 0;
        do {
            // Stops once the byte just consumed has bit 7 clear; the first pass tests the header
            // itself. Example C0 85 01: 0x05 gives 5, then 0x01 adds 1<<7 for 133, then 0x01 has
            // bit 7 clear, which ends the loop with length 3.
            if (rawData[offset + length - 1] >= 0) {
                return TS;
            }
            byte data = rawData[offset + length];
            int value = data & 0b01111111;
            TS |= value << (length - 1) * 7;

            length++;
        } while (length <= 5);

        // Reached when the fourth payload byte still has bit 7 set, so more than 28 bits would
        // follow.
        throw new UnrecognisedPacketException("Timestamp packet size bigger than 5 bytes");
    }

    public static byte[] generate(int timestamp, byte sync) {
        if (timestamp < 0 || timestamp > (1 << 28) - 1)
            throw new IllegalArgumentException("Timestamp must be n range [0, (1<<28) -1]");
        if (timestamp > 0 && timestamp < 7 && sync == 0)
            return generateFormat2(timestamp);
        else
            return generateFormat1(timestamp, sync);
    }

    protected static byte[] generateFormat1(int timestamp, byte sync) {
        // For 0 this is -1, and numBytes is still 2 because -1 / 7 truncates to 0.
        int hightestBit = 31 - Integer.numberOfLeadingZeros(timestamp);
        if (sync > 3 || sync < 0)
            throw new IllegalArgumentException("Sync must be in range [0,3]");

        // Header plus one byte per started group of 7 bits: 133 has highest bit 7, which gives 3
        // bytes C0 85 01 for sync 0; the 28-bit maximum gives 5.
        int numBytes = 2 + hightestBit / 7;
        byte[] packet = new byte[numBytes];

        int header = HEADER | (sync) << 4;
        packet[0] = (byte) header;

        int tsRemaining = timestamp;
        for (int i = 1; i < numBytes; i++) {
            packet[i] = (byte) (tsRemaining & 0b0111_1111);
            tsRemaining >>>= 7;
            // Continuation bit is set only while higher bits remain, matching the stop test in
            // extractContinuedData.
            if (tsRemaining != 0) {
                packet[i] |= (byte) 0b1000_0000;
            }
        }
        return packet;
    }

    protected static byte[] generateFormat2(int timestamp) {
        if (timestamp > 7 || timestamp < 0)
            throw new IllegalArgumentException("Format 2 timestamps must be in range 1 to 6");

        byte[] packet = new byte[1];
        packet[0] = (byte) (timestamp << 4);
        return packet;
    }

    @Override
    public int getLength() {
        return length;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append(" TC:");
        sb.append(getTC());
        sb.append(" timestamp:");
        sb.append(Integer.toHexString(getTimestamp()));
        return sb.toString();
    }

    @Override
    public boolean check(ICheckItmPacketVisitor checkVisitor) {
        return checkVisitor.visit(this);
    }

    @Override
    public ItmPacketTypes getPacketType() {
        return ItmPacketTypes.TimestampItmPacket;
    }


}
