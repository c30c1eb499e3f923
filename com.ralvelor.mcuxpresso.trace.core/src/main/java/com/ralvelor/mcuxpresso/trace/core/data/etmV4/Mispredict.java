package com.ralvelor.mcuxpresso.trace.core.data.etmV4;

import com.ralvelor.mcuxpresso.trace.core.constants.Atom;
import com.ralvelor.mcuxpresso.trace.core.data.InstructionAtom;
import com.ralvelor.mcuxpresso.trace.core.data.Packet;
import com.ralvelor.mcuxpresso.trace.core.data.State;

/**
 * Mispredict
 * 
 * <pre>
 * Single byte packet, bits 1:0 of the header select the atom(s) queued:
 *    00: none
 *    01: one E atom
 *    10: two E atoms
 *    11: one N atom
 * </pre>
 * 
 */
public class Mispredict extends Packet {

    protected Mispredict(byte[] data, int offset, State state) {
        super(data, offset, state);
        parse();
    }

    /**
     * Consumes exactly one header byte and reads only bits 1:0. Example: header 0x32 gives atom 2,
     * which queues one InstructionAtom of E with count 2.
     */
    private void parse() {
        int atom = data[offset] & 3;

        // push an atom in the queue corresponding to the mispredict .. and hope the atom hasn't already been processed
        // timestamps can throw out atoms - however if this gets processed only if the atom hasn't been processed we can
        // safely insert it.
        // TODO verify semantics of buffering atoms vs. mispredicts show if one should occur within an instruction
        //  that would otherwise contain atoms (rather than sit in an atom packet stream immediately after when this should
        //  be inferred.
        switch (atom) {
            // Value 0 queues nothing but still consumes the byte.
            case 0:
                break;
            case 1: {
                state.getAtoms().add(new InstructionAtom(Atom.E, 1L));
                break;
            }

            case 2: {
                state.getAtoms().add(new InstructionAtom(Atom.E, 2L));
                break;
            }
            case 3: {
                state.getAtoms().add(new InstructionAtom(Atom.N, 1L));
                break;
            }
        }

        offset++;

    }
}
