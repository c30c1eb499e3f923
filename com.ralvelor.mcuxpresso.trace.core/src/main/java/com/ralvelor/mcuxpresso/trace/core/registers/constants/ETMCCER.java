/*
 * Describes the fields of the register at offset 0x1E8 as enum constants, each with an inclusive
 * bit range read back through getStart and getEnd. The constants run from the top bit down and
 * together cover bits 0 to 31 with no gap or overlap, reserved ranges included.
 */
package com.ralvelor.mcuxpresso.trace.core.registers.constants;

import com.ralvelor.mcuxpresso.trace.core.registers.IRegister;

public enum ETMCCER implements IRegister {
	Reserved_1(30, 31),
	TimestampPacketSize(29),
	TimestampPacketEncoding(28),
	ReduceFuncCounter(27),
	VirtualizationExtensions(26),
	Reserved_2(23, 25),
	TimestampingImplemented(22),
	ETMEIBCR_implemented(21),
	CanUseEmbeddedICEwatchpoints(20),
	NumEmbeddedICEwatchpointInputs(16, 19),
	NumInstrumResources(13, 15),
	DataAddressCompNotSupported(12),
	AllRegistersReadable(11),
	/**
	 * Spans eight bits, 3 through 10 inclusive.
	 */
	ExtendedExternalInputBusSize(3, 10),
	NumExtendedExternalInputSelectors(0, 2);

	public static final int offset = 0x1E8;

	private final int start, end;

	/** Constructor which manages more than one bit */
	private ETMCCER(int start, int end) {
		this.start = start;
		this.end = end;
	}

	/** Constructor which manages only one bit */
	private ETMCCER(int bit) {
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
