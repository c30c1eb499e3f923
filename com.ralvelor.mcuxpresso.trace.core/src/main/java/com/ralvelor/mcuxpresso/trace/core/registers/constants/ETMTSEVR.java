/*
 * Carries the same four pairs as ETMTRIGGER, with EVENT (0, 16) covering FUNCTION, RESOURCE_A and
 * RESOURCE_B, but getOffset reports 0x1F8 for every constant.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum ETMTSEVR implements IRegister {
	EVENT(0, 16), 
	FUNCTION(14, 16),
	RESOURCE_A(0, 6),
	RESOURCE_B(7, 13);
	
	public static final int offset = 0x1F8;

	private final int start;
	private final int end;
	
	/**
	 * The one-value form sets start and end to the same number.
	 */
	ETMTSEVR(int bit) {
		this.start = bit;
		this.end = bit;
	}

	ETMTSEVR(int start, int end) {
		this.start = start;
		this.end = end;
	}

	@Override
	public int getOffset()
	{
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
