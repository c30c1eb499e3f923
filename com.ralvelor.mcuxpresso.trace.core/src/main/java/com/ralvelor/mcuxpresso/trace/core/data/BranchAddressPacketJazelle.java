/*
 * Encodes a Jazelle-state PC as a branch address packet followed by any exception bytes, with no
 * alignment check.
 */
package com.ralvelor.mcuxpresso.trace.core.data;

import com.ralvelor.mcuxpresso.trace.core.constants.InstructionSet;

import java.util.Arrays;

public class BranchAddressPacketJazelle extends BranchAddressPacketGenerator{

	public BranchAddressPacketJazelle(int address, boolean hasException,
			InstructionSet instructionSet, State state,
			BranchAddressException branchAddressException) {
		super(address, hasException, instructionSet, state, branchAddressException);
	}

	@Override
	public byte[] getPacket() {
		// Parts are bits 5:0, 12:6, 19:13, 26:20 and 31:27 with none discarded, so a full fifth
		// byte is 0, EX, the one-bit id 1 and bits 31:27.
		int[] addressBoundaries = new int[]{ 5,12,19,26,31 };
		String instID = "1";
		int discard = 0; //for jazelle
		byte[] addressPacket = getPacket(addressBoundaries, instID, discard);
		
		//now append to the Jazelle exception information to the packet
		byte[] exceptionPacket = getExceptionBytes();
		
		byte[] packet = Arrays.copyOf(addressPacket, addressPacket.length+exceptionPacket.length);
		
		System.arraycopy(exceptionPacket, 0, packet, addressPacket.length, exceptionPacket.length);
		
		return packet;
	}

}
