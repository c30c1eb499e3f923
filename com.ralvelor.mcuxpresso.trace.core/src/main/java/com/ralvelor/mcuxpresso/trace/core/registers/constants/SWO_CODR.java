/*
 * Supplies the prescaler field of the SWO register at offset 0x010, through IRegister, to the
 * register accessors.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

/**
 * Clock prescaler register of the CoreSight SWO: baud rate = trace clock / (PRESCALER + 1).
 */
public enum SWO_CODR implements IRegister
{
	/**
	 * Bits 0 through 12 allow prescalers up to 8191, a division by at most 8192.
	 */
	PRESCALER(0, 12);

	public final static int offset = 0x010;

	private final int start, end;

	private SWO_CODR(int start, int end)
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
