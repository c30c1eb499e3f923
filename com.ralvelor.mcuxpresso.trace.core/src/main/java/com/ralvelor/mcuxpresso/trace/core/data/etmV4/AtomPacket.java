/*
 * Turns one atom header byte into a list of E and N atoms, then into instructions. The header is
 * matched against mask/value pairs in declaration order, and each format decodes its own bits. The
 * resulting atoms are appended to the atom list held by the shared State before the offset steps
 * past the single byte. makeInstructions then asks the state's instruction factory for one
 * instruction per atom repetition, in list order, and toString reports the consumed bytes, atoms
 * and resulting program counters.
 */
package com.ralvelor.mcuxpresso.trace.core.data.etmV4;

import com.ralvelor.mcuxpresso.trace.core.constants.Atom;
import com.ralvelor.mcuxpresso.trace.core.data.Instruction;
import com.ralvelor.mcuxpresso.trace.core.data.InstructionAtom;
import com.ralvelor.mcuxpresso.trace.core.data.InstructionFactory;
import com.ralvelor.mcuxpresso.trace.core.data.Packet;
import com.ralvelor.mcuxpresso.trace.core.data.State;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Parses the ATOM packet. ATOM packet describes the program flow. It tells which instructions were executed and which not. Single ATOM can have multiple instructions
 * in it.
 */
public class AtomPacket extends Packet {
	/**
	 * Holds this packet's atoms only, in decoding order; the state's list receives the same
	 * objects and accumulates them across packets.
	 */
	private List<InstructionAtom> atoms;
	AtomFormat format;

	protected AtomPacket(byte[] data, int offset, State state) {
		super(data, offset, state);
		this.atoms = new LinkedList<>();
		parse();
		makeInstructions();

	}

	/**
	 * An atom with count 3 produces three factory calls with the same atom kind, and the factory
	 * is given both the state and this packet. With no factory, instructions is not assigned here
	 * and toString prints no PCs.
	 */
	protected void makeInstructions() {
		InstructionFactory instructionFactory = this.state.getInstructionFactory();
		if (instructionFactory == null) {
			return;
		}
		this.instructions = new ArrayList<>();
		for (InstructionAtom atom : this.atoms) {
			int aCount = 0;
			while (aCount < atom.getCount()) {
				Instruction ins = instructionFactory.getInstruction(atom.getAtom(), this.state, this);
				if (ins == null) {
					// We stop making instructions, but atoms are already recorded.
					return;
				} else {
					this.instructions.add(ins);
				}
				aCount++;
			}
		}
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(this.getClass().getSimpleName());
		sb.append(" Bytes: ");
		// Prints each byte in hex with no padding or separator, so 0x05 appears as a single digit.
		for (int i = this.initialOffset; i < this.offset; i++) {
			sb.append(String.format("%x", this.data[i]));
		}
		sb.append(", atoms: ");
		sb.append(atoms.toString());
		if (this.instructions == null || this.instructions.isEmpty()) {
			return sb.toString();
		}

		sb.append(", pc: ");
		for (Instruction i : this.instructions) {
			sb.append(String.format("%08x", i.getPC()));
			sb.append(", ");
		}
		return sb.toString();
	}

