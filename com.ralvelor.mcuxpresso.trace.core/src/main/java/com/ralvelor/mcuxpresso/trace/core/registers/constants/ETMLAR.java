package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum ETMLAR implements IRegister {
	/**
	 * A single field over the whole word, bits 0 to 31, at offset 0xFB0, far above the other ETM
	 * offsets.
	 */
	ACCESS(0,31);
	
	public static final int offset=0xFB0;

	private final int start,end;

	/** Constructor which manages more than one bit */
	private ETMLAR(int start, int end){
		this.start=start;
		this.end=end;
	}

	/** Constructor which manages only one bit */
	private ETMLAR(int bit) {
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
