package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum ETMFFLR implements IRegister {
	FIFO_FULL_LEVEL(0,7),
	/**
	 * Overlaps FIFO_FULL_LEVEL and covers the whole word, so it also spans bits 8 to 31 outside
	 * the level field.
	 */
	ALL_BITS(0,31)
	;
	
	public static final int offset = 0x2C;

	private final int start,end;

	/** Constructor which manages more than one bit */
	private ETMFFLR(int start, int end){
		this.start=start;
		this.end=end;
	}

	/** Constructor which manages only one bit */
	private ETMFFLR(int bit) {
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
