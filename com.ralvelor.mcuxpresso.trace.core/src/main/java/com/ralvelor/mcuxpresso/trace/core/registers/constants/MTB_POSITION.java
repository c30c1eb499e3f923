/*
 * Splits the register at offset 0x0 into POINTER (3, 31) and WRAP at position 2.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum MTB_POSITION implements IRegister {
	
	/**
	 * POINTER starts at 3 and WRAP sits at 2, so positions 0 and 1 belong to neither constant.
	 */
	POINTER(3, 31),
	WRAP(2, 2);
	
	public static final int offset = 0x0;

	private final int start;
	private final int end;
	
	MTB_POSITION(int bit) {
		this.start = bit;
		this.end = bit;
	}

	MTB_POSITION(int start, int end) {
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
