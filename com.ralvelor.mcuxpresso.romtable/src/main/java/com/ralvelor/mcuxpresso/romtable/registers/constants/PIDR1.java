/*
 * Only ALL, bits 0 to 7, is defined, so the part number and JEP106 halves are read together as one
 * 8-bit field.
 */
package com.ralvelor.mcuxpresso.romtable.registers.constants;

import com.ralvelor.mcuxpresso.romtable.registers.IRegister;

/**
 * Peripheral ID register 1: part number bits 11:8 and JEP106 id bits 3:0. Offset 0xFE4 from the component base.
 */
public enum PIDR1 implements IRegister {
	ALL(0,7);

	private final int start, end;
	public final static int offset = 0xFE4;

	PIDR1(int start, int end) {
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
		// Inclusive: 7-0+1 = 8.
		return this.end-this.start+1;
	}

}
