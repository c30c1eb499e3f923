package com.ralvelor.mcuxpresso.trace.core.data;

import com.ralvelor.mcuxpresso.trace.core.constants.InstructionSet;

import java.util.LinkedList;

/**
 * Builds branch address packet bytes for an address, compressed against the state's last address
 * unless the full form is required.
 */
public abstract class BranchAddressPacketGenerator {
	/**
	 * The address
	 */
	protected int address;
	/**
	 * If the branch has an exception
	 */
	protected boolean hasException;
	/**
	 * The instruction set of the branch has
	 */
	protected InstructionSet instructionSet;
	/**
	 * The current state of the trace receive
	 */
	protected State state;

	/**
	 * Information about the exception (if used in the constructor)
	 */
	protected BranchAddressException branchAddressException;

	/**
	 * These strings are joined into binary strings and parsed with radix 2.
	 */
	protected final String Cbit_1 = "1";
	protected final String Cbit_0 = "0";
	
	
	protected String hasExceptionStr;

	public BranchAddressPacketGenerator(int address, boolean hasException,
			InstructionSet instructionSet, State state,
			BranchAddressException branchAddressException) {
		this.address = address;
		this.hasException = hasException;
		this.instructionSet = instructionSet;
		this.state = state;
		this.branchAddressException = branchAddressException;

		// fill in some details that might be useful
		hasExceptionStr = hasException ? "1" : "0";
	}

	/**
	 * Split an address into multiple parts based on the boundaries
	 * 
	 * @param address
	 * @param boundaries
	 * @return
	 */
	protected String[] addressToSubStrings(int address, int[] boundaries) {
		// turn the address into a binary string
		String addressStr = Integer.toBinaryString(address);
		// toBinaryString drops leading zeros, so padding to 32 keeps the substring indices aligned
		// with bit numbers.
		addressStr = padLeftString(addressStr, 32, '0');
		
		//checks
		if(((int)(Long.parseLong(addressStr, 2) & 0xFFFFFFFFL)) != address){
			throw new IllegalStateException("The reconstructed address string does not match the original value - check code!");
		}
		
		String[] result = new String[boundaries.length];
		int oldBoundary = -1;
		for (int i = 0; i < boundaries.length; i++) {
			if(boundaries[i] < oldBoundary){
				throw new IllegalArgumentException("boundaries must be monotonically increasing");
			}
			//remember to reverse the sign 31 since thats the MSB
			result[i] = addressStr.substring(31-boundaries[i], 31-oldBoundary);
			oldBoundary = boundaries[i];
		}
		if(oldBoundary != 31){
			throw new IllegalArgumentException("boundaries must include the end of the address (ie 31)");
		}
		StringBuffer recombined = new StringBuffer();
		for (int i = result.length-1; i >= 0; i--) {
			recombined.append(result[i]);
		}
		if(!addressStr.equals(recombined.toString())){
			throw new IllegalStateException("The reconstructed address string does not match the original - check code!");
		}
		return result;
	}

	/**
	 * Returns the Branch Address packet for the address of this generator
	 * @return the value for the address packet
	 */
	public abstract byte[] getPacket();
	
