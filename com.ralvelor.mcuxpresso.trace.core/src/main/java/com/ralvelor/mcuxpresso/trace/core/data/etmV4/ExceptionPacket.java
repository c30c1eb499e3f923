package com.ralvelor.mcuxpresso.trace.core.data.etmV4;

import com.ralvelor.mcuxpresso.trace.core.data.Packet;
import com.ralvelor.mcuxpresso.trace.core.data.State;

/**
 * Exception packet.
 *
 * <pre>
 * Byte 0: exception header.
 * Byte 1: bit 0 = E0, bit 6 = E1, bit 7 = continuation bit.
 * If continuation bit is set, one more byte follows.
 * If E1:E0 is non zero, an address packet follows and is parsed into the state.
 * </pre>
 *
 */
public class ExceptionPacket extends Packet {

    protected ExceptionPacket(byte[] data, int offset, State state) {
        super(data, offset, state);
        parse();

    }

    /**
     * Consumes the header and one or two payload bytes. One more byte is consumed only when E1:E0
     * is non-zero and the next header is not an address header.
     */
    private void parse() {

        // skip header
        offset++;

        int E0 = data[offset] & 1;

        int E1 = (data[offset] & 0x40) >> 6;

        if (PacketParserUtils.continuationBit(data[offset])) {
            // parse other content (not of interest)
            offset++;

        }

        // skip
        offset++;

        // Example: payload 0x41 gives E1=1 and E0=1, so E1E0=3.
        int E1E0 = (E1 << 1) | E0;

        if (E1E0 != 0) {

            // next byte should be an address with context packet
            // -- but it's also possible it's just a trivial address packet (unlikely)
            int header = data[offset] & 0xff;

            switch (header) {
            case 0x85:
            case 0x86:
            case 0x82:
                // Only the nested packet's effect on state is kept. This packet's offset stays on
                // the nested header, so the decompressor reads that header again as its own
                // packet.
                new AddressWithContextPacket(data, offset, state);
                break;
            case 0x9a:
            case 0x9b:
            case 0x9d:
            case 0x9e:
                // throw away the address for now
                new LongAddressPacket(data, offset, state);
                break;
            case 0x95:
            case 0x96:
                // throw away the address for now
                new ShortAddressPacket(data, offset, state);
                break;
            default:
                offset++;
            }

        }

    }
}
