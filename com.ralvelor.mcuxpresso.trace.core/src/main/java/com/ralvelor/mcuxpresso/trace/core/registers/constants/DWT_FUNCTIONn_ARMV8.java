package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

/**
 * This uses offset 0x28, the same as DWT_FUNCTIONn, but a different field layout. ID is five bits,
 * 27..31.
 */
public enum DWT_FUNCTIONn_ARMV8 implements IRegister
{

	ID(27, 31),

	/** read as 1 when the data value matched in the COMPARATOR and 0 when the instruction address matched the COMPARATOR */
	MATCHED(24),

	DATAVSIZE(10, 11),

	ACTION(4, 5),

	MATCH(0, 3),
	;

	public final static int offset = 0x28;

	private final int start, end;

	private DWT_FUNCTIONn_ARMV8(int start, int end)
	{
		this.start = start;
		this.end = end;
	}

	private DWT_FUNCTIONn_ARMV8(int bit)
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