	protected byte[] getPacket(int[] boundaries, String instructionID, int discard){
		// turn the address into a binary string
		String[] addressParts = addressToSubStrings(address, boundaries);

		// && binds before ||. The full five-byte form is used when an exception must be signalled
		// in base encoding or when the instruction set changes.
		if (hasException && !state.isAlternativeBranchEncoding()
				|| instructionSet != state.getInstructionSet()) { // EX=1 for_realsies && exception encoded
			byte[] packet = new byte[] {
					(byte) (Integer.parseInt(Cbit_1 + addressParts[0+discard] + '1', 2) & 0xFF),
					(byte) (Integer.parseInt(Cbit_1 + addressParts[1+discard], 2) & 0xFF),
					(byte) (Integer.parseInt(Cbit_1 + addressParts[2+discard], 2) & 0xFF),
					(byte) (Integer.parseInt(Cbit_1 + addressParts[3+discard], 2) & 0xFF),
					(byte) (Integer.parseInt(Cbit_0 + hasExceptionStr 
							+ instructionID + addressParts[4+discard], 2) & 0xFF) };

			return packet;
		} else { // inquire how many bytes are needed
			// addressBytesNeeded may decrement entries of boundaries in place; addressParts was
			// split before that.
			int lastByte = addressBytesNeeded(boundaries, discard);// given the last (new)
			byte[] packet = new byte[lastByte + 1];// need for IT2
			int currentByte = 0;

			// now just not all bits may be transmitted in the first byte!
			packet[currentByte] = (byte) (Integer.parseInt((
					(currentByte == lastByte) ? Cbit_0 : Cbit_1)
					+ addressParts[0+discard] + '1', 2) & 0xFF);

			currentByte++;

			// and Cbit = 1 except the last byte where there is exception info
			// too
			// >>Note: we here need to assume that if exceptionThrown, all
			// preceding bytes could not have been sent
			// >>because else we were in this.EX and precondition cannot have
			// held
			// if there are middle bytes to send
			while (currentByte < lastByte && currentByte < 4) {
				packet[currentByte] = (byte) (Integer.parseInt(
						((currentByte == lastByte) ? Cbit_0 : Cbit_1)
								+ addressParts[currentByte+discard], 2) & 0xFF);
				currentByte++;
			}
			// if new value is compressed (no IT2) B[4:0] plus CBit + EX
			// (bit6), B[4:0] with CBit and exception info all in one-byte
			// [1e,CBit,EX,B[4:0])]
			// hope packet[currentByte] is right, since last TX byte is at
			// packet[addrBytesNeeded - 1]
			if (lastByte < 4 && lastByte>0) {
				if (state.isAlternativeBranchEncoding()) {
					packet[currentByte] = (byte) (Integer.parseInt(((currentByte == lastByte) ? Cbit_0
							: Cbit_1) + hasExceptionStr
							+ addressParts[currentByte+discard].substring(1), 2) & 0xFF);
				} else { // or if the new value has a resumption for IT2 sequence [1c,Cbit,B[4:0]
					packet[currentByte] = (byte) (Integer.parseInt(((currentByte == lastByte)? Cbit_0 : Cbit_1)
							+ addressParts[currentByte+discard],2) & 0xFF);
				}
				currentByte++;
			}
			// in case there is an exception packet header needed in addition
			if (lastByte == 4) {
				packet[lastByte] = (byte) (Integer.parseInt(Cbit_0
						+ hasExceptionStr + instructionID
						+ addressParts[4+discard], 2) & 0xFF);
			}
			return packet;
		}

	}

	/**
	 * Determines the number of bytes needed taking into account alignment
	 * 
	 * @param boundaries
	 * @param discard
	 * @return
	 */
	protected int addressBytesNeeded(int[] boundaries, int discard) {

		if (state.isAlternativeBranchEncoding()) {
			// if 3 least significant bits equal
			// then exceptionStr needed so just cut off the lowest 3 bits
			for(int b = 0; b < 3; b++){
				// Lowers the three boundaries below the top one. Example for ARM: 14, 21 and 28
				// become 13, 20 and 27. This changes the caller's array.
				boundaries[boundaries.length - 2 -b]--;
			}
		}
		int lastByte = addressBytesNeededHelper(boundaries, discard);
		
		// Zero means all compared parts match, but in alternative encoding one more byte is still
		// needed to carry EX.
		if (lastByte == 0 && state.isAlternativeBranchEncoding() && hasException){
			lastByte=1; //speciality of PC quality cast we still want to reveal if an exception occurred. Only relevant for CortexM3/M4
		}
		
		return lastByte;
	}

