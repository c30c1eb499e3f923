/*
 * Holds one bit range of a 32-bit register, checked at construction to lie within 0 to 31 with
 * start not after end, plus a text description.
 */
package com.ralvelor.mcuxpresso.trace.core.registers;

public class RegisterPart
{
	private final int startBit;
	private final int endBit;
	private final String desc;

	public RegisterPart(int start, int end, String desc)
	{
		if ((start < 0) || (start > 31))
		{
			throw new IllegalArgumentException("Start has to be in range [0, 31] start = " + start);
		}

		if ((end < 0) || (end > 31))
		{
			throw new IllegalArgumentException("End has to be in range [0, 31] start = " + end);
		}

		if (start > end)
		{
			throw new IllegalArgumentException("Start has to be before end. but was passed " + "start= " + start
					+ " end = " + end + ".");
		}

		startBit = start;
		endBit = end;
		this.desc = desc;
	}

	/**
	 * Shifts the range down to bit 0 and masks off higher bits: for bits 4 to 7 of 0xABCD, 0xABC
	 * is masked with 0xF to give 0xC.
	 */
	public int extractPart(int register)
	{
		int extractedPart = register >>> startBit;

		final int width = endBit - startBit + 1;
		int mask;

		// Java uses only the low five bits of an int shift count, so shifting by 32 would shift by
		// 0 and the mask would come out as zero.
		if (width == 32)
		{
			mask = 0xFFFFFFFF;
		}
		else
		{
			mask = ~(0xFFFFFFFF << width);
		}

		return extractedPart & mask;
	}

	public String getDescription()
	{
		return desc;
	}
}
