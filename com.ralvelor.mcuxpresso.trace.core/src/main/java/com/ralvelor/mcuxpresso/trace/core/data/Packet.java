package com.ralvelor.mcuxpresso.trace.core.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Super class for all packets.
 * 
 * The offset tracks how far into the data has currently been parsed.
 */

public class Packet {

    protected byte[] data;

    /**
     * This is the parse cursor: it starts on the packet's first byte and moves past every byte
     * consumed. initialOffset keeps the start so toString can print the consumed range.
     */
    protected int offset;

    protected int initialOffset;

    protected State state;

    protected List<Instruction> instructions;

    /**
     * Constructor, to be called from subclasses.
     * 
     * @param data
     *            the data buffer.
     * @param offset
     *            the offset.
     * @param state
     *            the state.
     */
    protected Packet(byte[] data, int offset, State state) {
        this.offset = offset;
        this.data = data;
        this.state = state;
        this.initialOffset = offset;
        // Starts empty rather than null; PHeaderPacket replaces it when a factory exists.
        this.instructions = new ArrayList<Instruction>();
    }

    /**
     * Get the current offset.
     * @return the current offset.
     */
    public int getOffset() {
        return this.offset;
    }

    /**
     * Copy bits between buffers, by shifting and masking.
     * 
     * @param source
     *            the source integer.
     * @param sourceStart
     *            the start index, inclusive (LSB=0).
     * @param sourceEnd
     *            the end index, inclusive (MSB=31)
     * @param destination
     *            the destination integer.
     * @param destinationStart
     *            the start index, inclusive (LSB=0).
     * @param destinationEnd
     *            the end index, inclusive (MSB=31).
     * @return the updated destination integer, where bits from source have been copied into.
     *         Source bits are placed at locations destinationStart to destinationEnd with the LSB
     *         being the same as source's sourceStart index. Bits in destination that were previously
     *         contained at locations destinationStart to destinationEnd are lost.
     */

    public static int copyBits(final int source, final int sourceStart, final int sourceEnd, int destination,
                               final int destinationStart, final int destinationEnd) {

        // Bit ranges are inclusive and both must have the same width, e.g. copyBits(0x8C, 2, 4, 0,
        // 0, 2) returns 3.
        if (sourceEnd < sourceStart) {
            throw new IllegalArgumentException("Source end before source start: s=" + sourceStart + " e=" + sourceEnd);
        }
        if (destinationEnd < destinationStart) {
            throw new IllegalArgumentException("Destination end before destination start: s=" + destinationStart
                    + " e=" + destinationEnd);
        }
        if ((sourceEnd - sourceStart) != (destinationEnd - destinationStart)) {
            throw new IllegalArgumentException("Different number of bits in source range and destination range: source "
                    + " " + (sourceEnd - sourceStart + 1) + " destination range =" + (destinationEnd - destinationStart + 1));
        }

        int tmpSource = source;
        // Moves source bit sourceStart onto destinationStart; the unsigned right shift brings in
        // zeros.
        if (destinationStart > sourceStart) {
            tmpSource <<= destinationStart - sourceStart;
        } else {
            tmpSource >>>= sourceStart - destinationStart;
        }

        int mask = 0xffff_ffff;
        // A width of n keeps the low n bits, e.g. range 0-2 gives 0x7. A width of 32 shifts by 0
        // and keeps all bits.
        mask >>>= 32 - (destinationEnd - destinationStart + 1);
        mask <<= destinationStart;
        // Only the destination range is replaced; other bits are kept, and sign-extended bits from
        // a byte source are masked away.
        destination &= ~(mask);
        destination |= (mask & tmpSource);
        return destination;

    }

    /**
     * Copy bits between 64 bit buffers, by shifting and masking.
     * 
     * @param source
     *            the source integer.
     * @param sourceStart
     *            the start index, inclusive (LSB=0).
     * @param sourceEnd
     *            the end index, inclusive (MSB=63)
     * @param destination
     *            the destination integer.
     * @param destinationStart
     *            the start index, inclusive (LSB=0).
     * @param destinationEnd
     *            the end index, inclusive (MSB=63).
     * @return the updated destination integer, where bits from source have been copied into.
     *         Source bits are placed at locations destinationStart to destinationEnd with the LSB
     *         being the same as source's sourceStart index. Bits in destination that were previously
     *         contained at locations destinationStart to destinationEnd are lost.
     */

