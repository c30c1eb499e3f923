/*
 * Holds one constant, ALL, spanning 0 to 31 of the register at offset 0xE00, so a single entry
 * covers every position from 0 through 31.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum ITM_TER implements IRegister {
	ALL(0, 31);
	
	public static final int offset = 0xE00;

	private final int start;
	private final int end;
	
	ITM_TER(int bit) {
		this.start = bit;
		this.end = bit;
	}

	/**
	 * ALL is built with this form; both bounds are stored unchanged.
	 */
	ITM_TER(int start, int end) {
		this.start = start;
		this.end = end;
	}

	@Override
	public int getOffset() {
		return offset;
	}

	@Override
	public int getStart() {
		return start;
	}

	@Override
	public int getEnd() {
		return end;
	} 
}
