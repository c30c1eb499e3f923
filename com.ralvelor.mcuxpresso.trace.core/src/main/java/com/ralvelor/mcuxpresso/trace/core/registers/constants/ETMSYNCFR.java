package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum ETMSYNCFR implements IRegister {
	/**
	 * Twelve bits, 0 to 11, so the frequency value ranges 0 to 4095. ALL_BITS also covers these
	 * bits.
	 */
	SYNC_FREQ(0,11),
	ALL_BITS(0,31)
	;
	
	public static final int offset = 0x1E0;

	private final int start,end;

	/** Constructor which manages more than one bit */
	private ETMSYNCFR(int start, int end){
		this.start=start;
		this.end=end;
	}

	/** Constructor which manages only one bit */
	private ETMSYNCFR(int bit) {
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
