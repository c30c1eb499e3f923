/*
 * Describes a single one-bit field, bit 24, of a register given by absolute address rather than an
 * offset.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum DEMCR implements IRegister
{

	TRCENA(24),
	;

	public final static int address = 0xE000EDFC;

	private final int start, end;

	private DEMCR(int start, int end)
	{
		this.start = start;
		this.end = end;
	}

	private DEMCR(int bit)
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

	/**
	 * Register adds this zero to its base address, so callers pass the full address from
	 * getAddress() as the base.
	 */
	@Override
	public int getOffset()
	{
		return 0;
	}

	public static int getAddress()
	{
		return address;
	}
}
