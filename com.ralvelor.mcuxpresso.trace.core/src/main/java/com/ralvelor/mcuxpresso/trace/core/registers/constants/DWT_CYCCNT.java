/*
 * Exposes the whole word at offset 0x04 as one 32-bit field, read with Register.get's full mask.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum DWT_CYCCNT implements IRegister
{

	CYCCNT(0, 31),
	;

	public final static int offset = 0x04;

	private final int start, end;

	private DWT_CYCCNT(int start, int end)
	{
		this.start = start;
		this.end = end;
	}

	private DWT_CYCCNT(int bit)
	{
		start = end = bit;
	}

	@Override
	public int getOffset()
	{
		return offset;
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
}
