/*
 * Names three single-position fields of the register at offset 0xFB4.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum LOCKSTATUS implements IRegister{
	/**
	 * The constants are declared out of numeric order: LOCKED has ordinal 2 but start 1, so
	 * ordinal() cannot stand in for the position.
	 */
	EXISTS(0),
	EIGHT_BIT_IMPLEMENTATION(2),
	LOCKED(1);
	
	public static final int offset = 0xFB4;
	
	private final int start;
	private final int end;
	
	LOCKSTATUS(int bit) {
		this.start = bit;
		this.end = bit;
	}

	LOCKSTATUS(int start, int end) {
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
