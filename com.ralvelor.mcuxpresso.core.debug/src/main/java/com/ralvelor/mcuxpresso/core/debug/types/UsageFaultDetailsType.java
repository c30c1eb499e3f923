/*
 * Enumerates the usage-fault status flags with localized descriptions and bit indexes, and reports
 * USAGE_FAULT as their owner, which lists these values as its details. FaultModel prints the
 * enabled ones in this declaration order.
 */
package com.ralvelor.mcuxpresso.core.debug.types;

import com.ralvelor.mcuxpresso.core.debug.Messages;

public enum UsageFaultDetailsType implements FaultDetailType {
	// @formatter:off
	//	@formatter:on \
	// UsageFaultStatusRegister

	DIVBYZERO(Messages.UsageFaultDetailsType_0, 9),
	UNALIGNED(Messages.UsageFaultDetailsType_1, 8),
	/**
	 * Bits 5 to 7 have no constant, so the order goes from UNALIGNED at bit 8 straight to STKOF at
	 * bit 4.
	 */
	STKOF(Messages.UsageFaultDetailsType_6, 4),
	NOCP(Messages.UsageFaultDetailsType_2, 3),
	INVPC(Messages.UsageFaultDetailsType_3, 2),
	INVSTATE(Messages.UsageFaultDetailsType_4, 1),
	UNDEFINSTR(Messages.UsageFaultDetailsType_5, 0),
	;

	private final String description;
	private final int bit;

	UsageFaultDetailsType(String description, int bit) {
		this.description = description;
		this.bit = bit;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public int getBit() {
		return bit;
	}

	@Override
	public String getCode() {
		return name();
	}

	private static final FaultType faultType = FaultType.USAGE_FAULT;

	@Override
	public FaultType getFaultType() {
		return faultType;
	}

	@Override
	public String toString() {
		return String.format(FORMAT, getCode(), "(" + getBit() + ")", getDescription()); //$NON-NLS-1$ //$NON-NLS-2$
	}

}
