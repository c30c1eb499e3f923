/*
 * Splits the register at offset 0x28 into three fields: bits 0 to 7, bits 8 to 23 and bit 24.
 * Together they cover bits 0 to 24 without overlap, and nothing above bit 24 is named.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum ETMFFRR implements IRegister {
	INCLUDE_EXCLUDE(24),
	MMD_SELECT_BITS(8,23),
	ADDRESS_COMP_SELECT_BITS(0,7)
	;
	
	public static final int offset = 0x28;

	private final int start,end;

	/** Constructor which manages more than one bit */
	private ETMFFRR(int start, int end){
		this.start=start;
		this.end=end;
	}

	/** Constructor which manages only one bit */
	private ETMFFRR(int bit) {
		start = bit;
		end = bit;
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
