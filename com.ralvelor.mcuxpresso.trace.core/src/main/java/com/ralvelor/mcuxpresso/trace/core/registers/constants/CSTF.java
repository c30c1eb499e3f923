/*
 * Defines eight one-bit fields in bits 0 to 7, plus a four-bit HoldTime field in bits 8 to 11, for
 * the word at offset 0 from the base.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum CSTF implements IRegister
{

	EnS0(0),

	EnS1(1),

	EnS2(2),

	EnS3(3),

	EnS4(4),

	EnS5(5),

	EnS6(6),

	EnS07(7),

	HoldTime(8, 11),
	;

	public final static int offset = 0x000;

	private final int start, end;

	private CSTF(int start, int end)
	{
		this.start = start;
		this.end = end;
	}

	/**
	 * One-bit fields have start equal to end, so each reads as 0 or 1.
	 */
	private CSTF(int bit)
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
