/*
 * Exposes the whole word at offset 0xFC8 as a single field spanning bits 0 to 31.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum DEVID implements IRegister
{

	/** Full register read */
	ALL(0, 31),
	;

	/**
	 * A field spanning bits 0 to 31 has width 32, which takes the full-mask branch in
	 * Register.get.
	 */
	public final static int offset = 0xFC8;
	private final int start, end;

	private DEVID(int start, int end)
	{
		this.start = start;
		this.end = end;
	}

	private DEVID(int bit)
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
