/*
 * Encodes an ARM-state branch whose exception is carried as a 3-bit EEE code and a cancel flag
 * inside the fifth address byte. The superclass therefore gets no exception object, and no
 * exception bytes follow.
 */
package com.ralvelor.mcuxpresso.trace.core.data;

import com.ralvelor.mcuxpresso.trace.core.constants.EeeFieldEncoding;
import com.ralvelor.mcuxpresso.trace.core.constants.InstructionSet;

public class BranchAddressPacketArmEEE extends BranchAddressPacketGenerator {

	protected boolean isExceptionCancelling;

	protected EeeFieldEncoding eeeField;

	public BranchAddressPacketArmEEE(int address, boolean hasException,
			InstructionSet instructionSet, State state,
			boolean isExceptionCancelling, EeeFieldEncoding eeeField) {
		super(address, hasException, instructionSet, state, null);

		// check for valid address
		if ((address & 0x3) != 0) {
			throw new IllegalArgumentException(
					"For the ARM instruction set where instructions are always word-aligned, bits [1:0] of instruction addresses must always be zero.");
		}

		this.isExceptionCancelling = isExceptionCancelling;
		this.eeeField = eeeField;
	}

	@Override
	public byte[] getPacket() {
		int[] addBoundaries = { 1, 7, 14, 21, 28, 31 };
		String instID = "001";
		int discard = 1; // the lowest part holds the always-zero bits [1:0]
		byte[] packet = getPacket(addBoundaries, instID, discard);

		// modify the last byte with the exception details
		String isCancellingStr = isExceptionCancelling ? "1" : "0";
		// The code must fit in three bits; a negative type yields 32 binary digits and is rejected
		// below.
		String exceptionIDstr = Integer.toBinaryString(eeeField.getType());
		if (exceptionIDstr.length() < 3) {
			exceptionIDstr = padLeftString(exceptionIDstr, 3, '0');
		}
		if (exceptionIDstr.length() > 3) {
			throw new IllegalStateException(
					"Unexpectedly large exception id - should fit in 3 bits got: "
							+ exceptionIDstr);
		}

		// Builds C=1, the cancel bit, EEE and 000, and keeps bits 31:29 from the low three bits.
		// For example, cancelling with type 5 gives 11101000 (0xE8), which the decoder reads back
		// through the 0xC0 mask and bits 5:3.
		byte header = (byte) (Integer.parseInt(Cbit_1 + isCancellingStr
				+ exceptionIDstr + "000", 2) & 0xFF);
		header |= packet[4] & 0x0007;

		packet[4] = header;

		return packet;
	}

}
