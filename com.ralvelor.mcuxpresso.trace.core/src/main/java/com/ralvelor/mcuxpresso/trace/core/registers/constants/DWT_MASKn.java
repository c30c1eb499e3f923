/*
 * Exposes the whole word at offset 0x24, between the DWT_COMPn and DWT_FUNCTIONn words, as one
 * 32-bit field.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum DWT_MASKn implements IRegister
{

	VALUE(0, 31),
	;

	public final static int offset = 0x24;

	private final int start, end;

	private DWT_MASKn(int start, int end)
	{
		this.start = start;
		this.end = end;
	}

	private DWT_MASKn(int bit)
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
