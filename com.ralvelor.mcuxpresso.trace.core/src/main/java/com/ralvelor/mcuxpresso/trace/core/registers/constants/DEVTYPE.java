/*
 * Splits the low byte of the word at offset 0xFCC into two four-bit fields, bits 4 to 7 and bits 0
 * to 3.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum DEVTYPE implements IRegister
{

	SUB_TYPE(4, 7),

	MAJOR_TYPE(0, 3),
	;

	public final static int offset = 0xFCC;
	private final int start, end;

	private DEVTYPE(int start, int end)
	{
		this.start = start;
		this.end = end;
	}

	/**
	 * Setting start and end to the same bit makes a field one bit wide.
	 */
	private DEVTYPE(int bit)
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
