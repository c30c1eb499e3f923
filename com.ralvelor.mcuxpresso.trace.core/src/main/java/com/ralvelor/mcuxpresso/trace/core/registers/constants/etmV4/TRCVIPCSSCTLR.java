package com.ralvelor.mcuxpresso.trace.core.registers.constants.etmV4;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

/**
 * ETM v4.x - VIPCSSCTLR: ViewInst PE Comparator Start/Stop Control Register.
 * <p>
 * Allows the selection of a comparator as an instruction Start/Stop resource. The TRCVIPCSSCTLR are
 * optional if no comparator Start/Stop resources are implemented.
 * <p>
 * Configuration: ARCH_v7.0 and ARCH_v7.1: CONST, RO or RW, or is RW or RO. The PE can disable
 * writes to the RW bits, or to the RO bits. When writes to the RO or RW bits are disabled, reads
 * return an UNKNOWN value
 */
@SuppressWarnings("nls")
public enum TRCVIPCSSCTLR implements IRegister {
	/**
	 * Start selects use bits 0-7 and stop selects use bits 16-23, so each stop bit is its start
	 * bit plus 16. For example, START_RESOURCE_SELECT_3 is bit 2 and STOP_RESOURCE_SELECT_3 is bit
	 * 18.
	 */
	START_RESOURCE_SELECT_1(0), START_RESOURCE_SELECT_2(1), START_RESOURCE_SELECT_3(2), START_RESOURCE_SELECT_4(3), START_RESOURCE_SELECT_5(4), START_RESOURCE_SELECT_6(
			5), START_RESOURCE_SELECT_7(6), START_RESOURCE_SELECT_8(7),

	STOP_RESOURCE_SELECT_1(16), STOP_RESOURCE_SELECT_2(17), STOP_RESOURCE_SELECT_3(18), STOP_RESOURCE_SELECT_4(19), STOP_RESOURCE_SELECT_5(20), STOP_RESOURCE_SELECT_6(
			21), STOP_RESOURCE_SELECT_7(22), STOP_RESOURCE_SELECT_8(23),

	/**
	 * STOP and START each span a whole halfword, 16-31 and 0-15, and so cover all the single-bit
	 * selects above.
	 */
	STOP(16, 31), START(0, 15);

	private final int start, end;
	public static final int offset = 0x08c;

	private TRCVIPCSSCTLR(int start, int end) {
		this.start = start;
		this.end = end;
	}

	private TRCVIPCSSCTLR(int bit) {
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

	/**
	 * values() returns a new array on every call, so it is copied once here. The index follows
	 * declaration order, and an idx outside 0..17 throws ArrayIndexOutOfBoundsException.
	 */
	private static final TRCVIPCSSCTLR[] valueCache = TRCVIPCSSCTLR.values();

	/**
	 * Returns the value constant at the given position, from a cached copy of {@link #values()}
	 * 
	 * @param idx
	 *            The index position of the value constant
	 * @return The value constant at that position
	 */
	public static TRCVIPCSSCTLR getCached(int idx) {
		return valueCache[idx];
	}
}
