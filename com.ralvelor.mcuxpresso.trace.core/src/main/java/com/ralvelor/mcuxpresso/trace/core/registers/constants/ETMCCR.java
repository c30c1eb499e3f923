/*
 * Maps the fields of the register at offset 0x4 to enum constants with inclusive bit ranges,
 * listed from bit 31 downwards. Every bit from 0 to 31 belongs to exactly one constant.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum ETMCCR implements IRegister {
	isETMIDRpresent(31),
	ProtocolVersion(28, 30),
	CoProOrMemMap(27),
	TraceStartStopPresent(26),
	NumContextComp(24, 25),
	HasFIFOFULL(23),
	NumExternalOutputs(20, 22),
	NumExternalInputs(17, 19),
	SequencerPresent(16),
	NumCounters(13, 15),
	NumMMdecoderInputs(8, 12),
	NumDataComparators(4, 7),
	/**
	 * Four bits wide: start 0 and end 3 give 3 - 0 + 1 = 4 bits.
	 */
	NumPairAddComparators(0, 3)
	;
	
	public final static int offset = 0x4;

	private final int start,end;

	/** Constructor which manages more than one bit */
	private ETMCCR(int start, int end) {
		this.start=start;
		this.end=end;
	}

	/** Constructor which manages only one bit */
	private ETMCCR(int bit) {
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
