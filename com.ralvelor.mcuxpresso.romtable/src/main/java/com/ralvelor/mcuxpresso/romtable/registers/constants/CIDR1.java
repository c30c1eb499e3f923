/*
 * Field layout for the register at offset 0xFF4. ALL covers bits 0-7 and overlaps PREAMBLE (0-3)
 * and CLASS (4-7), and every constant returns the shared offset.
 */
package com.ralvelor.mcuxpresso.romtable.registers.constants;

import com.ralvelor.mcuxpresso.romtable.registers.IRegister;

public enum CIDR1 implements IRegister {
	ALL(0,7),
	PREAMBLE(0,3),
	CLASS(4,7);

	private final int start, end;
	public final static int offset = 0xFF4;
	
	CIDR1(int start, int end) {
		this.start = start;
		this.end = end;
	}
	
	CIDR1(int bit) {
		this.start = bit;
		this.end = bit;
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
		// The range is inclusive, so CLASS gives 7 - 4 + 1 = 4.
		return this.end-this.start+1;
	}

}
