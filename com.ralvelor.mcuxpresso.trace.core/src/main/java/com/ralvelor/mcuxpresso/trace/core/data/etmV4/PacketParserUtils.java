/*
 * Shared helpers for the ETMv4 packet parsers: the progress task label and a top-bit test.
 */
package com.ralvelor.mcuxpresso.trace.core.data.etmV4;

public class PacketParserUtils {

    public static final String PROCESSING_DATA = "processing data";

    public static boolean continuationBit(byte data) {
        if ((data & 0x80) >> 7 == 1) {
            return true;
        }
        return false;
    }

}
