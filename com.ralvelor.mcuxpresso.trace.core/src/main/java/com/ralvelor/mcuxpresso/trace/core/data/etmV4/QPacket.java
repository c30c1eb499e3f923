package com.ralvelor.mcuxpresso.trace.core.data.etmV4;

import com.ralvelor.mcuxpresso.trace.core.data.Packet;
import com.ralvelor.mcuxpresso.trace.core.data.State;

/**
 * QPacket
 * 
 * <pre>
 * Byte 0: bits 3:0 = Itype
 * 	Itype 0, 1, 2: count section only
 * 	Itype 5, 6: short address, then count section
 * 	Itype a, b: four address bytes, then count section
 * 	Itype c: count section only
 * </pre>
 *
 */
public class QPacket extends Packet {

    protected QPacket(byte[] data, int offset, State state) {
        super(data, offset, state);
        this.state = state;

        parse();

    }

    /**
     * Only itypes 0, 1, 2, 5, 6, 10, 11 and 12 read beyond the header. Any other itype consumes
     * the header byte alone.
     */
    private void parse() {

        // itype
        int itype = data[offset] & 0xf;

        // next byte
        offset++;

        switch (itype) {

        // Itypes 0 to 2 (exact match addresses) carry the count section alone.
        case 0:
        case 1:
        case 2:
            parseCountSection();
            break;

        case 5:
        case 6: {

            // Example: last address 0x12345678 and byte 0x10 give 0x12345600 | 0x20 = 0x12345620.
            int address = state.getLastAddress();
            // clear, then set bits (no continutation - no ret bit)
            address = address & ~0xff;
            address |= ((data[offset] & 0x7f) << 1);

            offset++;

            // When the first byte has bit 7 set, a second byte replaces bits 15:8 whole, including its bit 7.
            if (PacketParserUtils.continuationBit(data[offset - 1])) {
                address = (address & ~0xff00); // clear bits
                address = (address | ((data[offset] & 0xff) << 8));
                offset++;
            }

            state.setLastAddress(address);
            state.setPc(address);
            parseCountSection();
            break;
        }

        // no continuation bits in 32bit address format
        case 10:
            // don't deal with ret for time being

            long longAddress = state.getLastAddress();
            // clear the lower 32 bits
            longAddress &= 0xFFFFFFFF00000000L;

            // Only the low 32 bits survive. A negative int shift sign-extends into the upper half,
            // which the (int) cast below drops.
            longAddress |= ((long) ((data[offset] & 0xff) << 2));
            offset++;
            longAddress |= ((long) ((data[offset] & 0xff) << 9));
            offset++;
            longAddress |= ((long) ((data[offset] & 0xff) << 16));
            offset++;
            longAddress |= ((long) ((data[offset] & 0xff) << 24));

            state.setLastAddress((int) longAddress);
            state.setPc((int) longAddress);

            offset++;

            parseCountSection();
            break;
        // long address
        // no continuation bits in 32bit address format
        case 11:
            // don't deal with ret for time being

            longAddress = state.getLastAddress();
            // clear
            longAddress &= 0xFFFFFFFF00000000L;

            // Example: bytes 0x10, 0x20, 0x30, 0x40 give 0x20 | 0x2000 | 0x300000 | 0x40000000 =
            // 0x40302020 in the low 32 bits.
            longAddress |= ((long) ((data[offset] & 0xff) << 1));
            offset++;
            longAddress |= ((long) ((data[offset] & 0xff) << 8));
            offset++;
            longAddress |= ((long) ((data[offset] & 0xff) << 16));
            offset++;
            longAddress |= ((long) ((data[offset] & 0xff) << 24));

            state.setLastAddress((int) longAddress);
            state.setPc((int) longAddress);

            offset++;

            parseCountSection();
            break;
            // Count exact
        case 12:
            parseCountSection();
            break;
        default:
            break;

        }

    }

    /**
     * Parse count section
     */
    private void parseCountSection() {
        // skip bytes while the continuation bit is set, then the final byte
        while (PacketParserUtils.continuationBit(data[offset])) {
            // Example: bytes 0x85 0x02 consume two bytes, while a single byte below 0x80 consumes
            // one.
            offset++;
        }

        offset++;
    }
}
