package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum ETB_RAM_WRITE_POINTER implements IRegister {
	/**
	 * Covers all 32 bits, so the field is the full word at offset 0x18 and needs no masking or
	 * shifting.
	 */
	Pointer(0,31)
	;

	public final static int offset = 0x18;

	private final int start,end;

	/** Constructor which manages more than one bit */
	private ETB_RAM_WRITE_POINTER(int start, int end) {
		this.start=start;
		this.end=end;
	}

	/** Constructor which manages only one bit */
	private ETB_RAM_WRITE_POINTER(int bit) {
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
