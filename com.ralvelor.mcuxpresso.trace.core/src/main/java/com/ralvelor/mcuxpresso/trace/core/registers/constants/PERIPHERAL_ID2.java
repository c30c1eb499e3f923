/*
 * Divides the register at offset 0xFE8 into JEP106_ID_4_6 (0, 2), JEP_USED at 3 and REVISION (4,
 * 7), which together cover 0 through 7 with no overlap.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum PERIPHERAL_ID2 implements IRegister {
	JEP106_ID_4_6(0, 2),
	JEP_USED(3),
	REVISION(4, 7);
	
	public static final int offset = 0xFE8;
	
	private final int start;
	private final int end;
	
	/**
	 * JEP_USED is the only constant built here, with start and end both 3.
	 */
	PERIPHERAL_ID2(int bit) {
		this.start = bit;
		this.end = bit;
	}

	PERIPHERAL_ID2(int start, int end) {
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
