/*
 * Supplies the TPIU protocol field at offset 0x0F0, through IRegister, to the register accessors.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

/**
 * Selected pin protocol register of the TPIU: 0 parallel trace port, 1 SWO Manchester, 2 SWO NRZ (UART).
 */
public enum TPIU_SPPR implements IRegister
{
	/**
	 * Bits 0 through 1 cover values 0 to 2; the scenarios expect 2 to be written.
	 */
	PROTOCOL(0, 1);

	public final static int offset = 0x0F0;

	private final int start, end;

	private TPIU_SPPR(int start, int end)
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
