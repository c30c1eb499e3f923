/*
 * Splits the register at offset 0xFD0 into FOUR_K_COUNT (4, 7) and JEP106_CONT (0, 3).
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum PERIPHERAL_ID4 implements IRegister {
	/**
	 * The higher pair is declared first, so ordinal 0 is FOUR_K_COUNT even though its start is 4.
	 */
	FOUR_K_COUNT(4, 7),
	JEP106_CONT(0, 3);
	
	public static final int offset = 0xFD0;
	
	private final int start;
	private final int end;
	
	PERIPHERAL_ID4(int bit) {
		this.start = bit;
		this.end = bit;
	}

	PERIPHERAL_ID4(int start, int end) {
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
