/*
 * Names four two-bit fields, bits 0 to 7, of the word at offset 0xFB8. Register adds the first
 * constant's offset to a base address to read or write that word.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum AUTHSTATUS implements IRegister
{

	NON_SECURE_INVASIVE_DEBUG(0, 1),

	NON_SECURE_NON_INVASIVE_DEBUG(2, 3),

	SECURE_INVASIVE_DEBUG(4, 5),

	SECURE_NON_INVASIVE_DEBUG(6, 7),

	;

	public final static int offset = 0xFB8;

	private final int start, end;

	private AUTHSTATUS(int start, int end)
	{
		this.start = start;
		this.end = end;
	}

	/**
	 * With start equal to end, the field is one bit wide, so Register.get returns 0 or 1.
	 */
	private AUTHSTATUS(int bit)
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
