package com.ralvelor.mcuxpresso.trace.core.data;

import com.ralvelor.mcuxpresso.trace.core.constants.EeeFieldEncoding;
import com.ralvelor.mcuxpresso.trace.core.constants.InstructionSet;

/**
 * Decodes one branch address packet at offset. The constructor consumes the address bytes and any
 * exception bytes, moves offset past them, and stores the address as the state's last address and
 * PC.
 */
public class BranchAddressPacket extends Packet {

	private InstructionSet instructionSet;
	private boolean exceptionThrown;
	private EeeFieldEncoding eeeException = null;
	private boolean isExceptionCancelling;
	private int address;
	private BranchAddressException baException = null;
	/**
	 * Set when the header decodes as Thumb; parseException changes the set to THUMBEE only if
	 * AltISA is also set.
	 */
	boolean checkforThumbEE = false;

	/**
	 * Branch Address constructor, this is so we don't store branches we don't
	 * care about
	 * 
	 * @param data
	 * @param offset
	 * @param state
	 */
	public BranchAddressPacket(byte[] data, int offset, State state) {
		// Order matters: parseAddress sets exceptionThrown and eeeException, and parseException
		// relies on both.
		super(data, offset, state);
		// check for the header
		checkHeader();

		// decode the address
		parseAddress();
		// and now check for the exception details
		parseException();
	}

	void checkHeader() {
		// make sure the LSB bit is set
		if ((data[offset] & 0x1) == 0) {
			throw new IllegalArgumentException("Not a branch Address header");
		}
	}

	private void parseAddress() {
		int addressOffset = 0; // where in the address we are
		address = 0;
		// offset lengths
		byte working = data[offset]; // first offset is special
		// The first byte carries 6 address bits in bits 1-6; bit 0 is the header marker and bit 7
		// is the continuation bit.
		int addressWidth = 6;
		// this loop gets the lower 32 bits of the address
		address = copyBits(working, 1, 6, address, addressOffset, addressOffset
				+ addressWidth - 1);
		// if there is another byte in the Branch address. That will be in the
		// received value

		int numBytes = 1;
		addressOffset += addressWidth;
		addressWidth = 7; // next size of the offsets
		// A negative byte has bit 7 (C) set, so another byte follows. At most four address bytes
		// are read here before any instruction-set byte.
		while ((numBytes < 4) && (working < 0)) { // C = 1 and not last byte
			working = data[offset + numBytes];
			// With alternative encoding, a final byte (C clear) uses bit 6 as EX, leaving it only
			// 6 address bits.
			if (state.isAlternativeBranchEncoding() && working >= (byte) 0) { // bit6
																				// -->
																				// EX
				exceptionThrown = ((working & 0x40) != 0);
				addressWidth = 6;

				address = copyBits(working, 0, 5, address, addressOffset,
						addressOffset + addressWidth - 1);

			} else {
				address = copyBits(working, 0, 6, address, addressOffset,
						addressOffset + addressWidth - 1);

			}
			addressOffset += addressWidth;
			numBytes++;
		}

		// The last byte read had C clear, so no instruction-set byte follows and the set carries
		// over from the state.
		if (working >= (byte) 0) {
			if (!state.isAlternativeBranchEncoding()) {
				// -->for base branch encoding so far, resumeDiv16 is zero,
				// so op is complete
				// --> Last Byte Received, no need for IT2 Compensation
				exceptionThrown = false;
				instructionSet = state.getInstructionSet();
			} else { // if receivedValue bit6 --> EX
				// the instruction set remains the same
				instructionSet = state.getInstructionSet();
			}
		} else {
			// get the instruction set byte
			working = data[offset + numBytes];
			numBytes++;
			instructionSet = determineInstructionSet(working);
			// no need to check for IT2 compensation here since we are going to
			// another instruction set right here

			// address
			int additionalBits = 5 - numShiftBits();
			// ARM takes 3 more bits, Thumb 4 and Jazelle 5. Example for ARM: 6+7+7+7+3 = 30 bits,
			// and the shift of 2 makes 32.
			address = copyBits(working, 0, additionalBits - 1, address,
					addressOffset, addressOffset + additionalBits - 1);
			addressOffset += additionalBits; // new 16 bits
		}

		// shift addr
		address = address << numShiftBits();
		addressOffset += numShiftBits();

		// update offset
		offset = offset + numBytes;

		// now check to see if we need to fill in from the last PC
		if (addressOffset < 32) { // we only have part of the address
			// The upper bits come from the previous address. Example: a single ARM byte gives 6
			// bits + 2 shift = 8, so bits 8-31 are taken from the last address.
			int oldAddress = state.getLastAddress();
			// copy the old bits in
			address = copyBits(oldAddress, addressOffset, 31, address,
					addressOffset, 31);
		}
		// Later packets are compressed against this value, so it must be stored every time.
		state.setLastAddress(address);
		state.setPc(address);
	}

