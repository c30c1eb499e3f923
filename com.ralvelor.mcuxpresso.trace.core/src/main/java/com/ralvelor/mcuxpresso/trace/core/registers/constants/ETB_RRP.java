package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum ETB_RRP implements IRegister {
	POINTER(0, 31)
	;

	/**
	 * Shares offset 0x14 with ETMSCR, so the offset alone does not tell these two registers apart.
	 */
	public final static int offset = 0x14;

	private final int start, end;

	/** Constructor which manages more than one bit */
	private ETB_RRP(int start, int end) {
		this.start=start;
		this.end=end;
	}

	/** Constructor which manages only one bit */
	private ETB_RRP(int bit) {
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
