/*
 * Lists thirty-two selectors of the register at offset 0x18, each built from one value, so
 * getStart and getEnd return the same number.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum ETMTSSCR implements IRegister{
	/**
	 * Start selectors take 0x0 to 0xf in order, so here a constant's ordinal equals its start
	 * value.
	 */
	START_ADDRESS_COMP_1(0x0),
	START_ADDRESS_COMP_2(0x1),
	START_ADDRESS_COMP_3(0x2),
	START_ADDRESS_COMP_4(0x3),
	START_ADDRESS_COMP_5(0x4),
	START_ADDRESS_COMP_6(0x5),
	START_ADDRESS_COMP_7(0x6),
	START_ADDRESS_COMP_8(0x7),
	START_ADDRESS_COMP_9(0x8),
	START_ADDRESS_COMP_10(0x9),
	START_ADDRESS_COMP_11(0xa),
	START_ADDRESS_COMP_12(0xb),
	START_ADDRESS_COMP_13(0xc),
	START_ADDRESS_COMP_14(0xd),
	START_ADDRESS_COMP_15(0xe),
	START_ADDRESS_COMP_16(0xf),
	/**
	 * Stop selectors continue from 0x10 to 0x1f: STOP_ADDRESS_COMP_n yields 0x10 + n - 1, so n = 3
	 * gives 0x12. Ordinal still equals value across all thirty-two constants.
	 */
	STOP_ADDRESS_COMP_1(0x10),
	STOP_ADDRESS_COMP_2(0x11),
	STOP_ADDRESS_COMP_3(0x12),
	STOP_ADDRESS_COMP_4(0x13),
	STOP_ADDRESS_COMP_5(0x14),
	STOP_ADDRESS_COMP_6(0x15),
	STOP_ADDRESS_COMP_7(0x16),
	STOP_ADDRESS_COMP_8(0x17),
	STOP_ADDRESS_COMP_9(0x18),
	STOP_ADDRESS_COMP_10(0x19),
	STOP_ADDRESS_COMP_11(0x1a),
	STOP_ADDRESS_COMP_12(0x1b),
	STOP_ADDRESS_COMP_13(0x1c),
	STOP_ADDRESS_COMP_14(0x1d),
	STOP_ADDRESS_COMP_15(0x1e),
	STOP_ADDRESS_COMP_16(0x1f);
	
	public static final int offset = 0x18;
	private final int start;
	private final int end;

	/**
	 * Every constant here goes through this form; the two-value constructor allows a span whose
	 * start and end differ.
	 */
	ETMTSSCR(int bit) {
		this.start = bit;
		this.end = bit;
	}

	ETMTSSCR (int start, int end) {
		this.start = start;
		this.end = end;
	}
	
	@Override
	public int getOffset()
	{
		return offset;
	}
	@Override
	public int getStart() {
		return start;
	}
	@Override
	public int getEnd() {
		return end;
	}
}
