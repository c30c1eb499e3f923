package com.ralvelor.mcuxpresso.trace.core.data.etmV4;

import com.ralvelor.mcuxpresso.trace.core.data.Packet;
import com.ralvelor.mcuxpresso.trace.core.data.State;

/**
 * ContextPacket
 * 
 * <pre>
 * Header
 * Octet 0
 * bit 0 set: a payload octet follows
 *  Octet 1
 *  bit 7: context ID section present (4 octets skipped)
 *  bit 6: virtual context present (4 octets skipped)
 * bit 0 clear: header only
 * </pre>
 * 
 */
public class ContextPacket extends Packet {

    // context sections
    private boolean virtualContextPresent = false;
    private boolean contextIDSectionPresent = false;

    protected ContextPacket(byte[] data, int offset, State state) {
        super(data, offset, state);
        parse();

    }

    /**
     * Consumes 1 byte when header bit 0 is clear, otherwise 2 bytes plus 4 per present section.
     * Example: header 0x81 with payload 0xC0 sets both flags and consumes 10 bytes.
     */
    private void parse() {
        byte header = data[offset];

        // bit 0 tells us if a payload follows
        if ((header & 1) == 1) {

            offset++;

            // bit 6 tells us if virtual context present
            if (((data[offset] & 0x40) >> 6) == 1) {
                virtualContextPresent = true;
            }

            // bit 7 (1) indicates context ID section present

            if (PacketParserUtils.continuationBit(data[offset])) {

                contextIDSectionPresent = true;

            }
            // Steps past the payload octet first, because the skipped sections follow it.
            offset++;

            if (virtualContextPresent) {
                // read VMID (thrown away as of now)
                offset += 4;
            }

            if (contextIDSectionPresent) {
                offset += 4;
            }
        } else {
            // discard header
            offset++;
        }

    }
}
