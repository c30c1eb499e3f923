/*
 * Lists seven fields of the register at offset 0x4: EN at 31, MASK as (0, 4), and single positions
 * 5 to 9 between them.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum MTB_MASTER implements IRegister {
	
	EN(31), 
	HALTREQ(9),
	RAMPRIV(8),
	SFRWPRIV(7),
	TSTOPEN(6),
	TSTARTEN(5),
	/**
	 * MASK ends at 4, directly below TSTARTEN at 5, so no two entries share a position.
	 */
	MASK(0, 4);
	
	public static final int offset = 0x4;

	private final int start;
	private final int end;
	
	MTB_MASTER(int bit) {
		this.start = bit;
		this.end = bit;
	}

	MTB_MASTER(int start, int end) {
		this.start = start;
		this.end = end;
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
