/*
 * Lists ArmV7 DWT comparator functions and decodes a function register value into one of them.
 * Each entry packs its function code and emit range flag into format and holds a mask of the
 * header bits that must agree. matchingFormat() returns the first cached entry, in declaration
 * order, whose masked format equals the masked header, so declaration order decides overlaps. Five
 * of the is... methods return false for every entry; the other three read bits 7 and 8 of format.
 */
package com.ralvelor.mcuxpresso.trace.core.constants;

/**
 * Comparator function from ArmV7DWT
 *
 */

public enum ArmV7DwtAddressCompFunctions implements IDwtComparatorFunction {
	/**
	 * With mask 15 only the low four bits are compared, so any header whose low nibble is 0, such
	 * as 0x100, resolves to this first entry.
	 */
	DISABLED("Disabled or LinkAddress",0, 15, 0),
	ITM_PC("Sample and emit PC through ITM on data R/W",1, 431, 0),
	ITM_ADDRESS("emit address offset through ITM", 1, 431, 1),
	ITM_VALUE("emit data value through ITM on read and write", 2, 431, 0),
	ITM_ADDRESS_AND_VALUE("emit data and address offset through ITM on read or write.", 2, 431, 1),
	ITM_PC_AND_VALUE("sample PC and data value through ITM on read or write.",3, 431, 0),
	/**
	 * Reads the description of ITM_ADDRESS_AND_VALUE, which already exists because enum constants
	 * are created in declaration order.
	 */
	ITM_ADDRESS_AND_VALUE_RW_DUPE(ITM_ADDRESS_AND_VALUE.getDesc(), 3, 431, 1),
	ITM_VALUE_RO("emit data value through ITM on read", 12, 431, 0),
	ITM_ADDRESS_RO("emit data address through ITM on read", 12, 431, 1),
	ITM_VALUE_WO("emit data value through ITM on write", 13, 431, 0),
	ITM_ADDRESS_WO("emit data address through ITM on write", 13, 431, 1),
	ITM_PC_AND_VALUE_RO("sample PC and data value through ITM on read", 14, 431, 0),
	ITM_ADDRESS_AND_VALUE_RO("emit data and address offset through ITM on read or write.", 14, 431, 1),
	ITM_PC_AND_VALUE_WO("sample PC and data value through ITM on read", 15, 431, 0),
	ITM_ADDRESS_AND_VALUE_WO("emit data and address offset through ITM on read or write.", 15, 431, 1),
	WP_INS_ADD("Instruction watchpoint", 4, 399, 0),
	WP_DATA_ADD_RO("Data Read watchpoint", 5, 399, 0),
	WP_DATA_ADD_WO("Data Write watchpoint", 6, 399, 0),
	WP_DATA_ADD_RW("Data R/W watchpoint", 7, 399, 0),
	WP_DATA_VALUE_RO("Data Value Read watchpoint", 261, 399, 0),
	WP_DATA_VALUE_WO("Data Value Write watchpoint", 262, 399, 0),
	WP_DATA_VALUE_RW("Data Value R/W watchpoint", 263, 399, 0),
	CMPMATCH_INS_ADD("Instruction", 8, 399, 0),
	CMPMATCH_DATA_ADD_RO("Data Read", 9, 399, 0),
	CMPMATCH_DATA_ADD_WO("Data Write", 10, 399, 0),
	CMPMATCH_DATA_ADD_RW("Data R/W", 11, 399, 0),
	CMPMATCH_CYCLE_COUNTER("Cycle count CMPMATCH event", 136, 399, 0),
	ITM_PC_ON_CYCLE_COUNTER("Sample and emit PC through ITM on cycle counter match", 129, 399, 0),
	WP_CYCLE_MATCH("Watchpoint event on cycle counter match", 132, 399, 0),
	CMPMATCH_DATA_VALUE_RO("Data Value Read", 265, 399, 0),
	CMPMATCH_DATA_VALUE_WO("Data Value Write", 266, 399, 0),
	CMPMATCH_DATA_VALUE_RW("Data Value R/W", 267, 399, 0),
	/**
	 * Mask 0 makes header & mask zero for every header, so this last entry matches whatever no
	 * earlier entry matched.
	 */
	UNKNOWN("Unknown", 0, 0, 0);

