package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum ETB_TRIGGER implements IRegister {
	TriggerCount(0,31)
	;
	
	/**
	 * Shares offset 0x1C with ETMTECR2. TriggerCount takes the whole word, bits 0 to 31 inclusive.
	 */
	public final static int offset = 0x1C;

	private final int start,end;

	/** Constructor which manages more than one bit */
	private ETB_TRIGGER(int start, int end) {
		this.start=start;
		this.end=end;
	}

	/** Constructor which manages only one bit */
	private ETB_TRIGGER(int bit) {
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
