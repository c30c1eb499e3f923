/*
 * Exposes the register at offset 0xFDC as one constant, ALL, spanning 0 to 7 and returned through
 * the IRegister getters.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum PERIPHERAL_ID7 implements IRegister{
	ALL(0, 7);
	
	public static final int offset = 0xFDC;
	
	private final int start;
	private final int end;
	
	/**
	 * The single-value form stores its argument as both start and end.
	 */
	PERIPHERAL_ID7(int bit) {
		this.start = bit;
		this.end = bit;
	}

	PERIPHERAL_ID7(int start, int end) {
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
