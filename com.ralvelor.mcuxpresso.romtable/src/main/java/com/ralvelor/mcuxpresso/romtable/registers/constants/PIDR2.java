/*
 * Three views of one word share the static offset: ALL is bits 0 to 7, DESCRIPTION_1 bits 0 to 2
 * and REVISION bits 4 to 7. Bit 3 has no constant of its own.
 */
package com.ralvelor.mcuxpresso.romtable.registers.constants;

import com.ralvelor.mcuxpresso.romtable.registers.IRegister;

/**
 * Peripheral ID register 2: JEP106 id bits 6:4 (DESCRIPTION_1), the JEDEC bit and the revision. Offset 0xFE8 from the component base.
 */
public enum PIDR2 implements IRegister {
	ALL(0,7),
	DESCRIPTION_1(0,2),
	REVISION(4,7);

	private final int start, end;
	public final static int offset = 0xFE8;

	PIDR2(int start, int end) {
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
		// Inclusive: DESCRIPTION_1 is 3 bits, REVISION 4 and ALL 8; e.g. bits 7:4 of 0x2B are 2.
		return this.end-this.start+1;
	}

}