	/**
	 * Determines the number of bytes needed taking into account alignment
	 * @param boundaries
	 * @param discard
	 * @return
	 */
	private int addressBytesNeededHelper(int[] boundaries, int discard) {
		String[] addressParts = addressToSubStrings(address, boundaries);
		String[] oldAddressParts = addressToSubStrings(state.getLastAddress(), boundaries);
		//start from MSB
		int lastByte = 4;
		// Counts down from the top part while old and new agree. Example: ARM 0x1004 after 0x1000
		// differs only in bits 2-7, which gives 0, a single byte.
		while(lastByte > 0 && oldAddressParts[lastByte+discard].equals(addressParts[lastByte+discard])){
			lastByte--;
		}
		return lastByte;
	}
	

	/**
	 * Turns a binary string into a 'fixed length' String[32 bits] example
	 * padLeft("1010", 6, '1') -> "111010"
	 * 
	 * @param binString
	 * @param targetLength
	 * @param padChar
	 * @return Turns a string
	 */
	protected String padLeftString(String binString, int targetLength,
			char padChar) {
	
		// Input at or above the target length is returned unchanged; it is never truncated.
		int diff = targetLength - binString.length();
		if(diff > 0){
			StringBuffer padded = new StringBuffer();
			while(diff-- > 0){
				padded.append(padChar);
			}
			padded.append(binString);
			binString = padded.toString();
			return binString;
		}else{
			return binString;
		}
	}
	
	/**
	 * Makes the exception it's own method since it is shared by all the other methods
	 * @return 1,2 or 3 bytes
	 */
	protected byte[] getExceptionBytes(){
		// These layouts mirror BranchAddressPacket.parseException.
		if(branchAddressException == null){
			return new byte[0]; //not in an exception
		}else{
			LinkedList<Byte> returnList = new LinkedList<Byte>();
			int totalBytes = 0;
			
			//the 1st byte
			byte firstByte = 0;
			byte secondByte = 0;
			byte thirdByte = 0;
			
			//first Byte
			if(branchAddressException.isNS()){
				firstByte = 1;
			}else{
				firstByte = 0;
			}
			firstByte = (byte)( Packet.copyBits(branchAddressException.getExceptionID(), 0, 3, firstByte, 1, 4) & 0xFF);
			firstByte |= (branchAddressException.isCan() ? 0x20 : 0);
			firstByte |= (branchAddressException.isAltISA()? 0x40 : 0);
			returnList.add(firstByte); //there is alway this byte
			totalBytes++;
			
			//second byte
			if(branchAddressException.getExceptionID()>>>4 != 0 ||
					state.inHypervisorMode() != branchAddressException.isHyp()){

				//we need a 2nd byte
				firstByte |= 0x80;
				secondByte = (byte)(Packet.copyBits(branchAddressException.getExceptionID(), 4, 8, secondByte, 0, 4) & 0xFF);
				secondByte |= (branchAddressException.isHyp() ? 0x20 : 0);
				
				//add the new byte
				totalBytes++;
			}

			//third byte
			if(branchAddressException.getResume() > 0){
				//we need a third byte
				if(totalBytes == 2){
					//2nd byte
					secondByte |= 0x80;
				}else{
					//we must have had just 1 byte
					firstByte |= 0x80;
				}
				thirdByte = (byte)(Packet.copyBits(branchAddressException.getResume(), 0, 3, thirdByte, 0, 3) & 0xFF);
				// Bit 6 marks the resume byte for the decoder; it also keeps thirdByte non-zero
				// whenever it is present.
				thirdByte |= 0x40;
				totalBytes++;
			}
			
			//final check
			switch(totalBytes){
			
			case 1:
				return new byte[]{firstByte};
			case 2:
				// With two bytes, a non-zero thirdByte means the resume byte follows the first
				// byte directly.
				if(thirdByte==0){
					//then it's the second byte
					return new byte[]{firstByte, secondByte};
				}else{
					//the 3rd byte is here
					return new byte[]{firstByte, thirdByte};
				}
			case 3:
				//3rd byte is here
				return new byte[]{firstByte, secondByte, thirdByte};
			default:
				throw new IllegalStateException("Must have 1,2 or 3 bytes in the exception info");
			}
		}
	}
	
}
