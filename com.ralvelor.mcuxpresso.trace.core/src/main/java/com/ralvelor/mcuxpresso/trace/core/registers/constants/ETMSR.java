/*
 * Names four single-bit fields of the register at offset 0x10, occupying bits 0 to 3, as enum
 * constants that report that offset and a range whose start equals its end.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum ETMSR implements IRegister {
	TRIGGER(3),
	TRACE_STATUS(2),
	PROGRAMMING_BIT_STATUS(1),
	UNTRACED_OVERFLOW(0);

	public static final int offset=0x10;

	private final int start, end;

	/** Constructor which manages more than one bit */
	private ETMSR(int start, int end) {
		this.start = start;
		this.end = end;
	}

	/** Constructor which manages only one bit */
	private ETMSR(int bit) {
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
