/*
 * Describes the single field TRACE_ID as the pair (0, 6) in the register at offset 0x200, returned
 * through the IRegister getters.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum ETMTRACEIDR implements IRegister {
	TRACE_ID(0, 6);
	
	public static final int offset = 0x200;
	private final int start;
	private final int end;

	ETMTRACEIDR(int bit) {
		this.start = bit;
		this.end = bit;
	}

	/**
	 * Stores both bounds exactly as given; nothing checks how start and end relate.
	 */
	ETMTRACEIDR(int start, int end) {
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
