/*
 * Gives RELOAD as the pair (0, 10) in the register at offset 0x18, matching COUNTER in MCM_ETBCNT.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum MCM_ETBRL implements IRegister{
	
	RELOAD(0, 10);
	
	public static final int offset = 0x18;

	private final int start;
	private final int end;
	
	/**
	 * The one-value form copies its argument into start and end alike.
	 */
	MCM_ETBRL(int bit) {
		this.start = bit;
		this.end = bit;
	}

	MCM_ETBRL(int start, int end) {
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