    public static long copyBits64(final long source, final int sourceStart, final int sourceEnd, long destination,
                                  final int destinationStart, final int destinationEnd) {

        // The same rules as copyBits, over 64 bits; a byte source sign-extends to long and the
        // mask drops those bits.
        if (sourceEnd < sourceStart) {
            throw new IllegalArgumentException("Source end before source start: s=" + sourceStart + " e=" + sourceEnd);
        }
        if (destinationEnd < destinationStart) {
            throw new IllegalArgumentException("Destination end before destination start: s=" + destinationStart
                    + " e=" + destinationEnd);
        }
        if ((sourceEnd - sourceStart) != (destinationEnd - destinationStart)) {
            throw new IllegalArgumentException("Different number of bits in source range and destination range: source "
                    + " " + (sourceEnd - sourceStart + 1) + " destination range =" + (destinationEnd - destinationStart + 1));
        }

        long tmpSource = source;
        if (destinationStart > sourceStart) {
            tmpSource <<= destinationStart - sourceStart;
        } else {
            tmpSource >>>= sourceStart - destinationStart;
        }

        long mask = 0xffff_ffff_ffff_ffffL;
        mask >>>= 64 - (destinationEnd - destinationStart + 1);
        mask <<= destinationStart;
        destination &= ~(mask);
        destination |= (mask & tmpSource);
        return destination;

    }

    /**
     * Performs the AND in the check of the header matches with the formats.
     * 
     * @param mask
     *            the byte mask.
     * @param format
     *            the format to apply to the mask.
     */
    protected boolean formatMatch(final int mask, final int format) {
        // Reads the byte at the cursor without advancing it.
        return formatMatch(this.data[this.offset], mask, format);
    }

    /**
     * Performs the AND in the check of the header matches with the formats.
     * 
     * @param data
     *            the byte from the data.
     * @param mask
     *            the byte mask.
     * @param format
     *            the format to apply to the mask.
     */
    protected boolean formatMatch(final int data, final int mask, final int format) {
        // A byte passed as data arrives sign-extended; masks up to 0xff compare only its low 8
        // bits.
        if ((data & mask) == (format & mask)) {
            return true;
        }
        return false;
    }

    /**
     * Read the bytes as a 7 bit value with continuation bit.
     * 
     * Read the bytes as 7 bit chunks from data (MSB=continuation bit,
     * 0=Last data byte).
     * 
     * If continuation bit in byte 4 is set, the 4 LSBs of a fifth byte
     * are taken as bits 28 to 31 of the value.
     * 
     * @return the address value.
     */

    protected int getAddress_1_continuation_7_data() {

        // Chunks are little-endian, e.g. bytes 0x85 0x01 give 5 + (1 << 7) = 133 and move offset
        // two bytes on. At most five bytes are read, and the fifth adds only its low 4 bits as
        // bits 28-31.
        int packetAddress = 0;

        packetAddress = Packet.copyBits(data[offset], 0, 6, packetAddress, 0, 6);

        int chunkCount = 0;
        final int CHUNK_WIDTH = 7;

        // Continue while the data contains continuation bit set
        boolean continueBit = (data[offset] < 0);
        // Three extra bytes bring the value up to 28 bits.
        while (continueBit && (chunkCount < 3)) {
            // Go to the next byte
            chunkCount++;
            // offset moves onto the next byte before it is read, so it rests on the last byte read
            // until the final increment.
            offset++;
            packetAddress = Packet.copyBits(data[offset], 0, 6, packetAddress, CHUNK_WIDTH * chunkCount,
                                            CHUNK_WIDTH * chunkCount + CHUNK_WIDTH - 1);
            continueBit = (data[offset] < 0);
        }
        if (chunkCount == 3 && continueBit) {
            offset++;
            chunkCount++;
            // Have access to bits 0 to 27 of the final address.
            // Append 4 LSBs
            packetAddress = Packet.copyBits(data[offset], 0, 3, packetAddress, 28, 31);
        }
        // Set the offset after the final byte that was parsed
        offset++;

        return packetAddress;
    }

    /**
     * Performs 64 bit byte by byte parsing of an address.
     * 
     * Note we read the bytes as 7 bit chunks from data (MSB=continuation bit,
     * 0=Last data byte).
     * 
     * If continuation bit of the eighth byte is set, then all 8 bits of a
     * ninth byte are taken as the value. Bits that were not received are
     * taken from the previous value.
     * 
     * @param previousValue
     *            the last address received.
     * @return the address value.
     */

