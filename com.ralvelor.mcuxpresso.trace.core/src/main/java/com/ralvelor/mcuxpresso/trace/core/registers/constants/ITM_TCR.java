/*
 * Lists nine fields of the register at offset 0xE80 from the highest position down. The
 * single-position entries have start equal to end.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum ITM_TCR implements IRegister{
	
	BUSY(23), 
	/**
	 * TRACE_BUS_ID covers 16 to 22, directly below BUSY at 23. No two entries in this enum share a
	 * position.
	 */
	TRACE_BUS_ID(16, 22),
	GTSFREQ(10, 11),
	TS_PRESCALE(8, 9),
	SWOENA(4),
	TXENA(3),
	SYNCENA(2),
	TSENA(1),
	ITMENA(0);

	public static final int offset = 0xE80;

	private final int start;
	private final int end;
	
	ITM_TCR(int bit) {
		this.start = bit;
		this.end = bit;
	}

	ITM_TCR(int start, int end) {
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
