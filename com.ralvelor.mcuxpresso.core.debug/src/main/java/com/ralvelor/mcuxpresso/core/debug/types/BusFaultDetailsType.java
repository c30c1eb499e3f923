/*
 * Enumerates the bus-fault status flags, each pairing a localized description from Messages with
 * its bit index, and reports BUS_FAULT as its owning fault type. FaultType.BUS_FAULT holds these
 * values as its detail list, and FaultModel prints a constant only when FaultDetails marks it
 * enabled.
 */
package com.ralvelor.mcuxpresso.core.debug.types;

import com.ralvelor.mcuxpresso.core.debug.Messages;

public enum BusFaultDetailsType implements FaultDetailType {

	// @formatter:off
	//	@formatter:on \
	// BusFaultStatusRegister
	BFARVALID(Messages.BusFaultDetailsType_0, 7),
	LSPERR(Messages.BusFaultDetailsType_1, 5),
	STKERR(Messages.BusFaultDetailsType_2, 4),
	UNSTKERR(Messages.BusFaultDetailsType_3, 3),
	IMPRECISERR(Messages.BusFaultDetailsType_4, 2),
	PRECISERR(Messages.BusFaultDetailsType_5, 1),
	IBUSERR(Messages.BusFaultDetailsType_6, 0),
	;

	private final String description;
	private final int bit;

	BusFaultDetailsType(String description, int bit) {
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

	private static final FaultType faultType = FaultType.BUS_FAULT;

	@Override
	public FaultType getFaultType() {
		return faultType;
	}

	@Override
	public String toString() {
		// Yields, for example, BFARVALID padded to 15 characters, then "(7)" padded to 10, then
		// the description and a newline.
		return String.format(FORMAT, getCode(), "(" + getBit() + ")", getDescription()); //$NON-NLS-1$ //$NON-NLS-2$
	}

}
