/*
 * Maps each named selector of the register at offset 0x1F0 to a (start, end) pair, served through
 * the IRegister getters, and adds lookup by declaration order through a cached array.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum ETMTESSEICR implements IRegister{
	START_RESOURCE_SELECT_1(0x0),
	START_RESOURCE_SELECT_2(0x1),
	START_RESOURCE_SELECT_3(0x2),
	START_RESOURCE_SELECT_4(0x3),
	START_RESOURCE_SELECT_5(0x4),
	START_RESOURCE_SELECT_6(0x5),
	START_RESOURCE_SELECT_7(0x6),
	START_RESOURCE_SELECT_8(0x7),
	/**
	 * Stop selectors resume at 0x10 rather than 0x8, so from here on a constant's ordinal no
	 * longer equals its start value.
	 */
	STOP_RESOURCE_SELECT_1(0x10),
	STOP_RESOURCE_SELECT_2(0x11),
	STOP_RESOURCE_SELECT_3(0x12),
	STOP_RESOURCE_SELECT_4(0x13),
	STOP_RESOURCE_SELECT_5(0x14),
	STOP_RESOURCE_SELECT_6(0x15),
	STOP_RESOURCE_SELECT_7(0x16),
	STOP_RESOURCE_SELECT_8(0x17);
	
	public static final int offset = 0x1F0;
	private final int start;
	private final int end;
	/**
	 * values() returns a new array on every call; this one is built once at class load and only
	 * single elements of it leave the class.
	 */
	private static final ETMTESSEICR[] valueCache = ETMTESSEICR.values();

	ETMTESSEICR(int bit) {
		this.start = bit;
		this.end = bit;
	}

	ETMTESSEICR (int start, int end) {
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

	/**
	 * Indexes by ordinal, not by start value: getCached(8) gives STOP_RESOURCE_SELECT_1, whose
	 * start is 0x10, and an idx outside 0 to 15 throws ArrayIndexOutOfBoundsException.
	 */
	public static ETMTESSEICR getCached(int idx)
	{
		return valueCache[idx];
	}
}
