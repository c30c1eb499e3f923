package com.ralvelor.mcuxpresso.trace.core.registers.constants.etmV4;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

/**
 * ETM v4.x - TSCTLR: Timestamp Control Register
 * <p>
 * Configuration: TSCTLR is optional, and its guard condition is always satisfied if Global
 * time-stamping is used
 */

public enum TSCTLR implements IRegister {
	/**
	 * Timestamp Event
	 */
	EVENT(0, 7);

	private final int start, end;
	/**
	 * EVENT spans bits 0 to 7 inclusive, eight bits. All constants share this offset.
	 */
	public static final int offset = 0x030;

	private TSCTLR(int start, int end) {
		this.start = start;
		this.end = end;
	}

	private TSCTLR(int bit) {
		this.start = bit;
		this.end = bit;
	}

	public int getStart() {
		return start;
	}

	public int getEnd() {
		return end;
	}

	public int getOffset() {
		return offset;
	}
}
