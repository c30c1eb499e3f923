package com.ralvelor.mcuxpresso.trace.core.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains the packets making up a compact P Header packet.
 */
public class PHeaderCompactPacket extends PHeaderPacket {

    List<PHeaderPacket> children = new ArrayList<PHeaderPacket>();

    /**
     * Constructor.
     * 
     * @param data
     *            the data buffer.
     * @param offset
     *            the offset.
     * @param state
     *            the state.
     * @param packet
     *            the first packet.
     */
    public PHeaderCompactPacket(byte[] data, int offset, State state, PHeaderPacket packet) {
        // The super constructor calls parse and makeInstructions before children is initialised,
        // which is why both are empty here.
        super(data, offset, state);
        // Atoms are copied so that append can grow the counts here without changing the first
        // child's atoms.
        for (InstructionAtom ia : packet.getAtom()) {
            atoms.add(new InstructionAtom(ia.getAtom(), ia.getCount()));
        }
        this.children.add(packet);
        // Continue after the first child's bytes; initialOffset stays at the offset passed in.
        this.offset = packet.getOffset();
    }

    /**
     * Nothing to parse; the atoms come from the child packets.
     */
    @Override
    protected void parse() {
    }

    @Override
    protected void makeInstructions() {
    }

    /**
     * Appends to this packet.
     * 
     * @param packet
     *            the packet to append.
     * @return true if we appended, false if not.
     */

    public boolean append(PHeaderPacket packet) {
        List<InstructionAtom> newAtoms = packet.getAtom();
        if (atoms.size() == 0) {
            return false;
        }
        long atomCount = 0;
        InstructionAtom lastAtom = atoms.get(atoms.size() - 1);
        // Check whether any of the atoms are different to the last atom
        // if they are, don't append
        for (InstructionAtom ia : newAtoms) {
            // Only a run of the same atom type can merge, e.g. a last atom of E×3 plus a packet of
            // E×2 becomes E×5.
            if ((ia.getAtom() != (lastAtom.getAtom()))) {
                return false;
            }
            atomCount += ia.getCount();
        }
        // A packet with no atoms or a zero total is not absorbed, and a sum that comes out
        // negative is refused.
        if (lastAtom.getCount() + atomCount >= 0 && atomCount != 0) {
            children.add(packet);
            lastAtom.addToCount(atomCount);
            return true;
        }
        return false;
    }

    /**
     * Get the children of this packet.
     * 
     * @return the children.
     */
    public List<PHeaderPacket> getChildren() {
        return this.children;
    }

    /**
     * Gets the string representation of this packet.
     * 
     * @return the string.
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        if (children.size() == 1) {
            return children.get(0).toString();
        } else {
            sb.append("Multiple (");
            sb.append(children.size());
            sb.append(") P-Headers: ");
            sb.append(atoms);
            return sb.toString();
        }
    }

}
