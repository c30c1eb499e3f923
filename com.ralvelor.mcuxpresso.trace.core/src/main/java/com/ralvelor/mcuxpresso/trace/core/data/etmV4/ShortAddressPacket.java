/*
 * Decodes a short address packet. The header byte selects A32 or T32, and that choice is written
 * into the shared State. For T32, one or two payload bytes then overwrite the low bits of the
 * State's last address, which also becomes the PC. determineInstructionSet must run before parse,
 * because parse switches on the chosen set.
 */
package com.ralvelor.mcuxpresso.trace.core.data.etmV4;

import com.ralvelor.mcuxpresso.trace.core.constants.InstructionSet;
import com.ralvelor.mcuxpresso.trace.core.data.Packet;
import com.ralvelor.mcuxpresso.trace.core.data.State;

public class ShortAddressPacket extends Packet {

	ShortAddressFormat addressFormat;
	private InstructionSet instructionSet;

	protected ShortAddressPacket(byte[] bytes, int startPosition, State currentState) {
		super(bytes, startPosition, currentState);
		// starting state must contain the last IS and PC address
		determineInstructionSet();
		parse();
	}

	private void determineInstructionSet() {
		// An unrecognised header yields null here, so any byte other than the two listed formats
		// fails the packet with an exception.
		ShortAddressFormat matchingFormat = ShortAddressFormat.matchingFormat(data[offset]);
		if (matchingFormat == null) {
			throw new IllegalStateException("Instruction set not matched.");
		}

		switch (matchingFormat) {
		case IS0_32B: {
			instructionSet = InstructionSet.A32;
			break;
		}
		case IS1_32B: {
			instructionSet = InstructionSet.T32;
			break;
		}
		default: {
			throw new IllegalStateException("Unhandled instruction set:" + state.getInstructionSet().toString());
		}
		}
		state.setInstructionSet(instructionSet);
	}

	private void parse() {
		offset++;

		int address = state.getLastAddress();

		switch (instructionSet) {
		case T32: {
			address &= 0xffffff00;
			// The first payload byte supplies bits 7:1 and bit 0 is always cleared. For example,
			// last address 0x20001234 with byte 0x35 gives 0x20001200 | 0x6A = 0x2000126A.
			address |= ((data[offset] & 0x7f) << 1);
			if (PacketParserUtils.continuationBit(data[offset])) {
				offset++;
				// The next byte replaces bits 15:8 whole. Bits 31:16 are always kept from the last
				// address.
				address &= 0xffff00ff;
				address |= ((data[offset] & 0xff) << 8);
			}
			state.setLastAddress(address);
			state.setPc(address);
			break;
		}
		case A32:
		default:
			break;
		}
		// Steps past the last byte read. For A32 this passes over one byte without decoding it and
		// leaves the address and PC unchanged.
		offset++;
	}

	protected enum ShortAddressFormat {
		/**
		 * A32 Instruction Set short address - 10010101
		 * *******************************************
		 */
		IS0_32B(149),
		/**
		 * T32 Instruction Set short address - 10010110
		 * *******************************************
		 */
		IS1_32B(150);
		// ----------------------------------------
		static private final ShortAddressFormat[] valuesCaches = values(); // cache the values method
		// ----------------------------------------
		private int addressFormat;

		ShortAddressFormat(int format) {
			this.addressFormat = format;
		}

		static public ShortAddressFormat matchingFormat(byte header) {
			for (ShortAddressFormat caf : valuesCaches) {
				if (caf.matches(header)) {
					return caf;
				}
			}
			return null;
		}

		boolean matches(byte header) {
			// Masking with 0xff compares the header as unsigned, since 149 and 150 are negative
			// when held in a Java byte.
			if (addressFormat == (header & 0xff)) {
				return true;
			} else {
				return false;
			}
		}
	}
}
