/*
 * Maps NUMCOMP to (28, 31) and places ACOMP1 and ACOMP0 at single positions 1 and 0 in the
 * register at offset 0x200.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum MTBDWT_TBCTRL implements IRegister{
	
	/**
	 * Declared from the top position down, so ordinal 0 is NUMCOMP rather than the lowest field.
	 */
	NUMCOMP(28, 31), 
	ACOMP1(1),
	ACOMP0(0);
	
	public static final int offset = 0x200;

	private final int start;
	private final int end;
	
	MTBDWT_TBCTRL(int bit) {
		this.start = bit;
		this.end = bit;
	}

	MTBDWT_TBCTRL(int start, int end) {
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
