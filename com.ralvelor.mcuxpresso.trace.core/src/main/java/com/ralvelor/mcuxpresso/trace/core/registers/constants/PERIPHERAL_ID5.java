/*
 * Exposes the register at offset 0xFD4 as one constant, ALL, spanning 0 through 7; PERIPHERAL_ID6
 * and PERIPHERAL_ID7 repeat this at 0xFD8 and 0xFDC.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum PERIPHERAL_ID5 implements IRegister{
	ALL(0, 7);
	
	public static final int offset = 0xFD4;
	
	private final int start;
	private final int end;
	
	PERIPHERAL_ID5(int bit) {
		this.start = bit;
		this.end = bit;
	}

	/**
	 * ALL is built with this form.
	 */
	PERIPHERAL_ID5(int start, int end) {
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
