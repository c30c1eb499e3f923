/*
 * Gives COUNTER as the pair (0, 10) in the register at offset 0x1C; MCM_ETBRL uses the same pair
 * for RELOAD at 0x18.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum MCM_ETBCNT implements IRegister {
	
	COUNTER(0, 10);
	
	public static final int offset = 0x1C;

	private final int start;
	private final int end;
	
	MCM_ETBCNT(int bit) {
		this.start = bit;
		this.end = bit;
	}

	/**
	 * Both bounds are kept as passed, and neither getter alters them.
	 */
	MCM_ETBCNT(int start, int end) {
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
