/*
 * Enumerates the secure-fault status flags, one for each bit from 7 down to 0, each with a
 * localized description, and reports SECURE_FAULT as their owner. FaultType.SECURE_FAULT lists
 * these values.
 */
package com.ralvelor.mcuxpresso.core.debug.types;

import com.ralvelor.mcuxpresso.core.debug.Messages;

public enum SecureFaultDetailsType implements FaultDetailType {

	// @formatter:off
	//	@formatter:on \
	LSERR(Messages.SecureFaultDetailsType_0, 7),
	SFARVALID(Messages.SecureFaultDetailsType_1, 6),
	/**
	 * getCode returns the same LSPERR as the bus-fault flag. FaultDetails still keeps the two
	 * apart, because it keys on the constants themselves.
	 */
	LSPERR(Messages.SecureFaultDetailsType_2, 5),
	INVTRAN(Messages.SecureFaultDetailsType_3, 4),
	AUVIOL(Messages.SecureFaultDetailsType_4, 3),
	INVER(Messages.SecureFaultDetailsType_5, 2),
	INVIS(Messages.SecureFaultDetailsType_6, 1),
	INVEP(Messages.SecureFaultDetailsType_7, 0),
	;

	private final String description;
	private final int bit;

	SecureFaultDetailsType(String description, int bit) {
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

	private static final FaultType faultType = FaultType.SECURE_FAULT;

	@Override
	public FaultType getFaultType() {
		return faultType;
	}

	@Override
	public String toString() {
		return String.format(FORMAT, getCode(), "(" + getBit() + ")", getDescription()); //$NON-NLS-1$ //$NON-NLS-2$
	}

}
