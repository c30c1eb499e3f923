/*
 * Enumerates the two hard-fault status flags, FORCED at bit 30 and VECTTBL at bit 1, each with a
 * localized description, and reports HARD_FAULT as their owner. FaultType.HARD_FAULT lists these
 * values.
 */
package com.ralvelor.mcuxpresso.core.debug.types;

import com.ralvelor.mcuxpresso.core.debug.Messages;

public enum HardFaultDetailsType implements FaultDetailType {

	//	@formatter:off \
	// HardFaultStatusRegister
	FORCED(Messages.HardFaultDetailsType_0, 30),
	VECTTBL(Messages.HardFaultDetailsType_1, 1),
	;

	private final String description;
	private final int bit;

	HardFaultDetailsType(String description, int bit) {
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

	private final static FaultType faultType = FaultType.HARD_FAULT;

	@Override
	public FaultType getFaultType() {
		return faultType;
	}

	@Override
	public String toString() {
		// FORCED renders as FORCED padded to 15 characters, then "(30)" padded to 10, then its
		// description.
		return String.format(FORMAT, getCode(), "(" + getBit() + ")", getDescription()); //$NON-NLS-1$ //$NON-NLS-2$
	}

}
