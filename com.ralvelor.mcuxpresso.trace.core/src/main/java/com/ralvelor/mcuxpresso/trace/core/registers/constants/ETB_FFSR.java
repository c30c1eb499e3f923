package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum ETB_FFSR implements IRegister {
	FT_STOPPED(1),
	FL_IN_PROG(0);

	/**
	 * This offset sits four bytes below ETB_FFCR at 0x304. Both fields are single bits, 0 and 1.
	 */
	public final static int offset=0x300;

	private final int start,end;

	/** Constructor which manages more than one bit */
	private ETB_FFSR(int start, int end) {
		this.start=start;
		this.end=end;
	}

	/** Constructor which manages only one bit */
	private ETB_FFSR(int bit) {
		start = bit;
		end = bit;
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
