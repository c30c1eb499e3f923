/*
 * Defines WATERMARK as (3, 31), with AUTOHALT and AUTOSTOP at single positions 1 and 0 of the
 * register at offset 0x8.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum MTB_FLOW implements IRegister {
	
	WATERMARK(3, 31),
	/**
	 * These pass equal bounds explicitly to the two-value constructor, which gives the same result
	 * as the one-value form.
	 */
	AUTOHALT(1, 1),
	AUTOSTOP(0, 0);
	
	public static final int offset = 0x8;

	private final int start;
	private final int end;
	
	MTB_FLOW(int bit) {
		this.start = bit;
		this.end = bit;
	}

	MTB_FLOW(int start, int end) {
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
