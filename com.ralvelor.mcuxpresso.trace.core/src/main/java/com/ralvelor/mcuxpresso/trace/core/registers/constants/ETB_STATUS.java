package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

/**
 * Declared in ascending bit order, so each ordinal() equals its bit number only while this order
 * is kept.
 */
public enum ETB_STATUS implements IRegister {
	Full(0),
	Triggered(1),
	AcqComp(2),
	DFEmpty(3)
	;

	public final static int offset = 0x0C;

	private final int start,end;

	/** Constructor which manages more than one bit */
	private ETB_STATUS(int start, int end) {
		this.start=start;
		this.end=end;
	}

	/** Constructor which manages only one bit */
	private ETB_STATUS(int bit) {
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