    protected long getAddress_64bit_1_continuation_7_data(final long previousValue) {

        long packetAddress = 0;

        int cCount = 0;
        int destEnd = 0;
        final int CHUNK_WIDTH = 7;
        boolean continueBit = true;
        // Up to eight 7-bit chunks cover bits 0-55. Here offset moves on after each byte is read.
        while (continueBit && cCount < 8) {
            destEnd = CHUNK_WIDTH * cCount + CHUNK_WIDTH - 1;
            packetAddress = Packet.copyBits64(data[offset], 0, 6, packetAddress, CHUNK_WIDTH * cCount, destEnd);
            continueBit = (data[offset] < 0);
            cCount += 1;
            offset++;

        }

        if (cCount == 8 && continueBit) {
            // Have access to bits 56 to 63 of the final address.
            final int destinationStart = CHUNK_WIDTH * cCount;
            destEnd = CHUNK_WIDTH * cCount + 8 - 1;
            // The ninth byte has no continuation bit, so all 8 bits go to bits 56-63.
            packetAddress = Packet.copyBits64(data[offset++], 0, 7, packetAddress, destinationStart, destEnd);
        }

        // Bits above the last one received come from previousValue, e.g. a previous value of
        // 0x1000 and a single byte 0x05 give 0x1005. A full nine-byte address ignores
        // previousValue.
        if (destEnd < 63) {
            packetAddress = Packet.copyBits64(packetAddress, 0, destEnd, previousValue, 0, destEnd);

        }
        return packetAddress;
    }

    /**
     * Generates the value for an encoded 64 bit address.
     * 
     * @param oldAddress
     *            the old address.
     * @param addressToEncode
     *            the address to encode.
     * @return the array of encoded bytes.
     */
    public static byte[] generate_64bit_CDDDDDDD(final long oldAddress, final long addressToEncode) {
        int[] rightShifts = new int[9];
        rightShifts[0] = 0;
        rightShifts[1] = 7;
        rightShifts[2] = 14;
        rightShifts[3] = 21;
        rightShifts[4] = 28;
        rightShifts[5] = 35;
        rightShifts[6] = 42;
        rightShifts[7] = 49;
        rightShifts[8] = 56;
        // Only the 7-bit groups up to the highest one where the addresses differ are sent; the
        // decoder keeps the higher bits from the old address.
        long diff = (oldAddress ^ addressToEncode);

        int firstByte = rightShifts.length;
        // Ends on the highest group whose shift leaves a nonzero diff, or on 0 when the addresses
        // are equal, so at least one byte is always produced. E.g. old 0x1000 and new 0x1005 give
        // diff 5 and the single byte 0x05, which decodes back to 0x1005.
        while ((firstByte > 0) && (diff >>> rightShifts[--firstByte] == 0)) {
            ;
        }

        byte[] encoded = new byte[firstByte + 1];
        for (int index = 0; index <= firstByte; index++) {
            encoded[index] = (byte) ((addressToEncode >>> rightShifts[index]) & 0xffL);
            // Every byte but the last carries the continuation bit in bit 7. This replaces address
            // bit 7, which the next byte's group starts from anyway.
            if (index < firstByte) {
                encoded[index] |= 0x80;
            } else {
                // Clear the continuation bit, except in the ninth byte which uses all 8 bits
                if (index != 8) {
                    encoded[index] &= 0x7f;
                }
            }
        }
        return encoded;
    }

    /**
     * For a simple packet which doesn't have a sub packet, just check the header.
     * 
     * @param headerMatch
     *            the header to match.
     * @param name
     *            the name for exception handling.
     */
    protected void simplePacket(int headerMatch, final String name) {
        // The byte is consumed even when it does not match, before the exception is thrown.
        final byte b = data[offset++];
        if (b != headerMatch) {
            throw new IllegalStateException(String.format("Unrecognisted header passed to %s - should be 0x%x but got 0x%x ", name,
                                                          headerMatch, data[offset - 1]));
        }

    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(this.getClass().getSimpleName());
        sb.append(" Bytes: ");
        for (int i = initialOffset; i < offset; i++) {
            sb.append(String.format("%02x", (Byte) this.data[i]));
        }

        return sb.toString();
    }

    /**
     * Get the state of the engine.
     * @return the state.
     */
    public State getState() {
        return state;
    }

    /**
     * Gets the list of instructions associated with this packet.
     * @return the list of instructions.
     */
    public List<Instruction> getInstructions() {
        return instructions;
    }

}
