package com.ralvelor.mcuxpresso.trace.core.data.etmV4;

import com.crt.utils.general.Reporter;
import com.ralvelor.mcuxpresso.trace.core.data.Packet;
import com.ralvelor.mcuxpresso.trace.core.data.State;

/** 
 * Extension packet.
 * 
 * <pre>
 * Byte 0: bits 7:0 = 00000000 (Extension header).
 * Byte 1: extension type; a run of zero bytes marks an A-sync packet.
 * </pre>
 *
 */
public class ExtensionPacket extends Packet {

    /**
     * Stays -1 until an A-sync run of exactly 10 zero bytes after the header is aligned.
     */
    private int alignmentOffset = -1;

    protected ExtensionPacket(byte[] data, int offset, State state) {
        super(data, offset, state);

        parse();

    }

    private void parse() {

        // skip header
        offset++;

        if (data[offset] == 0x3) {
            // TODO unhandled
            offset++;
        } else if (data[offset] == 0x5) {
            // TODO unhandled
            offset++;
        } else if (data[offset] == 0x7) {
            // TODO unhandled
            offset++;
        } else if (data[offset] == 0x0) { // A-sync packet

            int numZeroPackets = 0;

            // The run stops at the first non-zero byte. A run reaching the end of data throws, and
            // the decompressor then records an ErrorParsingPacket.
            while (data[offset] == 0x0) {
                numZeroPackets++;
                offset++;
            }

            // A run of any other length is consumed without setting an alignment.
            if (numZeroPackets == 10) {

                // The (byte) cast is needed because 0x80 as an int never equals a signed byte.
                if (data[offset] == (byte) 0x80) {
                    alignmentOffset = 0;
                    offset++;
                } else {
                    // try to align bits
                    findAlignmentOffset();
                }
                Reporter.logDebug("com.ralvelor.mcuxpresso.trace.core", "A-sync packet - alignment offset: " + alignmentOffset);
            }

        } else {
            // TODO unhandled
            offset++;
        }
    }

    /**
     * Determines the bit alignment of the A-sync pattern from the final non zero byte.
     */
    private void findAlignmentOffset() {
        byte nonZero = data[offset];

        // These are the single-bit patterns 0x40 down to 0x01. A match at index i gives an
        // alignment of i+1 bits, so 0x10 gives 3.
        byte[] expected = new byte[] { 1 << 6, 1 << 5, 1 << 4, 1 << 3, 1 << 2, 1 << 1, 1 << 0 };

        for (int i = 0; i < expected.length; i++) {

            if (nonZero == expected[i]) {
                alignmentOffset = i + 1;
                break;
            }

        }

        // Any byte other than a single bit from 0x40 to 0x01 lands here, including 0x80.
        if (alignmentOffset == -1) {
            throw new IllegalStateException("ASync packet - unable to align final byte (too many high bits)");
        }

        byte remainingZeros = data[offset];

        if ((remainingZeros >>> (8 - alignmentOffset)) != 0) {
            throw new IllegalStateException("ASync packet - unable to align final byte (too few low bits)");
        }

        offset++;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(super.toString());
        sb.append(", alignment=");
        sb.append(String.format("%d", alignmentOffset));
        return sb.toString();
    }

    /**
     * Offset to align from in bits 0 = no alignment required, 1 = 1 bit alignment required, etc.
     * 
     * @return the alignment offset, -1 if not determined
     */
    public int getAlignmentOffset() {

        return alignmentOffset;
    }
}
