/*
 * Names four (start, end) pairs of the register at offset 0x08 and returns them through the
 * IRegister getters; EVENT spans 0 to 16 and each of the other three pairs lies inside that span.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum ETMTRIGGER implements IRegister {
	
	EVENT(0, 16), 
	FUNCTION(14, 16),
	RESOURCE_A(0, 6),
	RESOURCE_B(7, 13);
	
	public static final int offset = 0x08;

	private final int start;
	private final int end;
	
	ETMTRIGGER(int bit) {
		this.start = bit;
		this.end = bit;
	}

	ETMTRIGGER(int start, int end) {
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
