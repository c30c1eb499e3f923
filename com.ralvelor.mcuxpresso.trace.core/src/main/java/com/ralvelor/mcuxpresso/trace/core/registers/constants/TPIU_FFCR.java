/*
 * Supplies the TPIU formatter and flush control register at offset 0x304 as a single field,
 * through IRegister.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

/**
 * Formatter and flush control register of the TPIU, written as one word (bit 1 continuous formatting, bit 8 TrigIn).
 */
public enum TPIU_FFCR implements IRegister
{
	/**
	 * Spans bits 0 through 31, so setting it writes the whole word, such as 0x100 for bit 8 alone.
	 */
	TRACE_FORMAT(0, 31);

	public final static int offset = 0x304;

	private final int start, end;

	private TPIU_FFCR(int start, int end)
	{
		this.start = start;
		this.end = end;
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
