package com.ralvelor.mcuxpresso.swo.core.util.disassembly;

import java.util.regex.Pattern;

/**
 * Marks a chunk of memory as data, rather than a machine instruction
 * @see SwvFunction
 */
public class SwvDataInstruction extends SwvInstruction {
	/**
	 * Matches two hex digits followed by ten spaces, as in "3f" plus ten spaces; such an entry is
	 * one byte long.
	 */
	protected static final Pattern MATCH_BYTE=Pattern.compile("[\\da-f]{2} {10}");
	private final int size;
	private static final int BYTES_IN_A_BYTE = 1;

	/**
	 * Constructor for data instruction
	 * @param address - address where data starts
	 * @param machineCode - machine code string representation
	 * @param opCode - disassembly
	 */
	public SwvDataInstruction(long address, String machineCode, String opCode) {
		super(address,machineCode,opCode,null,null);
		if(MATCH_BYTE.matcher(machineCode).matches()) {
			// byte
			this.size=BYTES_IN_A_BYTE;
		} else if(MATCH_HALFWORD.matcher(machineCode).matches()) {
			// half word
			this.size=BYTES_IN_HALFWORD;
		} else {
			// Anything that matches neither the byte nor the halfword pattern counts as a
			// four-byte word.
			this.size=BYTES_IN_A_WORD;
		}
	}

	@Override
	public int sizeInBytes() {
		return size;
	}

}
