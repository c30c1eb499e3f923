/*
 * Supplies the protocol field of the SWO register at offset 0x0F0, through IRegister, to the
 * register accessors.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

/**
 * Selected pin protocol register of the CoreSight SWO: 1 Manchester, 2 NRZ (UART).
 */
public enum SWO_SPPR implements IRegister
{
	/**
	 * Bits 0 through 1 are enough for protocols 1 and 2.
	 */
	PPROTOCOL(0, 1);

	public final static int offset = 0x0F0;

	private final int start, end;

	private SWO_SPPR(int start, int end)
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
