package com.ralvelor.mcuxpresso.trace.core.data;

import com.ralvelor.mcuxpresso.trace.core.constants.Atom;

/**
 * Packet with a set of instructions (atoms) in non cycle accurate mode.
 */
public class PHeaderPacketNonCycleAccurate extends PHeaderPacket {

    /**
     * Format of a P Header packet in non cycle accurate mode.
     */
    protected static enum P_Format_NCA {
        /**
         * The formats differ in bit 1, so at most one matches. Format 1 carries payload in bits
         * 2-6, format 2 in bits 2-3.
         */
        NCA_FORMAT_1(0x80, 0x83), NCA_FORMAT_2(0x82, 0xf3);

        /**
         * Mask for when matching formats.
         */
        private int mask;

        /**
         * Format of the data.
         */
        private int format;

        private static final P_Format_NCA[] valuesCaches = P_Format_NCA.values();

        /**
         * Constructor.
         * 
         * @param format
         *            the format.
         * @param mask
         *            the mask.
         */
        P_Format_NCA(int format, int mask) {
            this.format = format;
            this.mask = mask;
        }

        /**
         * Determine whether this packet is the correct format.
         * 
         * @param header
         *            the header byte.
         * @return the matching header, or null if no match.
         */
        public static P_Format_NCA matchingFormat(byte header) {
            for (P_Format_NCA candidate : valuesCaches) {
                if (candidate.matches(header)) {
                    return candidate;
                }
            }
            return null;
        }

        /**
         * Matches the format.
         * 
         * @param header
         *            the byte to match.
         * @return true if format matches, false otherwise.
         */
        public boolean matches(final byte header) {
            if ((header & this.mask) == (this.format & this.mask)) {
                return true;
            }
            return false;
        }


    }

    /**
     * Set by parse during the super constructor; an initializer here would reset it afterwards.
     */
    private P_Format_NCA format;

    /**
     * Constructor.
     * 
     * @param data
     *            the data buffer.
     * @param offset
     *            the offset.
     * @param state
     *            the state of the engine.
     */
    PHeaderPacketNonCycleAccurate(byte[] data, int offset, State state) {
        super(data, offset, state);
    }

    /**
     * Performs the parsing of the packet.
     */
    @Override
    protected void parse() {
        format = P_Format_NCA.matchingFormat(data[offset]);
        if (format == null) {
            throw new IllegalStateException("Unknown Cycle accurate P-Header packet");
        }
        switch (format) {
            case NCA_FORMAT_1:
                // Bits 2-5 give 0 to 15 E atoms, e.g. 0x94 gives E×5.
                int numE = Packet.copyBits(data[offset], 2, 5, 0, 0, 3);
                if (numE > 0) {
                    atoms.add(new InstructionAtom(Atom.E, numE));
                } // else zero E atoms
                // Bit 6 adds one trailing N, so 0x80 yields no atoms at all.
                if ((data[offset] & 0x40) != 0) {
                    atoms.add(new InstructionAtom(Atom.N, 1));
                } // else no N

                break;
            case NCA_FORMAT_2:
                // (N | E) (N | E)
                if ((data[offset] & 0x08) != 0) {
                    atoms.add(new InstructionAtom(Atom.N, 1));
                } else {
                    atoms.add(new InstructionAtom(Atom.E, 1));
                }
                if ((data[offset] & 0x04) != 0) {
                    atoms.add(new InstructionAtom(Atom.N, 1));
                } else {
                    atoms.add(new InstructionAtom(Atom.E, 1));
                }

                break;
            default:
                throw new IllegalStateException("Unrecognised format for P Header in non cycle accurate mode");
        }
        // Every non cycle accurate P header is a single byte.
        offset++;
        // Each construction adds its atoms to the engine's shared list once.
        state.getAtoms().addAll(atoms);
    }

}
