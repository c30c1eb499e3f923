/*
 * Names one register as an IRegister with a single field, ALL, spanning bits 0 to 7 of the word at
 * the shared static offset.
 */
package com.ralvelor.mcuxpresso.romtable.registers.constants;

import com.ralvelor.mcuxpresso.romtable.registers.IRegister;

/**
 * Component ID register 2 (preamble byte 0x05). Offset 0xFF8 from the component base.
 */
public enum CIDR2 implements IRegister {
	ALL(0,7);

	private final int start, end;
	public final static int offset = 0xFF8;

	CIDR2(int start, int end) {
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
		// Both ends count, so 7-0+1 = 8 bits.
		return this.end-this.start+1;
	}

}
