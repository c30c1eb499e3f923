package com.ralvelor.mcuxpresso.trace.core.data;

import com.ralvelor.mcuxpresso.trace.core.constants.Atom;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * A P Header packet. Contains instructions atoms.
 */
public abstract class PHeaderPacket extends Packet {

    protected List<InstructionAtom> atoms = new LinkedList<InstructionAtom>();

    /**
     * Constructor for the PHeaderPacket.
     *  Parses the packet and then makes its instructions.
     * @param data the data buffer.
     * @param offset the offset.
     * @param state the state of the engine.
     */
    PHeaderPacket(byte[] data, int offset, State state) {
        // parse runs inside this constructor, before subclass fields are initialised and before
        // the subclass constructor body. A value it stores in a subclass field that has an
        // initializer would be overwritten afterwards. makeInstructions comes second because it
        // reads the parsed atoms.
        super(data, offset, state);
        parse();
        makeInstructions();
    }

    protected abstract void parse();

    /**
     * Gets the instruction atoms this packet represents.
     * @return the atoms.
     */
    public List<InstructionAtom> getAtom() {
        return this.atoms;
    }

    /**
     * Gets the string representation.
     * @return the string.
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(this.getClass().getSimpleName());
        sb.append(" Bytes: ");
        // Prints only the bytes this packet consumed, from initialOffset up to the current offset.
        for (int i = initialOffset; i < offset; i++) {
            sb.append(String.format("%x", (Byte) this.data[i]));
        }
        sb.append(", atoms: ");
        sb.append(this.atoms.toString());

        if (instructions == null || instructions.isEmpty()) {
            // No instructions generated, return sb
            return sb.toString();
        }

        // If PCs have been generated, also print them out
        sb.append(", pc: ");
        for (Instruction i : instructions) {
            sb.append(String.format("%08x", i.getPC()));
            sb.append(", ");
        }
        return sb.toString();
    }

    /**
     * Creates the instructions for the atoms of this packet, if an
     * instruction factory is available.
     */
    protected void makeInstructions() {

        InstructionFactory instructionFactory = state.getInstructionFactory();
        // Without a factory, instructions stays the empty list created by Packet.
        if (instructionFactory == null) {
            // No instruction factory, so don't generate instructions
            return;
        }

        instructions = new ArrayList<Instruction>();

        for (InstructionAtom a : atoms) {
            if (a.getAtom() != Atom.W) {
                // No instructions are generated for W atoms
                for (int aCount = 0; aCount < a.getCount(); aCount++) {
                    Instruction ins = instructionFactory.getInstruction(a.getAtom(), state, this);
                    // Instructions made so far are kept; later atoms in this packet get none.
                    if (ins == null) {
                        // Couldn't create an instruction with the given atom type,
                        // so stop creating instructions for this packet
                        return;
                    }
                    instructions.add(ins);
                }
            }
        }
    }

}