	// Used to avoid cloning of array in values() call
	private static final ArmV7DwtAddressCompFunctions[] valuesCaches = values();

	private final static int MATCH_FUNCTION = 0b00001111;
	/**
	 * Equals 431, the mask of the ITM entries: bits 0 to 3, bit 5 for emit range, and bits 7 and
	 * 8. The next constant, 399, is the same without bit 5.
	 */
	private final static int MATCH_DATAVMATCH_CYCMATCH_EMITRANGE_FUNCTION = 0b00000000000110101111;
	private final static int MATCH_DATAVMATCH_CYCMATCH_FUNCTION = 0b00000000000110001111;

	public final static int DATAV_CYC_01 = 0x80;
	public final static int DATAV_CYC_10 = 0x100;
	public final static int DATAV_CYC_11 = DATAV_CYC_01 | DATAV_CYC_10;

	// Function bits combined with the emit range flag at bit 5
	private int format;

	private int mask;

	private int emitRange;

	private String desc;

	ArmV7DwtAddressCompFunctions(String cfgDesc, int cfgFormat, int cfgMask, int cfgEmitRange) {
		// Example: ITM_ADDRESS gives 1 | (1 << 5) = 0x21 while ITM_PC gives 0x01, so the two
		// differ only in bit 5, which their mask 431 keeps.
		format = cfgFormat | (cfgEmitRange << 5);
		mask = cfgMask;
		desc = cfgDesc;
		setEmitRange(cfgEmitRange);
	}

	@Override
	public String getDesc() {
		return desc;
	}

	public boolean matches(int header) {
		if ((header & mask) == (format & mask)) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the same array matchingFormat() walks, not a copy, so writing into it changes later
	 * lookups.
	 */
	public final static ArmV7DwtAddressCompFunctions[] cachedValues() {
		return valuesCaches;
	}

	/**
	 * Example: header 0x21 fails DISABLED (0x21 & 15 = 1) and ITM_PC (0x21 against 0x01 under mask
	 * 431), then matches ITM_ADDRESS.
	 */
	public static ArmV7DwtAddressCompFunctions matchingFormat(int header) {
		for (ArmV7DwtAddressCompFunctions caf : valuesCaches) {
			if (caf.matches(header)) {
				return caf;
			}
		}
		return null;
	}

	public int getFormat() {
		return format;
	}

	private void setEmitRange(int newEmitRange) {
		emitRange = newEmitRange;
	}

	public int getEmitRange() {
		return emitRange;
	}

	public boolean isAddressComparator() {
		// Tests bits 7 and 8 together. DISABLED and UNKNOWN, with format 0, count as address
		// comparators, while WP_DATA_VALUE_RO (261 = 0x105) does not.
		if ((format & DATAV_CYC_11) == 0) {
			return true;
		}
		return false;
	}

	public boolean isCycleComparator() {
		if ((format & DATAV_CYC_01) == DATAV_CYC_01) {
			return true;
		}
		return false;
	}

	public boolean isDataValueComparator() {
		if ((format & DATAV_CYC_10) == DATAV_CYC_10) {
			return true;
		}
		return false;
	}

	public boolean isDataAddrComparator() {
		return false;
	}

	public boolean isInstrAddrComparator() {
		return false;
	}

	@Override
	public boolean isDataAddrWithValueComparator() {
		return false;
	}

	@Override
	public boolean isInstrAddrLimit() {
		return false;
	}

	@Override
	public int matchInList(IDwtComparatorFunction[] functions) {
		for (int i = 0; i < functions.length; i++) {
			if (functions[i].equals(this)) {
				return i;
			}
		}

		return -1;
	}

	public boolean isComparatorDisabled() {
		return false;
	}

}
