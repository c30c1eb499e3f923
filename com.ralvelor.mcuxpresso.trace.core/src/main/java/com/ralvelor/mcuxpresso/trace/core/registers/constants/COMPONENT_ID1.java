/*
 * Splits the low byte of the word at offset 0xFF4 into two four-bit fields, bits 4 to 7 and bits 0
 * to 3.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum COMPONENT_ID1 implements IRegister
{

	/**
	 * For a low byte of 0xB1, this field reads 0xB and PREAMBLE reads 0x1.
	 */
	COMPONENT_CLASS(4, 7),

	PREAMBLE(0, 3),
	;

	public final static int offset = 0xFF4;
	private final int start, end;

	private COMPONENT_ID1(int start, int end)
	{
		this.start = start;
		this.end = end;
	}

	private COMPONENT_ID1(int bit)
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
