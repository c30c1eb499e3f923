/*
 * Holds one constant, BASE, covering 0 through 31 in the register at offset 0xC, so this entry
 * spans every position.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum MTB_BASE implements IRegister{
	
	BASE(0, 31);
	
	public static final int offset = 0xC;

	private final int start;
	private final int end;
	
	MTB_BASE(int bit) {
		this.start = bit;
		this.end = bit;
	}

	/**
	 * BASE uses this form, and the getters return start and end unchanged.
	 */
	MTB_BASE(int start, int end) {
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
