package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

/**
 * Fields for supporting methods for parsing ROM tables and ROM table entries
 */
public enum ROM_TABLE_ENTRY implements IRegister {

	/**
	 * Address Offset
	 */
	ADDRESS_OFFSET(12, 31),
	/**
	 * Format
	 */
	FORMAT(1),
	/**
	 * Entry Present
	 */
	ENTRY_PRESENT(0);

	/** Offset value within object */
	public static final int offset = 0;
	/** Start Position */
	private final int start;
	/** End Position */
	private final int end;

	/**
	 * Bounds are inclusive with the low bit first, so ADDRESS_OFFSET spans bits 12 to 31, twenty
	 * bits.
	 */
	private ROM_TABLE_ENTRY(int start, int end) {
		this.start = start;
		this.end = end;
	}

	/**
	 * A one-bit field keeps start equal to end, as FORMAT and ENTRY_PRESENT do.
	 */
	private ROM_TABLE_ENTRY(int bit) {
		this.start = bit;
		this.end = bit;
	}

	/** @return Start position */
	@Override
	public int getStart() {
		return this.start;
	}

	/** @return End position */
	@Override
	public int getEnd() {
		return this.end;
	}

	/** @return Register offset */
	@Override
	public int getOffset() {
		// Zero for every field: they all lie in the entry word itself.
		return offset;
	}

}
