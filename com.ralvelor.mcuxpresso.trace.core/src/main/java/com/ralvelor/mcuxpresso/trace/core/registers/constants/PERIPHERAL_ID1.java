/*
 * Splits the register at offset 0xFE4 into two adjacent pairs, PART_NUMBER_8_11 at (0, 3) and
 * JEP106_ID_CODE_0_3 at (4, 7).
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum PERIPHERAL_ID1 implements IRegister {
	
	PART_NUMBER_8_11(0, 3),
	JEP106_ID_CODE_0_3(4, 7);
	
	public static final int offset = 0xFE4;
	
	private final int start;
	private final int end;
	
	PERIPHERAL_ID1(int bit) {
		this.start = bit;
		this.end = bit;
	}

	/**
	 * Both constants use this form, which stores start and end without change.
	 */
	PERIPHERAL_ID1(int start, int end) {
		this.start = start;
		this.end = end;
	}

	@Override
	public int getStart() {
		return start;
	}

	@Override
	public int getEnd() {
		return end;
	}

	@Override
	public int getOffset() {
		return offset;
	}
}
