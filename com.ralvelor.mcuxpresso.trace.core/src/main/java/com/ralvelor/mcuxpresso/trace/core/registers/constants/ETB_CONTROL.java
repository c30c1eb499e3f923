/*
 * Maps one field, bit 0, of the word at offset 0x20, so Register.get returns 0 or 1 for it.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum ETB_CONTROL implements IRegister
{

	TraceCaptEn(0),
	;

	public final static int offset = 0x20;

	private final int start, end;

	private ETB_CONTROL(int start, int end)
	{
		this.start = start;
		this.end = end;
	}

	private ETB_CONTROL(int bit)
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
