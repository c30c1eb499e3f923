package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum ETB_RRD implements IRegister {
	DATA(0, 31)
	;

	/**
	 * Shares offset 0x10 with ETMSR, so the offset alone does not tell these two registers apart.
	 */
	public final static int offset = 0x10;

	private final int start, end;

	/** Constructor which manages more than one bit */
	private ETB_RRD(int start, int end) {
		this.start=start;
		this.end=end;
	}

	/** Constructor which manages only one bit */
	private ETB_RRD(int bit) {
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
