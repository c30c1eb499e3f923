package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum ETMTEEVR implements IRegister {
	/**
	 * Spans all 17 bits of the three fields below: RESOURCE_A 0 to 6 (7), RESOURCE_B 7 to 13 (7)
	 * and FUNCTION 14 to 16 (3).
	 */
	EVENT(0,16),
	FUNCTION(14,16),
	RESOURCE_A(0,6),
	RESOURCE_B(7,13)
	;
	
	public static final int offset=0x20;

	private final int start,end;

	/** Constructor which manages more than one bit */
	private ETMTEEVR(int start, int end){
		this.start=start;
		this.end=end;
	}

	/** Constructor which manages only one bit */
	private ETMTEEVR(int bit) {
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
