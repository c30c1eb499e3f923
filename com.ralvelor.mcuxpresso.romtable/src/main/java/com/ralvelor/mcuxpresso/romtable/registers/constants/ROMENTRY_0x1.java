/*
 * Field layout for a word at offset 0x0, with ADDRESS_OFFSET in bits 12-31, FORMAT in bit 1 and
 * ENTRY_PRESENT in bit 0.
 */
package com.ralvelor.mcuxpresso.romtable.registers.constants;

import com.ralvelor.mcuxpresso.romtable.registers.IRegister;

public enum ROMENTRY_0x1 implements IRegister{
	/**
	 * Register.get returns this field right-aligned, so the raw word 0x00003003 gives 0x3 here, 1
	 * for FORMAT and 1 for ENTRY_PRESENT.
	 */
	ADDRESS_OFFSET(12,31),
	
	FORMAT(1),
	ENTRY_PRESENT(0);
	
	public final static int offset = 0x0;
	
	private final int start, end;
	
	ROMENTRY_0x1(int start, int end){
		this.start = start;
		this.end = end;
	}
	
	ROMENTRY_0x1(int bit){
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
	public int getFieldSize() {
		return this.end-this.start+1;
	}

	@Override
	public int getOffset() {
		return offset;
	}

}