	private void parse() {
		// Matching is first-hit in enum order, so overlapping masks decide which format wins.
		format = AtomFormat.matchingFormat(data[offset]);
		if (format == null) {
			throw new IllegalStateException("Unknown format atom packet");
		}

		switch (format) {
		case FORMAT_1:
			// Format 1 (0xF6 or 0xF7) carries one atom in bit 0: set gives E, clear gives N.
			if ((data[offset] & ((byte) 0x01)) == 1) {
				atoms.add(new InstructionAtom(Atom.E, 1));
			} else {
				atoms.add(new InstructionAtom(Atom.N, 1));
			}
			break;

		case FORMAT_2:
			// Bit 0 is recorded before bit 1, so 0xDA (bits 1,0 = 10) yields N then E.
			if ((data[offset] & ((byte) 0x01)) == 1) {
				atoms.add(new InstructionAtom(Atom.E, 1));
			} else {
				atoms.add(new InstructionAtom(Atom.N, 1));
			}

			if (((data[offset] & ((byte) 0x02)) >> 1) == 1) {
				atoms.add(new InstructionAtom(Atom.E, 1));
			} else {
				atoms.add(new InstructionAtom(Atom.N, 1));
			}
			break;
		case FORMAT_3:
			// Three atoms come from bits 0, 1 and 2 in that order; 0xFD (bits 101) gives E, N, E.
			if ((data[offset] & ((byte) 0x01)) == 1) {
				atoms.add(new InstructionAtom(Atom.E, 1));
			} else {
				atoms.add(new InstructionAtom(Atom.N, 1));
			}

			if (((data[offset] & ((byte) 0x02)) >> 1) == 1) {
				atoms.add(new InstructionAtom(Atom.E, 1));
			} else {
				atoms.add(new InstructionAtom(Atom.N, 1));
			}

			if (((data[offset] & ((byte) 0x04)) >> 2) == 1) {
				atoms.add(new InstructionAtom(Atom.E, 1));
			} else {
				atoms.add(new InstructionAtom(Atom.N, 1));
			}
			break;
		case FORMAT_4:
			// Bits 1 and 0 select one of four fixed patterns: 0xDD (bits 01) gives four N, and
			// 0xDC gives N followed by three E.
			if ((((data[offset] & ((byte) 0x02)) >> 1) == 0) && ((data[offset] & ((byte) 0x01)) == 0)) {
				atoms.add(new InstructionAtom(Atom.N, 1));
				atoms.add(new InstructionAtom(Atom.E, 3));
			} else if ((((data[offset] & ((byte) 0x02)) >> 1) == 0) && ((data[offset] & ((byte) 0x01)) == 1)) {
				atoms.add(new InstructionAtom(Atom.N, 4));
			} else if ((((data[offset] & ((byte) 0x02)) >> 1) == 1) && ((data[offset] & ((byte) 0x01)) == 0)) {
				atoms.add(new InstructionAtom(Atom.N, 1));
				atoms.add(new InstructionAtom(Atom.E, 1));
				atoms.add(new InstructionAtom(Atom.N, 1));
				atoms.add(new InstructionAtom(Atom.E, 1));
			} else if ((((data[offset] & ((byte) 0x02)) >> 1) == 1) && ((data[offset] & ((byte) 0x01)) == 1)) {
				atoms.add(new InstructionAtom(Atom.E, 1));
				atoms.add(new InstructionAtom(Atom.N, 1));
				atoms.add(new InstructionAtom(Atom.E, 1));
				atoms.add(new InstructionAtom(Atom.N, 1));
			}

			break;

		case FORMAT_5_1:
		case FORMAT_5_2:
		case FORMAT_5_3:
		case FORMAT_5_4:
			// Bit 5 together with bits 1 and 0 selects a pattern. Any combination not listed adds
			// no atom.
			if ((((data[offset] & ((byte) 0x020)) >> 5) == 1) && (((data[offset] & ((byte) 0x02)) >> 1) == 0)
					&& ((data[offset] & ((byte) 0x01)) == 1)) {
				atoms.add(new InstructionAtom(Atom.N, 1));
				atoms.add(new InstructionAtom(Atom.E, 4));
			} else if ((((data[offset] & ((byte) 0x020)) >> 5) == 0) && (((data[offset] & ((byte) 0x02)) >> 1) == 0)
					&& ((data[offset] & ((byte) 0x01)) == 1)) {
				atoms.add(new InstructionAtom(Atom.N, 5));
			}

			else if ((((data[offset] & ((byte) 0x020)) >> 5) == 0) && (((data[offset] & ((byte) 0x02)) >> 1) == 1)
					&& ((data[offset] & ((byte) 0x01)) == 0)) {
				atoms.add(new InstructionAtom(Atom.N, 1));
				atoms.add(new InstructionAtom(Atom.E, 1));
				atoms.add(new InstructionAtom(Atom.N, 1));
				atoms.add(new InstructionAtom(Atom.E, 1));
				atoms.add(new InstructionAtom(Atom.N, 1));
			}

			else if ((((data[offset] & ((byte) 0x020)) >> 5) == 0) && (((data[offset] & ((byte) 0x02)) >> 1) == 1)
					&& ((data[offset] & ((byte) 0x01)) == 1)) {
				atoms.add(new InstructionAtom(Atom.E, 1));
				atoms.add(new InstructionAtom(Atom.N, 1));
				atoms.add(new InstructionAtom(Atom.E, 1));
				atoms.add(new InstructionAtom(Atom.N, 1));
				atoms.add(new InstructionAtom(Atom.E, 1));
			}
			break;

		case FORMAT_6_1:
		case FORMAT_6_2:
		case FORMAT_6_3:
		case FORMAT_6_4:
		case FORMAT_6_5:
		case FORMAT_6_6:
		case FORMAT_6_7:
		case FORMAT_6_8:
		case FORMAT_6_9:
		case FORMAT_6_10:
		case FORMAT_6_11:
		case FORMAT_6_12:

			// The low five bits plus three give the count of leading E atoms, followed by one more
			// atom from bit 5. For example, 0xE2 gives 2+3 = 5 E then N, 0xC2 gives 5 E then E,
			// and headers 0xD0–0xD4 or 0xF0–0xF4 start at 19.
			int count = (data[offset] & ((byte) 0x1f)) + 3;
			atoms.add(new InstructionAtom(Atom.E, count));
			if (((data[offset] & ((byte) 0x020)) >> 5) == 1) {
				atoms.add(new InstructionAtom(Atom.N, 1));
			} else {
				atoms.add(new InstructionAtom(Atom.E, 1));
			}
			break;

		default:
			throw new IllegalStateException("Unhandled format for Atom Packet");
		}
		// Consumes the one header byte. Atoms reach the state only after decoding succeeds, so an
		// unknown header leaves the state's list untouched.
		offset++;
		this.state.getAtoms().addAll(this.atoms);
	}

