/*
 * Supplies the TPIU prescaler field at offset 0x010, through IRegister, to the register accessors.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

/**
 * Asynchronous clock prescaler register of the TPIU: SWO baud rate = trace clock / (PRESCALER + 1).
 */
public enum TPIU_ACPR implements IRegister
{
	/**
	 * Bits 0 through 12. For example, prescaler 47, as a scenario writes it, gives trace clock /
	 * 48.
	 */
	PRESCALER(0, 12);

	public final static int offset = 0x010;

	private final int start, end;

	private TPIU_ACPR(int start, int end)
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
