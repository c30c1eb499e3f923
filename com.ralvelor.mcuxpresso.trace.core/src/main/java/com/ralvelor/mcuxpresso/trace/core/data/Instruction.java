package com.ralvelor.mcuxpresso.trace.core.data;

import com.ralvelor.mcuxpresso.trace.core.constants.Atom;

/**
 * Represents the minimal amount of information for an instruction in a trace.
 *
 * The definition of an instruction is the same definition used by ETM to define
 * instructions whereby branches will always end instructions, as will
 * instruction atoms (e.g. ETM indirect branch atom (A) and program flow change
 * atoms (E)), and could even have the execution of a context ID change an
 * instruction (in this case, if the two instructions are at consecutive
 * addresses and the first is not ended).
 *
 * Instructions include the atom which ended them. This does not need to be
 * correctly filled in for any code which does not assess the atom. The index
 * is mutable.
 */
public class Instruction {

	/**
	 * PC and atom are fixed once constructed; only the index can change.
	 */
	private final int PC;
	final private Atom atom;
	/**
	 * The index of this instruction within the list of instructions. Used to
	 * reflect the order the instructions were executed.
	 */
	private int fIndex;

	/**
	 * Constructor, initialising the index to -1, which is meant as an invalid
	 * value which calling code must change.
	 */
	public Instruction(int PC, Atom atom) {
		this.PC = PC;
		this.atom = atom;
		this.fIndex = -1;
	}

	/**
	 * Constructor, assigning all fields.
	 */
	public Instruction(int PC, Atom atom, int index) {
		this.PC = PC;
		this.atom = atom;
		this.fIndex = index;
	}

	public int getPC() {
		return PC;
	}

	public Atom getAtom() {
		return atom;
	}

	/**
	 * Accepts any value with no range check. -1 is the value that marks the index as not yet
	 * assigned.
	 */
	public void setIndex(int index) {
		this.fIndex = index;
	}

	public int getIndex() {
		return fIndex;
	}

}
