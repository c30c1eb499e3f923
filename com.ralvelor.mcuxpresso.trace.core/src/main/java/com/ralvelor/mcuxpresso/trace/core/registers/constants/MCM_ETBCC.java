/*
 * Describes five fields of the register at offset 0x14. Four of them are single positions, and
 * RSPT is the pair (1, 2).
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum MCM_ETBCC implements IRegister {
	
	CNTEN(0), 
	RSPT(1,2),
	RLRQ(3), 
	ETDIS(4), 
	ITDIS(5);
	
	public static final int offset = 0x14;

	private final int start;
	private final int end;
	
	/**
	 * Across the constants, positions run from 0 through 5 without gaps or overlap.
	 */
	MCM_ETBCC(int bit) {
		this.start = bit;
		this.end = bit;
	}

	MCM_ETBCC(int start, int end) {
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
