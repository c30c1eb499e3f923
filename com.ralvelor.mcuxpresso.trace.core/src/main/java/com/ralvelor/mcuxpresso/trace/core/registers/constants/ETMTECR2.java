/*
 * Defines sixteen single-bit constants for the register at offset 0x1C, with
 * INC_EXC_CONTROL_COMP_n at bit n - 1, covering bits 0 to 15 and nothing above.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum ETMTECR2 implements IRegister {
	INC_EXC_CONTROL_COMP_1(0),
	INC_EXC_CONTROL_COMP_2(1),
	INC_EXC_CONTROL_COMP_3(2),
	INC_EXC_CONTROL_COMP_4(3),
	INC_EXC_CONTROL_COMP_5(4),
	INC_EXC_CONTROL_COMP_6(5),
	INC_EXC_CONTROL_COMP_7(6),
	INC_EXC_CONTROL_COMP_8(7),
	INC_EXC_CONTROL_COMP_9(8),
	INC_EXC_CONTROL_COMP_10(9),
	INC_EXC_CONTROL_COMP_11(10),
	INC_EXC_CONTROL_COMP_12(11),
	INC_EXC_CONTROL_COMP_13(12),
	INC_EXC_CONTROL_COMP_14(13),
	INC_EXC_CONTROL_COMP_15(14),
	/**
	 * The last constant, number 16, maps to bit 15.
	 */
	INC_EXC_CONTROL_COMP_16(15)
	;
	
	/**
	 * Shared by every constant: getOffset returns it whichever bit is chosen.
	 */
	public final static int offset=0x1C;

	private final int start,end;

	/** Constructor which manages more than one bit */
	private ETMTECR2(int start, int end) {
		this.start=start;
		this.end=end;
	}

	/** Constructor which manages only one bit */
	private ETMTECR2(int bit) {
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
