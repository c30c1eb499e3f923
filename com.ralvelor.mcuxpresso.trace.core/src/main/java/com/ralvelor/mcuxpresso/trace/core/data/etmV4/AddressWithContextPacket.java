/*
 * Decodes an address-with-context packet from a byte buffer. The constructor runs five parse steps
 * in a fixed order, and each reads from the current offset and moves it forward, so reordering
 * them would misread later fields. The header byte picks the instruction set, which is written to
 * the shared State. A T32 address then updates the state's last address and program counter, and
 * the context byte decides whether four-byte virtual-context and context-ID sections are stepped
 * over.
 */
package com.ralvelor.mcuxpresso.trace.core.data.etmV4;

import com.ralvelor.mcuxpresso.trace.core.constants.InstructionSet;
import com.ralvelor.mcuxpresso.trace.core.data.Packet;
import com.ralvelor.mcuxpresso.trace.core.data.State;

/**
 * Parses the Address with Context packet.
 * Packet contains context ID. In this implementation, the virtual context and context ID sections are skipped.
 */
public class AddressWithContextPacket extends Packet {
	private InstructionSet instructionSet;
	private int address;
	private boolean virtualContextPresent;
	private boolean contextIDSectionPresent;
	AddressFormat addressFormat;

	protected AddressWithContextPacket(byte[] data, int offset, State state) {
		super(data, offset, state);
		determineInstructionSet();
		parseAddress1();
		parseContextInformation();
		parseVirtualContext();
		parseContextID();
	}

	private void determineInstructionSet() {
		// The header must equal one of the four codes exactly, because matches compares all eight
		// bits; any other byte fails here.
		AddressFormat matchingFormat = AddressFormat.matchingFormat(data[offset]);
		if (matchingFormat == null) {
			throw new IllegalStateException("Instruction set not matched.");
		}
		switch (matchingFormat) {
		case IS0_32B:
			this.instructionSet = InstructionSet.A32;
			break;
		case IS1_32B:
			this.instructionSet = InstructionSet.T32;
			break;
		case IS0_64B:
		case IS1_64B:
			break;
		default:
			throw new IllegalStateException("Unhandled instruction set:" + this.state.getInstructionSet().toString());
		}
		state.setInstructionSet(this.instructionSet);
	}

	/**
	 * Starts one byte past the header, and any instruction set other than T32 throws. Afterwards
	 * the offset sits on the context byte.
	 */
	private void parseAddress1() {
		offset++;
		int address;
		switch (this.instructionSet) {
		case T32:
			// The four bytes carry the full address, which replaces the last address.
			// Example: bytes 0x12, 0x34, 0x56, 0x78 give 0x24 | 0x3400 | 0x560000 | 0x78000000 =
			// 0x78563424.
			address = (0x7f & data[offset]) << 1;
			offset++;
			address = address | (0xff & data[offset]) << 8;
			offset++;
			address = address | (0xff & data[offset]) << 16;
			offset++;
			address = address | (0xff & data[offset]) << 24;
			state.setLastAddress(address);
			state.setPc(address);
			this.address = address;
			offset++;
			break;
		default:
			throw new IllegalStateException("Unhandled instruction set: " + state.getInstructionSet().toString());

		}
	}

	private void parseContextInformation() {
		byte contextByte = data[offset];
		// Bit 6 flags virtual context and bit 7 flags a context ID; for example 0xC0 sets both, so
		// eight more bytes are skipped.
		if (((contextByte & ((byte) 0x040)) >> 6) == 0) {
			this.virtualContextPresent = false;

		} else {
			this.virtualContextPresent = true;
		}

		if (((contextByte & ((byte) 0x080)) >> 7) == 0) {
			this.contextIDSectionPresent = false;
		} else {
			this.contextIDSectionPresent = true;
		}
		offset++;
	}

	public int getAddress() {
		return this.address;
	}

	private void parseContextID() {
		if (this.contextIDSectionPresent == false) {
			return;
		}
		offset += 4;

	}

	private void parseVirtualContext() {
		if (this.virtualContextPresent == false) {
			return;
		}
		offset += 4;
	}

	protected enum AddressFormat {

		IS0_32B(0x82), IS1_32B(0x83), IS0_64B(0x85), IS1_64B(0x86);

		private static final AddressFormat[] valuesCaches = AddressFormat.values();

		private int addressFormat;

		AddressFormat(int format) {
			this.addressFormat = format;
		}

		/**
		 * Scans the constants in declaration order and returns null when the byte equals none of
		 * them.
		 */
		public static AddressFormat matchingFormat(byte header) {
			for (AddressFormat caf : valuesCaches) {
				if (caf.matches(header)) {
					return caf;
				}
			}
			return null;
		}

		boolean matches(byte header) {
			if (this.addressFormat == (header & 0xff)) {
				return true;
			} else {
				return false;
			}
		}

	}
}
