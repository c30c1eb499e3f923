package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum ETB_RAM_WIDTH implements IRegister {
	/**
	 * Six bits, 0 to 5 inclusive, so the field holds values 0 to 63. Higher bits are not covered.
	 */
	Width(0,5)
	;

	public final static int offset = 0x08;

	private final int start,end;

	/** Constructor which manages more than one bit */
	private ETB_RAM_WIDTH(int start, int end) {
		this.start=start;
		this.end=end;
	}

	/** Constructor which manages only one bit */
	private ETB_RAM_WIDTH(int bit) {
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
