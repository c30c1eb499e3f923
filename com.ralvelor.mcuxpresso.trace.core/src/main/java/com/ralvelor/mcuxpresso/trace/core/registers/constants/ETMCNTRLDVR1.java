/*
 * Exposes one field, bits 0 to 15, of a register whose offset is derived from CounterRegisters
 * rather than written as a literal.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.constants.CounterRegisters;
import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum ETMCNTRLDVR1 implements IRegister {
	INITIAL_COUNT(0,15);

	/**
	 * The value from COUNTER1 is multiplied by four when this enum class initialises, so a value
	 * of N yields offset 4N, fixed from then on.
	 */
	public final static int offset=CounterRegisters.COUNTER1.getReloadValue()*4;

	private final int start,end;

	/** Constructor which manages more than one bit */
	private ETMCNTRLDVR1(int start, int end) {
		this.start=start;
		this.end=end;
	}

	/** Constructor which manages only one bit */
	private ETMCNTRLDVR1(int bit) {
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
