/*
 * Lays out the bit fields of the word at offset 0x00, ranging from the four-bit NUMCOMP in bits 28
 * to 31 down to CYCCNTENA in bit 0.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum DWT_CTRL implements IRegister
{

	/**
	 * For a value of 0x40000000, this field reads 4 and every other field reads 0.
	 */
	NUMCOMP(28, 31),

	NOTRCPKT(27),

	NOEXTTRIG(26),

	NOCYCCNT(25),

	NOPRFCNT(24),

	/** reserved bit 23 */

	CYCEVTENA(22),

	FOLDEVTENA(21),

	LSUEVTENA(20),

	SLEEPEVTENA(19),

	EXCEVTENA(18),

	CPIEVTENA(17),

	EXCTRCENA(16),

	/** reserved bit 13 */

	PCSAMPLENA(12),

	SYNCTAP(10, 11),

	CYCTAP(9),

	POSTCNT(5, 8),

	POSTPRESET(1, 4),

	CYCCNTENA(0),

	;

	public final static int offset = 0x00;

	private final int start, end;

	private DWT_CTRL(int start, int end)
	{
		this.start = start;
		this.end = end;
	}

	/**
	 * Most fields here use this form, so start equals end and the field reads 0 or 1.
	 */
	private DWT_CTRL(int bit)
	{
		start = end = bit;
	}

	@Override
	public int getOffset()
	{
		return offset;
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
}
