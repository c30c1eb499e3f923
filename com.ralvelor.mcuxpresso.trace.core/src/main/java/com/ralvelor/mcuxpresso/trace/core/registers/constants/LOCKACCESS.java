/*
 * Offers two views of the register at offset 0xFB0, ACCESS_32 as (0, 31) and ACCESS_8 as (0, 7),
 * so a caller picks the width by choosing the constant.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum LOCKACCESS implements IRegister {
	
	ACCESS_32(0, 31),
	ACCESS_8(0, 7);
	
	public static final int offset = 0xFB0;

	private final int start;
	private final int end;
	
	LOCKACCESS(int bit) {
		this.start = bit;
		this.end = bit;
	}

	LOCKACCESS(int start, int end) {
		this.start = start;
		this.end = end;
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
