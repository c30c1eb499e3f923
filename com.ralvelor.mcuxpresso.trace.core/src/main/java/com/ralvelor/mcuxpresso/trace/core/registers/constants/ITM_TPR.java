/*
 * Defines the PRIVMASK field as (0, 3) in the register at offset 0xe40, returned through the
 * IRegister getters.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum ITM_TPR implements IRegister {
	PRIVMASK(0, 3);
	
	public static final int offset = 0xe40;

	private final int start;
	private final int end;
	
	/**
	 * The single-value form stores its argument as both start and end.
	 */
	ITM_TPR(int bit) {
		this.start = bit;
		this.end = bit;
	}

	ITM_TPR(int start, int end) {
		this.start = start;
		this.end = end;
	}

	@Override
	public int getOffset() {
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
