/*
 * Exposes the device type byte as an IRegister with only ALL, bits 0 to 7, so no constant selects
 * either nibble on its own.
 */
package com.ralvelor.mcuxpresso.romtable.registers.constants;

import com.ralvelor.mcuxpresso.romtable.registers.IRegister;

/**
 * Device type register: major type (bits 3:0) and sub type (bits 7:4). Offset 0xFCC from the component base.
 */
public enum DEVTYPE implements IRegister {
	ALL(0,7);

	private final int start, end;
	public final static int offset = 0xFCC;

	DEVTYPE(int start, int end) {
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
		// Inclusive range: 7-0+1 = 8 bits.
		return this.end-this.start+1;
	}

}
