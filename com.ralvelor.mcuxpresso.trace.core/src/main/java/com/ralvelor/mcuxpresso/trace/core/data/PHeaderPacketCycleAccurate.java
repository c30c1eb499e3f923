package com.ralvelor.mcuxpresso.trace.core.data;

import com.ralvelor.mcuxpresso.trace.core.constants.Atom;

/**
 * Packet with some instructions (atoms) in cycle accurate mode
 * 
 * Cycle accurate mode allows for multiple atoms to be in a single packet.
 */
public class PHeaderPacketCycleAccurate extends PHeaderPacket {

    /**
     * Format of the p header instructions.
     */
    protected static enum CycleAccurate {
        /**
         * The first match in declaration order wins. 0x80 also fits FORMAT_1 (zero W E pairs and
         * no W N), so FORMAT_0 must stay before FORMAT_1. The other formats do not overlap.
         */
        FORMAT_0(0x80, 0xff), FORMAT_1(0x80, 0xa3), FORMAT_2(0x82, 0xf3), FORMAT_3(0xa0, 0xa3), FORMAT_4(0x92, 0xfb);

        /**
         * Mask for when matching formats.
         */
        private int mask;

        /**
         * Format of the data.
         */
        private int format;

        private static final CycleAccurate[] valuesCaches = CycleAccurate.values();

        /**
         * Constructor.
         * 
         * @param format
         *            the format.
         * @param mask
         *            the mask.
         */
        CycleAccurate(int format, int mask) {
            this.format = format;
            this.mask = mask;
        }

        /**
         * Matches the format.
         * @param header the byte to match.
         * @return true if format matches, false otherwise.
         */
        public boolean matches(final byte header) {
            // The byte is sign-extended, but every mask is at most 0xff, so only bits 0-7 are
            // compared.
            if ((header & this.mask) == (this.format & this.mask)) {
                return true;
            }
            return false;
        }

        /**
         * Returns the cached values.
         * @return the cached value array.
         */
        public final static CycleAccurate[] cachedValues() {
            // Returns the shared array itself; writing to it would change matching everywhere.
            return valuesCaches;
        }

        /**
         * Determine whether this packet is the correct format.
         * 
         * @param header the header byte.
         * @return the matching header, or null if no match.
         */
        public static CycleAccurate matchingFormat(byte header) {
            for (CycleAccurate candidate : valuesCaches) {
                if (candidate.matches(header)) {
                    return candidate;
                }
            }
            return null;
        }
    }

    /**
     * Assigned by parse during the super constructor. Giving this field an initializer would reset
     * it after parse.
     */
    CycleAccurate format;

    /**
     * Constructor.
     * 
     * Parses the packet.
     * @param data the data buffer.
     * @param offset
     *            the offset.
     * @param state
     *            the engine state.
     */
    PHeaderPacketCycleAccurate(byte[] data, int offset, State state) {
        super(data, offset, state);
    }

    /**
     * Parses the packet.
     */
    protected void parse() {
        format = CycleAccurate.matchingFormat(data[offset]);
        if (format == null) {
            throw new IllegalStateException("Unknown Cycle accurate P-Header packet");
        }

        switch (format) {
            case FORMAT_0:
                // W
                atoms.add(new InstructionAtom(Atom.W, 1));
                break;
            case FORMAT_1:
                // #(W E) [W N]
                int numWE = Packet.copyBits(data[offset], 2, 4, 0, 0, 2);
                while (numWE > 0) {
                    atoms.add(new InstructionAtom(Atom.W, 1));
                    atoms.add(new InstructionAtom(Atom.E, 1));
                    numWE--;
                }
                if ((data[offset] & 0x40) != 0) {
                    atoms.add(new InstructionAtom(Atom.W, 1));
                    atoms.add(new InstructionAtom(Atom.N, 1));
                } // else no terminating atom
                break;
            case FORMAT_2:
                // W (N | E) (N | E)
                atoms.add(new InstructionAtom(Atom.W, 1));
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
            case FORMAT_3:
                // # W [E]
                int numW = Packet.copyBits(data[offset], 2, 4, 0, 0, 2) + 1;
                if (numW > 0) {
                    atoms.add(new InstructionAtom(Atom.W, numW));
                } // else no W atoms from nW field

                if ((data[offset] & 0x40) != 0) {
                    atoms.add(new InstructionAtom(Atom.E, 1));
                } // else no trailing atom
                break;
            case FORMAT_4:
                // 1 0 0 1 0 pad (N | E)
                if ((data[offset] & 0x4) != 0) {
                    atoms.add(new InstructionAtom(Atom.N, 1));
                } else {
                    atoms.add(new InstructionAtom(Atom.E, 1));
                }

                break;
            default:
                throw new IllegalStateException("Unhandled format for P Header");
        }
        // Every cycle accurate P header is a single byte.
        offset++;
        // Each construction adds its atoms to the engine's shared list, so building a packet twice
        // over the same bytes records them twice.
        state.getAtoms().addAll(atoms);
    }
}
