/*
 * An IRegister with only ALL, bits 0 to 7, whose getOffset returns the same static offset for
 * every constant.
 */
package com.ralvelor.mcuxpresso.romtable.registers.constants;

import com.ralvelor.mcuxpresso.romtable.registers.IRegister;

/**
 * Component ID register 3 (preamble byte 0xB1). Offset 0xFFC from the component base.
 */
public enum CIDR3 implements IRegister {
	ALL(0,7);

	private final int start, end;
	public final static int offset = 0xFFC;

	CIDR3(int start, int end) {
		this.start = start;
		this.end = end;
	}

	@Override
	public int getStart() {
		return this.start;
	}

	@Override
	public int getEnd() {
		return this.end;
	}

	@Override
	public int getOffset() {
		return offset;
	}

	@Override
	public int getFieldSize() {
		// Inclusive range: ALL is 8 bits wide.
		return this.end-this.start+1;
	}

}
