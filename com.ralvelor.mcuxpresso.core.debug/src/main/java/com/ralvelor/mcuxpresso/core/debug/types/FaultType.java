/*
 * Lists the fault kinds, each with a localized label, its detail-flag values, a status-register
 * name and an exception number. getFaultType maps an exception number back to a kind, toString
 * labels a kind with its register, and sort orders arrays by name for FaultModel's report.
 */
package com.ralvelor.mcuxpresso.core.debug.types;

import com.ralvelor.mcuxpresso.core.debug.Messages;

import java.util.Arrays;
import java.util.Comparator;

public enum FaultType {
	/**
	 * NONE has no details or register and uses exception number 0, so getFaultType(0) and any
	 * unmatched number both yield NONE.
	 */
	NONE(Messages.FaultType_0, null, null, 0), HARD_FAULT(Messages.FaultType_1, HardFaultDetailsType.values(), "HFSR", 3),
	BUS_FAULT(Messages.FaultType_2, BusFaultDetailsType.values(), "BFSR", 5),
	MEMMANAGE_FAULT(Messages.FaultType_3, MMFaultDetailsType.values(), "MMSR", 4),
	USAGE_FAULT(Messages.FaultType_4, UsageFaultDetailsType.values(), "UFSR", 6),
	SECURE_FAULT(Messages.FaultType_5, SecureFaultDetailsType.values(), "SFSR", 7);

	private final String text;
	private FaultDetailType[] details;
	private String register;
	private int exceptionNumber;

	private FaultType(String text, FaultDetailType[] details, String register, int exceptionNumber) {
		this.text = text;
		this.details = details;
		this.register = register;
		this.exceptionNumber = exceptionNumber;
	}

	public int getExceptionNumber() {
		return exceptionNumber;
	}

	public String getRegister() {
		return register;
	}

	public FaultDetailType[] getDetails() {
		return details;
	}

	public String getText() {
		return text;
	}

	@Override
	public String toString() {
		// For example, HARD_FAULT prints as its label followed by " (HFSR)".
		if (register != null && !register.isEmpty()) {
			return text + " (" + register + ")"; //$NON-NLS-1$ //$NON-NLS-2$
		} else {
			return text;
		}
	}

	public static void sort(FaultType[] items) {
		Arrays.sort(items, new Comparator<FaultType>() {
			@Override
			public int compare(FaultType o1, FaultType o2) {
				return o1.name().compareTo(o2.name());
			}
		});
	}

	public static FaultType getFaultType(int exceptionNumber) {
		// Scans in declaration order, and the first match wins.
		for (FaultType ft : values()) {
			if (ft.getExceptionNumber() == exceptionNumber) {
				return ft;
			}
		}
		return FaultType.NONE;
	}
}
