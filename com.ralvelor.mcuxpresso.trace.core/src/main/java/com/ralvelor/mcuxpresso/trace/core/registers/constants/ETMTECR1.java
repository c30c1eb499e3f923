/*
 * Gives each bit of the register at offset 0x24, from 0 to 25, its own single-bit constant. Bits 0
 * to 7 are numbered comparator entries and bits 8 to 23 numbered decode entries, followed by one
 * flag bit and one enable bit.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum ETMTECR1 implements IRegister {
	/**
	 * Entry n sits at bit n - 1, so entry 8 is bit 7.
	 */
	ADDRESS_COMP_INC_EXC_CONTROL_1(0),
	ADDRESS_COMP_INC_EXC_CONTROL_2(1),
	ADDRESS_COMP_INC_EXC_CONTROL_3(2),
	ADDRESS_COMP_INC_EXC_CONTROL_4(3),
	ADDRESS_COMP_INC_EXC_CONTROL_5(4),
	ADDRESS_COMP_INC_EXC_CONTROL_6(5),
	ADDRESS_COMP_INC_EXC_CONTROL_7(6),
	ADDRESS_COMP_INC_EXC_CONTROL_8(7),
	/**
	 * Decode entry n sits at bit n + 7, so entry 1 is bit 8 and entry 16 is bit 23.
	 */
	MEM_MAP_DECODE_INC_EXC_1(8),
	MEM_MAP_DECODE_INC_EXC_2(9),
	MEM_MAP_DECODE_INC_EXC_3(10),
	MEM_MAP_DECODE_INC_EXC_4(11),
	MEM_MAP_DECODE_INC_EXC_5(12),
	MEM_MAP_DECODE_INC_EXC_6(13),
	MEM_MAP_DECODE_INC_EXC_7(14),
	MEM_MAP_DECODE_INC_EXC_8(15),
	MEM_MAP_DECODE_INC_EXC_9(16),
	MEM_MAP_DECODE_INC_EXC_10(17),
	MEM_MAP_DECODE_INC_EXC_11(18),
	MEM_MAP_DECODE_INC_EXC_12(19),
	MEM_MAP_DECODE_INC_EXC_13(20),
	MEM_MAP_DECODE_INC_EXC_14(21),
	MEM_MAP_DECODE_INC_EXC_15(22),
	MEM_MAP_DECODE_INC_EXC_16(23),
	INCLUDE_EXCLUDE_FLAG(24),
    TRACE_CONTROL_ENABLE(25)
	;
    
	public final static int offset=0x24;

	private final int start,end;

	/** Constructor which manages more than one bit */
	private ETMTECR1(int start, int end) {
		this.start=start;
		this.end=end;
	}

	/** Constructor which manages only one bit */
	private ETMTECR1(int bit) {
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
