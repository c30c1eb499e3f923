package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

/**
 * The device type identifier register
 */
public enum TMC_DEVTYPE implements IRegister {

	/**
	 * Sub-type
	 */
	SUB_TYPE(4, 7),
	/**
	 * Major type
	 */
	MAJOR_TYPE(0, 3);

	/** The offset value within the object */
	public static final int offset = 0xFCC;
	/** Start position */
	private final int start;
	/** End position */
	private final int end;

	/**
	 * Bounds are inclusive, so SUB_TYPE (bits 4-7) and MAJOR_TYPE (bits 0-3) hold four bits each,
	 * values 0 to 15.
	 */
	private TMC_DEVTYPE(int start, int end) {
		this.start = start;
		this.end = end;
	}

	private TMC_DEVTYPE(int bit) {
		this.start = bit;
		this.end = bit;
	}

	@Override
	public int getOffset() {
		// Every field returns 0xFCC, since they share one register word.
		return offset;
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
}
