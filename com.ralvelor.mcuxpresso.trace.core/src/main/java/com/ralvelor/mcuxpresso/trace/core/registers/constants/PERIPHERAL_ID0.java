/*
 * Describes the single constant PART_NUMBER_07 as (0, 7) in the register at offset 0xFE0, returned
 * through the IRegister getters.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum PERIPHERAL_ID0 implements IRegister{
	
	PART_NUMBER_07(0, 7);
	
	public static final int offset = 0xFE0;
	
	private final int start;
	private final int end;
	
	/**
	 * The one-value form sets start and end equal; PART_NUMBER_07 instead passes both bounds.
	 */
	PERIPHERAL_ID0(int bit) {
		this.start = bit;
		this.end = bit;
	}

	PERIPHERAL_ID0(int start, int end) {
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
