/*
 * Enumerates the memory-management fault status flags with localized descriptions and bit indexes,
 * and reports MEMMANAGE_FAULT as their owner, which in turn lists these values as its details. The
 * constants run from bit 7 down to bit 0 with no entry for bits 2 and 6, and FaultModel prints the
 * enabled ones in this order.
 */
package com.ralvelor.mcuxpresso.core.debug.types;

import com.ralvelor.mcuxpresso.core.debug.Messages;

public enum MMFaultDetailsType implements FaultDetailType {

	// @formatter:off
	//	@formatter:on \
	// MemManageFaultStatusRegister
	MMARVALID(Messages.MMFaultDetailsType_0, 7),
	MLSPERR(Messages.MMFaultDetailsType_1, 5),
	MSTKERR(Messages.MMFaultDetailsType_2, 4),
	MUNSTKERR(Messages.MMFaultDetailsType_3, 3),
	DACCVIOL(Messages.MMFaultDetailsType_4, 1),
	IACCVIOL(Messages.MMFaultDetailsType_5, 0),
	;

	private final String description;
	private final int bit;

	MMFaultDetailsType(String description, int bit) {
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

	private static final FaultType faultType = FaultType.MEMMANAGE_FAULT;

	@Override
	public FaultType getFaultType() {
		return faultType;
	}

	@Override
	public String toString() {
		return String.format(FORMAT, getCode(), "(" + getBit() + ")", getDescription()); //$NON-NLS-1$ //$NON-NLS-2$
	}

}
