/*
 * Names the single-bit fields of the register at offset 0x304 as enum constants, each reporting
 * that offset and an inclusive bit range; bits 2, 3, 7 and 11 have no constant.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum ETB_FFCR implements IRegister {
	STOP_TRIG(13),
	STOP_FL(12),
	TRIG_FL(10),
	TRIG_EVT(9),
	TRIG_IN(8),
	F_ON_MAN(6),
	F_ON_TRIG(5),
	F_ON_FL_IN(4),
	En_F_CONT(1),
	EN_FTC(0);

	public final static int offset=0x304;

	private final int start,end;

	/** Constructor which manages more than one bit */
	private ETB_FFCR(int start, int end) {
		this.start=start;
		this.end=end;
	}

	/** Constructor which manages only one bit */
	private ETB_FFCR(int bit) {
		// Start and end hold the same index, so the range is one bit wide: STOP_TRIG covers bit 13
		// alone.
		start = bit;
		end = bit;
	}

	@Override
	public int getStart() {
		return start;
	}

	@Override
	public int getEnd() {
		return end;
	}

	@Override
	public int getOffset() {
		return offset;
	}

}
