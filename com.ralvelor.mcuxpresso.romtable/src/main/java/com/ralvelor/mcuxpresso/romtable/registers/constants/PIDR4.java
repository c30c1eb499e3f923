/*
 * A single field, ALL, bits 0 to 7; the continuation code and the 4KB count are not split into
 * constants.
 */
package com.ralvelor.mcuxpresso.romtable.registers.constants;

import com.ralvelor.mcuxpresso.romtable.registers.IRegister;

/**
 * Peripheral ID register 4: JEP106 continuation code and the 4KB count. Offset 0xFD0 from the component base.
 */
public enum PIDR4 implements IRegister {
	ALL(0,7);

	private final int start, end;
	public final static int offset = 0xFD0;

	PIDR4(int start, int end) {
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
		// Inclusive range: 8 bits.
		return this.end-this.start+1;
	}

}