	/**
	 * Number of bits to aligned to the instruction mode
	 * 
	 * @return
	 */
	private int numShiftBits() {
		if (getInstructionSet() == InstructionSet.ARM) {
			return 2;
		} else if (getInstructionSet() == InstructionSet.JAZELLE) {
			return 0;
		} else if (getInstructionSet() == InstructionSet.THUMB
				|| getInstructionSet() == InstructionSet.THUMBEE) {
			return 1;
		} else {
			throw new IllegalStateException(
					"Unknown instruction set when decoding BranchAddressPacket");
		}
	}
	
	private InstructionSet determineInstructionSet(byte header) {

		// now setup the exception information
		exceptionThrown = ((header & 0x40) == 0x40); // this header is special
													 // and can only happen if EX=1

		byte mask;
		byte test;
		
		// armstate branch
		mask = (byte) ((byte) 0xB8 & 0xFF);
		test = (byte) (header & mask);
		if (test == (byte) 0x08) {
			return InstructionSet.ARM;
		}

		// thumbstate branch
		mask = (byte) ((byte) 0xB0 & 0xFF);
		test = (byte) (header & mask);
		if (test == (byte) 0x10) {
			//it might be thumbee
			checkforThumbEE = true;
			return InstructionSet.THUMB;
		}

		// jazelle
		mask = (byte) ((byte) 0xA0 & 0xFF);
		test = (byte) (header & mask);
		if (test == (byte) 0x20) {
			return InstructionSet.JAZELLE;

		}

		// ARM exception entry removed
		mask = (byte) ((byte) 0xC0 & 0xFF);
		test = (byte) (header & mask);
		// Both exception forms count as exceptions; bit 6 only says whether the entry is
		// cancelling.
		if (test == (byte) 0x80) {
			exceptionThrown = true;
			isExceptionCancelling = false;
			setEeeFieldEncodings(header);
			return InstructionSet.ARM;
		}

		// ARM exception entry with cancellation removed
		mask = (byte) ((byte) 0xC0 & 0xFF);
		test = (byte) (header & mask);
		if (test == (byte) 0xC0) {
			exceptionThrown = true;
			isExceptionCancelling = true;
			setEeeFieldEncodings(header);
			return InstructionSet.ARM;
		}

		// A null result makes numShiftBits throw IllegalStateException in parseAddress.
		return null; // unknown and probably incorrect alignment
	}

	/**
	 * Only for ARM exceptions (in EEE format ??) check to see what the EEE
	 * format is
	 * 
	 * @param header
	 */
	private void setEeeFieldEncodings(byte header) {
		// Bits 5-3 of the header; the & 0x7 drops sign extension from the shift. If no type
		// matches, the field stays null and parseException reads exception bytes instead.
		int eee = (header >> 3) & 0x7;
		for (EeeFieldEncoding efe : EeeFieldEncoding.values()) {
			if (efe.getType() == eee) {
				eeeException = efe;
				return;
			}
		}
		eeeException = null;
	}

