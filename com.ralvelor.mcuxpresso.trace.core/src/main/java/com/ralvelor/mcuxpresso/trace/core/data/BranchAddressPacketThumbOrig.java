package com.ralvelor.mcuxpresso.trace.core.data;

import com.ralvelor.mcuxpresso.trace.core.constants.InstructionSet;

import java.util.Arrays;

/**
 * Branch address packet for the original Thumb/A32 instruction set.
 * <p>
 * Bit [0] of the branch target address must be zero, because the instruction addresses are always halfword-aligned, so
 * this bit is redundant and is not encoded in the packet.
 * <p>
 * The address should be passed directly and not shifted; this class takes care of dropping bit [0].
 *
 */
public class BranchAddressPacketThumbOrig extends BranchAddressPacketGenerator {

	/**
	 * This constructor will initialize the Branch Address packet with a Branch Address Exception data object.
	 *
	 * @param address
	 *            Branch address
	 * @param hasException
	 *            whether the packet carries exception information
	 * @param instructionSet
	 *            instruction set
	 * @param state the state this packet belongs to
	 * @param branchAddressException
	 *            Represents the exception portion of the packet.
	 */
	public BranchAddressPacketThumbOrig( int address, boolean hasException, InstructionSet instructionSet,  State state, BranchAddressException branchAddressException) {
		// The superclass is built before the alignment check, so an odd address is still rejected
		// with IllegalArgumentException, but only after the superclass constructor has run.
		super(address, hasException, instructionSet, state, branchAddressException);

		//Instruction addresses are always halfword-aligned, so bit [0] of the branch target address must be zero.
		//Thus we will throw an exception if it is not!
		if( (address&0b1) != 0 ){
			throw new IllegalArgumentException("For the ARM instruction set where instructions are always halfword-aligned, bit [0] of instruction addresses must always be zero."); // $NON-NLS-1$
		}
	}

	/**
	 * Returns the bytes of the full Branch Address Packet generated using the contents of the members of this class.
	 */
	@Override
	public byte[] getPacket() {
		// These boundaries and the discard of 1 are handed to the shared generator. The address
		// itself is passed in unshifted.
		int[] addressBoundaries = { 0, 6, 13, 20, 27, 31 };
		String instID = "01"; // $NON-NLS-1$
		//Bit [0] of the branch target address is always zero, because instruction addresses are
		//always aligned to a half-word, so it is discarded
		int discard = 1;
		// The discard of 1 drops address bit [0], which the constructor has already checked is
		// zero.
		byte addressPortion[] = getPacket(addressBoundaries, instID, discard);

		//Concatenate address portion with exception portion
		byte exceptionPortion[] = this.getExceptionBytes();
		// The exception bytes follow the address bytes directly. If the exception portion is
		// empty, the result is just the address bytes.
		byte returnValue[] = Arrays.copyOf(addressPortion, addressPortion.length + exceptionPortion.length);
		// Arrays.copyOf zero-pads the tail, and this copy then overwrites that padding with the
		// exception bytes.
		System.arraycopy(exceptionPortion, 0, returnValue, addressPortion.length, exceptionPortion.length);

		return returnValue;
	}

}
