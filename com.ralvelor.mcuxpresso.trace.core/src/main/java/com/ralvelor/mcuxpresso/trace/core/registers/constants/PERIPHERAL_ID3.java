/*
 * Splits the register at offset 0xFEC into CUSTOMER_MOD (0, 3) and REV_AND (4, 7), two adjacent
 * four-position pairs.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum PERIPHERAL_ID3 implements IRegister{
	CUSTOMER_MOD(0, 3),
	REV_AND(4, 7);
	
	public static final int offset = 0xFEC;
	
	private final int start;
	private final int end;
	
	PERIPHERAL_ID3(int bit) {
		this.start = bit;
		this.end = bit;
	}

	/**
	 * Both constants pass explicit bounds here, and the getters return them as stored.
	 */
	PERIPHERAL_ID3(int start, int end) {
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
