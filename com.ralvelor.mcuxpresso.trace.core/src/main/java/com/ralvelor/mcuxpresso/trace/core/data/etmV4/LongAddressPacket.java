package com.ralvelor.mcuxpresso.trace.core.data.etmV4;

import com.ralvelor.mcuxpresso.trace.core.constants.InstructionSet;
import com.ralvelor.mcuxpresso.trace.core.data.Packet;
import com.ralvelor.mcuxpresso.trace.core.data.State;

/**
 * LongAddressPacket
 * 
 * <pre>
 * Byte 0: header 0x9a (IS0 32-bit), 0x9b (IS1 32-bit), 0x9d (IS0 64-bit), 0x9e (IS1 64-bit)
 * Bytes 1-4: address bytes (only decoded for the T32 case)
 * Bytes 5-8: 64-bit formats only, address bits 63:32 (skipped)
 * </pre>
 * 
 */
public class LongAddressPacket extends Packet {

    /**
     * Long address format idioms
     */
    protected static enum LongAddressFormat {

        IS0_32B(0x9a),
        IS1_32B(0x9b),
        IS0_64B(0x9d),
        IS1_64B(0x9e),;

        private int addressFormat;

        LongAddressFormat(int addressFormat) {
            this.addressFormat = addressFormat;
        }

        private static final LongAddressFormat[] valuesCaches = LongAddressFormat.values();

        public static LongAddressFormat matchingFormat(byte header) {
            for (LongAddressFormat format : valuesCaches) {
                if (format.matches(header)) {
                    return format;
                }
            }
            return null;
        }

        boolean matches(byte header) {
            // & 0xff turns the signed header byte into the range 0..255, so (byte) 0x9a compares
            // equal to 0x9a rather than -102.
            if (addressFormat == (header & 0xff)) {
                return true;
            } else {
                return false;
            }
        }
    }

    LongAddressFormat addressFormat;
    private InstructionSet instructionSet;

    protected LongAddressPacket(byte[] data, int offset, State state) {
        super(data, offset, state);

        // Must run before parse(), which switches on the instruction set chosen here. The choice
        // is also written to the shared state.
        determineInstructionSet();

        parse();

    }

    private void determineInstructionSet() {

        LongAddressFormat format = LongAddressFormat.matchingFormat(data[offset]);
        addressFormat = format;

        // Only the four listed headers are accepted. Any other header throws, which the
        // decompressor records as an ErrorParsingPacket.
        if (format == null) {
            throw new IllegalStateException("Instruction set not matched.");
        }

        // A 64-bit header names its instruction set as a 32-bit one does; parse() skips the upper
        // address bytes
        switch (format) {
        // super brittle code enum to default value mapping
            case IS0_32B:
            case IS0_64B:
                instructionSet = InstructionSet.A32;
                break;

            case IS1_32B:
            case IS1_64B:
                instructionSet = InstructionSet.T32;
                break;
            default:
                throw new IllegalStateException("Unhandled instruction set:" + state.getInstructionSet().toString());
        }

        state.setInstructionSet(instructionSet);

    }

    private void parse() {
        offset++;

        int address = 0;

        // For T32, bytes 1 to 4 fill address bits 7:1, 15:8, 23:16 and 31:24, replacing the last
        // address. Example: bytes 0x10, 0x20, 0x00, 0x08 give 0x08002020.
        // The 32-bit formats consume five bytes in all, the 64-bit ones nine.
        switch (instructionSet) {
            case T32:
                // first byte contains no indicator, since it's in 6:0 only
                address |= (data[offset] & 0x7f) << 1;
                offset++;

                address |= (data[offset] & 0xff) << 8; // tbit
                offset++;

                address |= (data[offset] & 0xff) << 16;
                offset++;

                // no t32 indicator
                address |= (data[offset] & 0xff) << 24;

                state.setLastAddress(address);
                state.setPc(address);

                break;

            default:
                // A32 addresses are not decoded: step to byte 4, as the T32 case does
                offset += 3;
                break;

        }
        // TODO add cases to complete ...

        // bytes 5 to 8 of a 64-bit address, bits 63:32, are skipped
        if (addressFormat == LongAddressFormat.IS0_64B || addressFormat == LongAddressFormat.IS1_64B) {
            offset += 4;
        }

        // TODO incomplete - skipping final byte
        offset++;
    }
}
