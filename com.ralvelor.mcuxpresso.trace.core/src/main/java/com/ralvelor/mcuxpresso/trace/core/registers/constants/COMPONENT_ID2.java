/*
 * Maps one eight-bit field, bits 0 to 7, of the word at offset 0xFF8 from a component base
 * address.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum COMPONENT_ID2 implements IRegister
{

	PREAMBLE(0, 7),
	;

	public final static int offset = 0xFF8;
	private final int start, end;

	private COMPONENT_ID2(int start, int end)
	{
		this.start = start;
		this.end = end;
	}

	/**
	 * Setting start and end to the same bit makes a field one bit wide.
	 */
	private COMPONENT_ID2(int bit)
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
