package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum ETB_RAM_DEPTH implements IRegister {
	/**
	 * Spans the whole word. Start and end are inclusive bit indices, so 0 to 31 covers 32 bits.
	 */
	DEPTH(0,31)
	;

	public final static int offset = 0x04;

	private final int start,end;

	/** Constructor which manages more than one bit */
	private ETB_RAM_DEPTH(int start, int end) {
		this.start=start;
		this.end=end;
	}

	/** Constructor which manages only one bit */
	private ETB_RAM_DEPTH(int bit) {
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
