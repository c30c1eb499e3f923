package com.ralvelor.mcuxpresso.trace.core.registers.constants.etmV4;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

/**
 * Trace Configuration Register
 * 
 *
 */
public enum CONFIGR implements IRegister {

	/**
	 * Data value tracing enable
	 */
	DV(17),
	/**
	 * Data address tracing enable
	 */
	DA(16),
	/**
	 * Q element support
	 */
	QE(13, 14),
	/**
	 * Return stack mode enable
	 */
	RS(12),
	/**
	 * Global timestamping enable
	 */
	TS(11),
	/**
	 * Conditional instruction tracing
	 */
	COND(8, 10),
	/**
	 * Cycle counting instruction trace enable
	 */
	CCI(4),
	/**
	 * Branch broadcast
	 */
	BB(3);

	/** The offset value within the object */
	public static final int offset = 0x10;
	/** Start position */
	private final int start;
	/** End position */
	private final int end;

	/**
	 * Bounds are inclusive: QE spans bits 13-14 (two bits) and COND spans bits 8-10 (three bits).
	 */
	private CONFIGR(int start, int end) {
		this.start = start;
		this.end = end;
	}

	/**
	 * One-bit flags such as DV, DA and BB have start equal to end.
	 */
	private CONFIGR(int bit) {
		this.start = bit;
		this.end = bit;
	}

	/** @return Start position */
	@Override
	public int getStart() {
		return start;
	}

	/** @return End position */
	@Override
	public int getEnd() {
		return end;
	}

	@Override
	public int getOffset() {
		// Every field returns 0x10, since they share one register word.
		return offset;
	}
}
