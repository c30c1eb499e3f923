package com.ralvelor.mcuxpresso.swo.core.util.disassembly;

import java.util.regex.Pattern;

/**
 * Class to store a disassembled instruction
 */
public class SwvInstruction implements Comparable<SwvInstruction> {
	protected static final int BYTES_IN_HALFWORD = 2;
	protected static final int BYTES_IN_A_WORD = 4;
	/**
	 * Four hex digits followed by six spaces mark a 16-bit instruction.
	 */
	protected static final Pattern MATCH_HALFWORD=Pattern.compile("[\\da-f]{4} {6}");
	long address;
	String machineCode;
	String opCode;
	String arguments;
	String comments;
	boolean is32bit;

	/**
	 * Constructor for SwvInstruction
	 * @param address
	 * @param machineCode
	 * @param opCode
	 * @param arguments
	 * @param comments
	 */
	public SwvInstruction(long address, String machineCode, String opCode, String arguments, String comments) {
		this.address = address;
		this.machineCode = machineCode;
		this.opCode = opCode;
		// Null arguments and comments are stored as empty strings, so the getters and toString
		// never yield null.
		this.arguments=(arguments==null)?"":arguments;
		this.comments=(comments==null)?"":comments;
		// Anything not matching the halfword pattern is treated as 32-bit. machineCode must be
		// non-null, because the matcher throws on null.
		is32bit=!MATCH_HALFWORD.matcher(machineCode).matches();
	}

	/**
	 * @return the address
	 */
	public long getAddress() {
		return address;
	}

	/**
	 * @return the machineCode
	 */
	public String getMachineCode() {
		return machineCode;
	}

	/**
	 * @return the opCode
	 */
	public String getOpCode() {
		return opCode;
	}

	/**
	 * @return the arguments
	 */
	public String getArguments() {
		return arguments;
	}

	/**
	 * @return the comments
	 */
	public String getComments() {
		return comments;
	}

	/**
	 * @return true if a 32-bit instruction
	 */
	public boolean is32bit() {
		return is32bit;
	}

	/**
	 * Convenience method to get distance in bytes to the next instruction
	 */
	public int sizeInBytes() {
		if(is32bit()) {
			return BYTES_IN_A_WORD;
		}
		return BYTES_IN_HALFWORD;
	}

	/* (non-Javadoc)
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	@Override
	public int compareTo(SwvInstruction o) {
		// Instructions are ordered by address alone, so two at the same address compare equal.
		return Long.compare(this.getAddress(), o.getAddress());
	}

	@Override
	public String toString() {
		// The address is zero-padded to eight hex digits, e.g. 0x1a0 prints as 0x000001a0.
		return String.format("0x%08x:\t%s\t%s\t%s\t%s",address,machineCode,opCode,arguments,comments);
	}
}
