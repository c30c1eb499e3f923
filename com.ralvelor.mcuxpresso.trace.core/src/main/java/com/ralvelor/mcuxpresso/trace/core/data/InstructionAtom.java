package com.ralvelor.mcuxpresso.trace.core.data;

import com.ralvelor.mcuxpresso.trace.core.constants.Atom;

import java.util.List;

/**
 * Class representing a run of identical atoms - i.e. an atom and the number
 * of times it occurred in a row.
 */
public class InstructionAtom {

	/**
	 * Compares two run-length encoded lists of atoms element by element.
	 *
	 * @param expectedAtoms
	 * @param atoms
	 * @return true if they are equal, false otherwise.
	 */
	public static boolean listsEqual(List<InstructionAtom> expectedAtoms, List<InstructionAtom> atoms) {
		if (expectedAtoms == null || atoms == null) {
			throw new NullPointerException("Null argument passed in");
		}

		// Totals are compared first, so the walk below never steps past the end of either list.
		// Two empty lists return true without reading any element.
		long totalElements = 0;
		for (int i = 0; i < atoms.size(); i++) {
			totalElements += atoms.get(i).getCount();
		}

		long expectedTotalElements = 0;
		for (int i = 0; i < expectedAtoms.size(); i++) {
			expectedTotalElements += expectedAtoms.get(i).getCount();
		}

		if (expectedTotalElements != totalElements) {
			return false; // not equal - could have been different lengths.
		}

		long pos = 0; // number of elements progressed through

		// these are current indices
		int expIdx = 0; // index in expected list
		int expSubIdx = 0; // index in this element of the expected list
		int calIdx = 0; // index in calculated list
		int calSubIdx = 0; // index in this element of the calculated list

		// The walk advances one element at a time, so lists with different run splits compare
		// equal. For example, [(E,2),(N,1)] equals [(E,1),(E,1),(N,1)].
		while (pos < totalElements) {
			pos++;

			// Only one run is skipped per step, so a zero-count run in the middle of a list is not
			// stepped over.
			if (expectedAtoms.get(expIdx).getCount() <= expSubIdx) {
				expIdx++;
				expSubIdx = 0;
			}
			if (atoms.get(calIdx).getCount() <= calSubIdx) {
				calIdx++;
				calSubIdx = 0;
			}

			if (!expectedAtoms.get(expIdx).getAtom().equals(atoms.get(calIdx).getAtom())) {
				return false;
			}

			expSubIdx++;
			calSubIdx++;
		}

		return true;
	}

	/**
	 * The atom is fixed, while the count changes through addToCount.
	 */
	private final Atom atom;
	private long count;

	public InstructionAtom(Atom atom, long count) {
		this.atom = atom;
		this.count = count;
	}

	public Atom getAtom() {
		return atom;
	}

	public long getCount() {
		return count;
	}

	/**
	 * Adds the specified amount of elements to the current total number of
	 * elements for this atom. Throws if the resulting count is negative.
	 *
	 * @param addition
	 *            - can be negative.
	 */
	public void addToCount(long addition) {
		// A negative sum means either a negative addition took the count below zero or the long
		// wrapped past 2^63 - 1. In both cases count is left unchanged.
		long overflowCheck = count + addition;

		// NOTE: it is assumed that 'addition' must be a valid long number. As
		// such, if adding to count does not produce a negative value that is
		// compliant. Tracing over 2^63 instructions is unrealistic and is
		// assumed to not be used.

		if (overflowCheck < 0) {
			throw new IllegalStateException("Atomic count overflowed - check for overflow before adding.");
		} else {
			count += addition;
		}
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append('(');
		sb.append(atom.toString());
		sb.append(',');
		sb.append(count);
		sb.append(')');
		return sb.toString();
	}

}