	/**
	 * Parse the exception out of the first byte if exception is thrown.
	 * Exceptions in the FIQ format will just have C=0
	 */
	private void parseException() {
		// Exception bytes follow only when EX is set and no EEE encoding was found.
		if(exceptionThrown && this.eeeException == null){
			// we are exception and NOT in FIQ format
			int exception = 0;
			boolean NS;
			boolean hyp = false;
			boolean can;
			boolean AltISA;
			int resume = 0;
			
			
			// First byte: bit 0 NS, bits 1-4 low exception bits, bit 5 can, bit 6 AltISA, bit 7
			// continuation.
			byte working = data[offset++]; // get the first byte
			NS = (working&0x1) != 0;
			exception = copyBits(working, 1, 4, exception, 0, 3);
			can = (working&0x20) != 0;
			AltISA = (working&0x40) != 0;
		
			//thumb ee if it's right
			if (checkforThumbEE && AltISA) {
				instructionSet = InstructionSet.THUMBEE;
			}
			if (working < 0) {
				working = data[offset++]; // get the next byte
				// Bit 6 clear marks the second exception byte (exception bits 4-8 and hyp). Bit 6
				// set marks a resume byte, which may come straight after the first byte.
				if ((working & 0x40) == 0) {
					exception = copyBits(working, 0, 4, exception, 4, 8);
					hyp = ((working & 0x20) != 0);
					if (working < 0) {
						working = data[offset++]; // get the next byte
					}
				}
				// working is now either a second byte with bit 6 set or the byte that follows the
				// second byte.
				if ((working & 0x40) != 0) {
					resume = copyBits(working, 0, 3, resume, 0, 3);
				}
			}
			baException = new BranchAddressException(exception, NS, can, AltISA, hyp, resume);
		}
	}


	/**
	 * 
	 * @return the offset into the program memory
	 */
	public int getAddress() {
		return address;
	}

	/**
	 * 
	 * @return true if this branch has an exception
	 */
	public boolean hasException() {
		return exceptionThrown;
	}

	/**
	 * Only really valid when this branch has an exception.
	 * 
	 * @return the EEE Field Encoding details: null if not in FIQ
	 *         mode or is not an ARM exception.
	 */
	public EeeFieldEncoding getEEEfield() {
		return eeeException;
	}

	/**
	 * From the 6.3 assumption list: When ambiguous (JAZELLE VS ARM) it's safe
	 * to assume the instruction rather than guess.
	 * 
	 * @return instruction set
	 */
	public InstructionSet getInstructionSet() {
		return instructionSet;
	}

	/**
	 * Burden's too high to have AltISA show up in last places I think this
	 * should be stored here.
	 * 
	 * @return the exception and details of the exception that happened
	 */
	public BranchAddressException getException() {
		return baException;
	}

	/**
	 * 
	 * @return true if the current instruction should be cancelled
	 */
	public boolean isExceptionCancelling() {
		return isExceptionCancelling;
	}

	@Override
	/**
	 * @return the object as a string
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(super.toString());
		sb.append(", address=0x");
		sb.append(String.format("%x", address));
		if (hasException()) {
			if (getEEEfield() != null) {
				sb.append(", has exception (EEE format): ");
				sb.append(getEEEfield().toString());
			} else {
				sb.append(", has exception (ARMv7-M format): ");
				sb.append(baException.toString());
			}
		}
		return sb.toString();
	}

	/**
	 * Generate a Branch Address packet value from a PC value
	 * 
	 * @param address the PC value to be encoded
	 * @param state the state of the trace
	 * @return the raw values for the Address packet
	 */
	public static byte[] compressAddress(int address, State state) {
		BranchAddressPacketGenerator branchPacket;

		// The generator follows the state's own instruction set, so no set change is encoded and
		// no exception details are passed.
		switch (state.getInstructionSet()) {
		case ARM:
			branchPacket = new BranchAddressPacketArm(address, false,
					state.getInstructionSet(), state, null);
			break;
		case THUMB:
		case THUMBEE:
			branchPacket = new BranchAddressPacketThumbOrig(address, false,
					state.getInstructionSet(), state, null);
			break;
		case JAZELLE:
			branchPacket = new BranchAddressPacketJazelle(address, false,
					state.getInstructionSet(), state, null);
			break;
		default:
			throw new IllegalStateException("Unhandled instruction set:"
					+ state.getInstructionSet().toString());
		}
		return branchPacket.getPacket();
	}
}
