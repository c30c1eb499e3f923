/*
 * Encodes an ARM-state PC as a branch address packet followed by any exception bytes. The
 * constructor rejects addresses with bits 1:0 set, and getPacket leaves the address bytes to the
 * shared generator.
 */
package com.ralvelor.mcuxpresso.trace.core.data;

import com.ralvelor.mcuxpresso.trace.core.constants.InstructionSet;

import java.util.Arrays;

public class BranchAddressPacketArm extends BranchAddressPacketGenerator {

	public BranchAddressPacketArm(int address, boolean hasException,
			InstructionSet instructionSet, State state,
			BranchAddressException branchAddressException) {
		super(address, hasException, instructionSet, state,
				branchAddressException);

		// check for valid address
		if ((address & 0x3) != 0) {
			throw new IllegalArgumentException(
					"For the ARM instruction set where instructions are always word-aligned, bits [1:0] of instruction addresses must always be zero.");
		}

	}

	@Override
	public byte[] getPacket() {
		// Splits the address into bits 1:0, 7:2, 14:8, 21:15, 28:22 and 31:29. Discard 1 skips the
		// first part, so a full fifth byte is 0, EX, 001 and bits 31:29.
		int[] addressBoundaries = { 1, 7, 14, 21, 28, 31 };
		String instID = "001";
		int discard = 1; // the lowest part holds the always-zero bits [1:0]
		byte[] addressPacket = getPacket(addressBoundaries, instID, discard);

		// now append to the ARM exception information to the packet
		byte[] exceptionPacket = getExceptionBytes();

		byte[] packet = Arrays.copyOf(addressPacket,
				addressPacket.length + exceptionPacket.length);

		System.arraycopy(exceptionPacket, 0, packet, addressPacket.length,
				exceptionPacket.length);

		return packet;
	}

}
