/*
 * Exposes one constant, INTEGRATION_MODE, whose start and end are both 0 in the register at offset
 * 0xF00.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum ITCTRL implements IRegister {
	INTEGRATION_MODE(0);
	
	public static final int offset = 0xF00;

	private final int start;
	private final int end;
	
	/**
	 * Copies the value into both bounds, so callers see a span whose start equals its end.
	 */
	ITCTRL(int bit) {
		this.start = bit;
		this.end = bit;
	}

	ITCTRL(int start, int end) {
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
