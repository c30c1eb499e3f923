/*
 * Lists the fields of the register at offset 0x00 as enum constants with inclusive bit ranges,
 * most of them single bits. Bits 29 and 31 have no constant.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum ETMCR implements IRegister {
	VMIDTraceEnable(30),
	TimestampEnable(28),
	ProcessorSelect(25,27),
	InstrumentationResAC(24),
	DisableSWWrites(23),
	DisableRegWritesFromDebugger(22),
	PortSize3(21),
	DataOnly(20),
	FilterCPRT(19),
	SuppressData(18),
	PortMode01(16,17),
	ContextIDsize(14,15),
	HalfRateClocking(13),
	/**
	 * Shares bit 13 with HalfRateClocking, so both constants read or write the same bit.
	 */
	PortMode2(13),
	CycleAccurateTracing(12),
	ETMPortSelection(11),
	ETMProgramming(10),
	DebugRequestControl(9),
	BranchOutput(8),
	StallProcessor(7),
	/**
	 * Three bits, 4 to 6, while PortSize3 at bit 21 is declared separately.
	 */
	PortSize2_0(4,6),
	DataAccess(2,3),
	MonitorCPRT(1),
	ETMPowerDown(0)
	;
	
	public final static int offset = 0x00;

	private final int start,end;

	/** Constructor which manages more than one bit */
	private ETMCR(int start, int end) {
		this.start=start;
		this.end=end;
	}

	/** Constructor which manages only one bit */
	private ETMCR(int bit) {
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
