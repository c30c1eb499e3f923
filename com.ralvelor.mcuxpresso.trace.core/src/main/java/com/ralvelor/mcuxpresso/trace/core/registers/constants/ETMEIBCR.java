/*
 * Gives the register at offset 0x1F4 eight single-bit constants, with SAMPLING_BEHAVIOUR_n at bit
 * n - 1, so the set covers bits 0 to 7.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum ETMEIBCR implements IRegister {
	SAMPLING_BEHAVIOUR_1(0),
	SAMPLING_BEHAVIOUR_2(1),
	SAMPLING_BEHAVIOUR_3(2),
	SAMPLING_BEHAVIOUR_4(3),
	SAMPLING_BEHAVIOUR_5(4),
	SAMPLING_BEHAVIOUR_6(5),
	SAMPLING_BEHAVIOUR_7(6),
	/**
	 * SAMPLING_BEHAVIOUR_8 is the highest bit, 7; bits 8 and above have no constant.
	 */
	SAMPLING_BEHAVIOUR_8(7);
	
	public static final int offset=0x1F4;

	private final int start, end;

	/** Constructor which manages more than one bit */
	private ETMEIBCR(int start, int end) {
		this.start = start;
		this.end = end;
	}

	/** Constructor which manages only one bit */
	private ETMEIBCR(int bit) {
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
