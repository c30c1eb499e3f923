/*
 * Describes the fields of the register at offset 0x1E4 as enum constants with inclusive bit
 * ranges, listed from bit 31 down. Bits 17 and 21 to 23 have no constant.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum ETMIDR implements IRegister {
	Implementor(24, 31),
	BranchPacket(20),
	Security(19),
	Thumb32(18),
	PCfirst(16),
	/**
	 * A four-bit field, bits 12 to 15 inclusive.
	 */
	ProcFamily(12, 15),
	MajorETMArch(8, 11),
	MinorETMArch(4, 7),
	ImplementationRev(0, 3);

	public static final int offset = 0x1E4;

	private final int start, end;

	/** Constructor which manages more than one bit */
	private ETMIDR(int start, int end) {
		this.start = start;
		this.end = end;
	}

	/** Constructor which manages only one bit */
	private ETMIDR(int bit) {
		start = bit;
		end = bit;
	}

	@Override
	public int getOffset() {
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
