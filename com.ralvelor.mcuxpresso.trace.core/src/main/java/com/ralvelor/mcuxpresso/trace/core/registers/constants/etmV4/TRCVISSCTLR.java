package com.ralvelor.mcuxpresso.trace.core.registers.constants.etmV4;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

/**
 * ETM v4.x - VISCTLR: ViewInst SSCC Status Control Register
 * <p>
 * Configuration: VISSCTLR is optional if Single PE mode does not include single-shot control
 * resources.
 */
@SuppressWarnings("nls")
public enum TRCVISSCTLR implements IRegister {

	/**
	 * ALL covers only bit 0, because the single-bit constructor sets both start and end to 0.
	 */
	ALL(0);

	private final int start, end;
	/**
	 * Every constant reports this same offset through getOffset.
	 */
	public static final int offset = 0x88;

	private TRCVISSCTLR(int start, int end) {
		this.start = start;
		this.end = end;
	}

	private TRCVISSCTLR(int bit) {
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
