/*
 * Exposes the register at offset 0xFD8 as a single constant, ALL, with start 0 and end 7.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum PERIPHERAL_ID6 implements IRegister {
	ALL(0, 7);
	
	public static final int offset = 0xFD8;
	
	private final int start;
	private final int end;
	
	PERIPHERAL_ID6(int bit) {
		this.start = bit;
		this.end = bit;
	}

	/**
	 * Stores the pair unchanged; getOffset returns 0xFD8 whichever constant is asked.
	 */
	PERIPHERAL_ID6(int start, int end) {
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
