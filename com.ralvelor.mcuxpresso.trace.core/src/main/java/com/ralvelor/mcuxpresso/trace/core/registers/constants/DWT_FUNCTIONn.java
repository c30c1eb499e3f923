/*
 * Lays out the fields of the word at offset 0x28, four bytes after DWT_MASKn, ranging from MATCHED
 * in bit 24 to the four-bit FUNCTION in bits 0 to 3.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum DWT_FUNCTIONn implements IRegister
{

	MATCHED(24),

	DATAVADDR1(16, 19),

	DATAVADDR0(12, 15),

	DATAVSIZE(10, 11),

	LNK1ENA(9),

	DATAVMATCH(8),

	CYCMATCH(7),

	EMITRANGE(5),

	/**
	 * For a value of 0x01000005, this field reads 5 and MATCHED reads 1.
	 */
	FUNCTION(0, 3),
	;

	public final static int offset = 0x28;

	private final int start, end;

	private DWT_FUNCTIONn(int start, int end)
	{
		this.start = start;
		this.end = end;
	}

	private DWT_FUNCTIONn(int bit)
	{
		start = end = bit;
	}

	@Override
	public int getStart()
	{
		return start;
	}

	@Override
	public int getEnd()
	{
		return end;
	}

	@Override
	public int getOffset()
	{
		return offset;
	}
}
