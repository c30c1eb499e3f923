/*
 * Decodes a cancel packet whose header picks one of three layouts, each advancing the offset past
 * the bytes it consumes. Any atoms it carries are appended straight to the state's shared atom
 * list rather than kept on the packet, and no instructions are built.
 */
package com.ralvelor.mcuxpresso.trace.core.data.etmV4;

import com.ralvelor.mcuxpresso.trace.core.constants.Atom;
import com.ralvelor.mcuxpresso.trace.core.data.InstructionAtom;
import com.ralvelor.mcuxpresso.trace.core.data.Packet;
import com.ralvelor.mcuxpresso.trace.core.data.State;

public class CancelPacket extends Packet {

	private boolean mispredictElement;

	CancelFormat format;

	protected CancelPacket(byte[] data, int offset, State state) {
		super(data, offset, state);

		parse();

	}

	private void parse() {
		format = CancelFormat.matchingFormat(data[offset]);
		if (format == null) {
			throw new IllegalStateException("Unknown format cancel packet");
		}
		// No default branch is needed: matchingFormat yields one of the three constants, or parse
		// has already thrown.
		switch (format) {
		case FORMAT_1:
			parseCancelFormat1();
			break;
		case FORMAT_2:
			parseCancelFormat2();
			break;
		case FORMAT_3:
			parseCancelFormat3();
			break;

		}

	}

	private void parseCancelFormat1() {
		this.mispredictElement = ((data[offset] & ((byte) 0x01)) == 1);
		offset++;
		// Steps past every following byte for which continuationBit is true, then past the first
		// byte for which it is false, which ends the field.
		while (PacketParserUtils.continuationBit(data[offset])) {
			offset++;
		}
		offset++;
	}

	private void parseCancelFormat2() {
		// In the low two bits, 1 adds one E, 2 adds two E, 3 adds one N, and 0 adds nothing; 0x36
		// thus adds E twice.
		int atom = data[offset] & ((byte) 0x03);
		switch (atom) {
		case 1:
			this.state.getAtoms().add(new InstructionAtom(Atom.E, 1));
			break;

		case 2:
			this.state.getAtoms().add(new InstructionAtom(Atom.E, 2));
			break;

		case 3:
			this.state.getAtoms().add(new InstructionAtom(Atom.N, 1));
			break;

		}
		offset++;
	}

	private void parseCancelFormat3() {
		int cancelElements;
		int atom = data[offset] & ((byte) 0x01);
		if (atom == 1) {
			this.state.getAtoms().add(new InstructionAtom(Atom.E, 1));
		}
		cancelElements = ((((data[offset] & ((byte) 0x06)) >> 1) + 2));
		offset++;
	}

	protected enum CancelFormat {

		/**
		 * FORMAT_1 covers 0x2E–0x2F, FORMAT_2 covers 0x34–0x37 and FORMAT_3 covers 0x38–0x3F, so
		 * no header matches two formats.
		 */
		FORMAT_1(0x2e, 0xfe), //
		FORMAT_2(0x34, 0xfc), //
		FORMAT_3(0x38, 0xf8);

		private static final CancelFormat[] valuesCaches = CancelFormat.values();

		private int format;
		private int mask;

		CancelFormat(int format, int mask) {
			this.format = format;
			this.mask = mask;
		}

		public boolean matches(byte header) {
			if ((header & mask) == (format & mask)) {
				return true;
			} else {
				return false;
			}
		}

		public static final CancelFormat[] cachedValues() {
			return valuesCaches;
		}

		public static CancelFormat matchingFormat(byte header) {
			for (CancelFormat caf : CancelFormat.cachedValues()) {
				if (caf.matches(header)) {
					return caf;
				}
			}
			return null;
		}

	}

}