	/**
	 * Entries overlap, so order decides: FORMAT_2 (0xD8–0xDB) comes before FORMAT_4, leaving
	 * FORMAT_4 only 0xDC–0xDF. Every header from 0xC0 to 0xFF finds a match, while lower bytes
	 * return null.
	 */
	protected enum AtomFormat {

		FORMAT_1(0xf6, 0xfe), //
		FORMAT_2(0xd8, 0xfc), //
		FORMAT_3(0xf8, 0xf8), //
		FORMAT_4(0xdc, 0xf8), //
		FORMAT_5_1(0xf5, 0xff), //
		FORMAT_5_2(0xd5, 0xff), //
		FORMAT_5_3(0xd6, 0xff), //
		FORMAT_5_4(0xd7, 0xff), //
		FORMAT_6_1(0xd0, 0xff), //
		FORMAT_6_2(0xd1, 0xff), //
		FORMAT_6_3(0xd2, 0xff), //
		FORMAT_6_4(0xd3, 0xff), //
		FORMAT_6_5(0xd4, 0xff), //
		FORMAT_6_6(0xf0, 0xff), //
		FORMAT_6_7(0xf1, 0xff), //
		FORMAT_6_8(0xf2, 0xff), //
		FORMAT_6_9(0xf3, 0xff), //
		FORMAT_6_10(0xf4, 0xff), //
		FORMAT_6_11(0xc0, 0xf0), //
		FORMAT_6_12(0xe0, 0xf0);

		private static final AtomFormat[] valuesCaches = AtomFormat.values();

		private int format;
		private int mask;

		AtomFormat(int format, int mask) {
			this.format = format;
			this.mask = mask;
		}

		/**
		 * Compares only the bits kept by mask, so FORMAT_1 (0xF6, mask 0xFE) accepts 0xF6 and
		 * 0xF7.
		 */
		public boolean matches(byte header) {
			if ((header & mask) == (format & mask)) {
				return true;
			} else {
				return false;
			}
		}

		public static final AtomFormat[] cachedValues() {
			return valuesCaches;
		}

		public static AtomFormat matchingFormat(byte header) {
			for (AtomFormat atomF : AtomFormat.cachedValues()) {
				if (atomF.matches(header)) {
					return atomF;
				}
			}
			return null;
		}

	}
}
