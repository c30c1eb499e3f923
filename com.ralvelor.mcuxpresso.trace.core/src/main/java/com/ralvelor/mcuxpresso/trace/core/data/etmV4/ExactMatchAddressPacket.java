package com.ralvelor.mcuxpresso.trace.core.data.etmV4;

import com.ralvelor.mcuxpresso.trace.core.data.Packet;
import com.ralvelor.mcuxpresso.trace.core.data.State;

/**
 * ExactMatchAddressPacket
 * 
 * Single header byte, skipped during parsing.
 *
 */
public class ExactMatchAddressPacket extends Packet {

    protected ExactMatchAddressPacket(byte[] data, int offset, State state) {
        super(data, offset, state);
        parse();
    }

    /**
     * Always consumes exactly one byte, so the decompressor loop advances past the header.
     */
    private void parse() {

        // first byte mostly ignored for exact match packet
        offset++;

    }

}
