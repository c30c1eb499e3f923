/*
 * Supplies one bit field, through IRegister, for reading and writing the mode register at offset
 * 0x028 from the component's base.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

/**
 * Mode register of a trace memory controller: 0 circular buffer, 1 software FIFO, 2 hardware FIFO.
 */
public enum ETF_MODE implements IRegister
{
	/**
	 * Bits 0 through 1 hold modes 0 to 2.
	 */
	MODE(0, 1);

	public final static int offset = 0x028;

	private final int start, end;

	private ETF_MODE(int start, int end)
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
