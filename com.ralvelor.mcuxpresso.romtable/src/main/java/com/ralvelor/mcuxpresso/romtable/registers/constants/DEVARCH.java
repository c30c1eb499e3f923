/*
 * Field layout for the 32-bit register at offset 0xFBC. ALL spans the whole word, and the other
 * four fields split it as 11 + 1 + 4 + 16 bits.
 */
package com.ralvelor.mcuxpresso.romtable.registers.constants;

import com.ralvelor.mcuxpresso.romtable.registers.IRegister;

public enum DEVARCH implements IRegister {
	
	ALL(0,31),
	ARCHITECT(21,31),
	/**
	 * Uses the one-argument constructor, so start equals end and getFieldSize gives 1.
	 */
	PRESENT(20),
	REVISION(16,19),
	ARCHID(0,15);
		

	private final int start, end;

	DEVARCH(int start, int end) {
		this.start = start;
		this.end = end;
	}
	
	DEVARCH(int bit) {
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
		return this.end-this.start+1;
	}
	
	public final static int offset = 0xFBC;

}
