/*
 * Names the fields of the register at offset 0x14 as enum constants with inclusive bit ranges,
 * ordered from bit 0 upwards. Bits 15 and 16, and every bit above 17, have no constant.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum ETMSCR implements IRegister {
	/**
	 * Three bits, 0 to 2; MaxPortExtra at bit 9 is a separate constant.
	 */
	MaxPort(0,2),
	HalfRate(3),
	FullClock(4),
	NormalTraceFormat(5),
	MultiplexedTraceFormat(6),
	DemultiplexedTraceFormat(7),
	FIFOFULL(8),
	MaxPortExtra(9),
	PortSizeSupported(10),
	PortModeSupported(11),
	NumSupportedProcessors(12,14),
	NoFetch(17)
	;
	
	public static final int offset = 0x14;

	private final int start,end;

	/** Constructor which manages more than one bit */
	private ETMSCR(int start, int end) {
		this.start=start;
		this.end=end;
	}

	/** Constructor which manages only one bit */
	private ETMSCR(int bit) {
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
