/*
 * Lists ArmV8 DWT comparator functions, each a 4-bit match code paired with a 2-bit action, and
 * decodes a function register value back into entries. getFormat() packs the pair into six bits.
 * matchingFormat() looks for an exact six-bit hit before falling back to the match code alone, and
 * allMatchingFormat() collects every entry that shares the match code. The is... methods classify
 * an entry only by its match code, so entries that differ only in action classify alike.
 */
package com.ralvelor.mcuxpresso.trace.core.constants;

import java.util.EnumSet;

/**
 * Comparator function from ArmV8DWT
 *
 */

public enum ArmV8DwtAddressCompFunctions implements IDwtComparatorFunction {
	/**
	 * DISABLED and UNKNOWN both have match 0 and action 0, so they share format 0. Lookups reach
	 * DISABLED first, and allMatchingFormat() returns both for any header whose low nibble is 0.
	 */
	DISABLED("Disabled", 0, 0),
	/**
	 * The two-argument constructor sets action 0, so this entry's format is 0x01, the same as it
	 * would be with an explicit action of 0.
	 */
	CYCLE_COUNTER("Cycle Counter", 1),
	CYCLE_COUNTER_DEBUG_EVENT("Cycle Counter - generate debug event on match", 1, 1),
	CYCLE_COUNTER_DATA_TRACE_MATCH("Cycle Counter - generate Data Trace Match packet", 1, 2),
	CYCLE_COUNTER_DATA_TRACE_PC_VALUE("Cycle Counter - generate Data Trace PC Value packet", 1, 3),
	INSTR_ADDR("Instruction Address", 2),
	INSTR_ADDR_DEBUG_EVENT("Instruction Address - generate debug event on match", 2, 1),
	INSTR_ADDR_DATA_TRACE_MATCH("Instruction Address - generate Data Trace Match packet", 2, 2),
	INSTR_ADDR_LIMIT("Instruction Address Limit", 3),
	INSTR_ADDR_LIMIT_DEBUG_EVENT("Instruction Address Limit - generate debug event", 3, 1),
	INSTR_ADDR_LIMIT_DATA_TRACE_PC_VALUE("Instruction Address Limit - generate Data Trace PC Value packet", 3, 3),
	DATA_ADDR("Data Address", 4),
	DATA_ADDR_DEBUG_EVENT("Data Address - generates debug event", 4, 1),
	DATA_ADDR_MATCH("Data Address - generates Data Trace Match packet", 4, 2),
	DATA_ADDR_PC_VALUE("Data Address - generate Data Trace PC Value packet", 4, 3),
	DATA_ADDR_W("Data Address writes", 5),
	DATA_ADDR_W_DEBUG_EVENT("Data Address write - generate debug event", 5, 1),
	DATA_ADDR_W_MATCH("Data Address write - generate Data Trace Match packet", 5, 2),
	DATA_ADDR_W_PC_VALUE("Data Address write - generate Data Trace PC Value packet", 5, 3),
	DATA_ADDR_R("Data Address reads", 6),
	DATA_ADDR_R_DEBUG_EVENT("Data Address read - generate debug event", 6, 1),
	DATA_ADDR_R_MATCH("Data Address read - generate Data Trace Match packet", 6, 2),
	DATA_ADDR_R_PC_VALUE("Data Address read - generate Data Trace PC Value packet", 6, 3),
	DATA_ADDR_LIMIT("Data Address Limit", 7),
	DATA_ADDR_LIMIT_DEBUG_EVENT("Data Address Limit - generate debug event", 7, 1),
	DATA_ADDR_LIMIT_DATA_TRACE_DATA_ADDRESS("Data Address Limit - generate Data Trace Data Address packet", 7, 2),
	DATA_VALUE("Data Value", 8),
	DATA_VALUE_DEBUG_EVENT("Data Value - generate debug event", 8, 1),
	DATA_VALUE_DATA_TRACE_MATCH("Data Value - generate Data Trace Match packet", 8, 2),
	DATA_VALUE_W("Data Value writes", 9),
	DATA_VALUE_W_DEBUG_EVENT("Data Value write - generate debug event", 9, 1),
	DATA_VALUE_W_TRACE_MATCH("Data Value write - generate Data Trace Match packet", 9, 2),
	DATA_VALUE_R("Data Value reads only", 10),
	DATA_VALUE_R_DEBUG_EVENT("Data Value read - generate debug event", 10, 1),
	DATA_VALUE_R_TRACE_MATCH("Data Value read - generate debug event", 10, 2),
	LINKED_DATA_VALUE("Linked Data Value", 11),
	LINKED_DATA_VALUE_DEBUG("Linked Data Value - generate debug event", 11, 1),
	LINKED_DATA_VALUE_TRACE_MATCH("Linked Data Value - generate Data Trace Match packet", 11, 2),
	DATA_ADDR_WITH_VALUE("Data Address With Value", 12),
	DATA_ADDR_WITH_VALUE_DEBUG_EVENT("Data Address With Value - generate debug event", 12, 1),
	DATA_ADDR_WITH_VALUE_DATA_TRACE("Data Address With Value - generate Data Trace Data Value packet", 12, 2),
	DATA_ADDR_WITH_VALUE_PC_VALUE_AND_DATA_VALUE("Data Address With Value - generate Data Trace PC Value & Data Trace Data Value packets", 12, 3),
	DATA_ADDR_WITH_VALUE_W("Data Address With Value writes only", 13),
	DATA_ADDR_WITH_VALUE_DEBUG_EVENT_W("Data Address With Value write - generate debug event", 13, 1),
	DATA_ADDR_WITH_VALUE_DATA_TRACE_W("Data Address With Value write - generate Data Trace Data Value packet", 13, 2),
	DATA_ADDR_WITH_VALUE_PC_VALUE_AND_DATA_VALUE_W("Data Address With Value write - generate Data Trace PC Value & Data Trace Data Value packets", 13, 3),
	DATA_ADDR_WITH_VALUE_R("Data Address With Value reads only", 14),
	DATA_ADDR_WITH_VALUE_DEBUG_EVENT_R("Data Address With Value read - generate debug event", 14, 1),
	DATA_ADDR_WITH_VALUE_DATA_TRACE_R("Data Address With Value read - generate Data Trace Data Value packet", 14, 2),
	DATA_ADDR_WITH_VALUE_PC_VALUE_AND_DATA_VALUE_R("Data Address With Value read - generate Data Trace PC Value & Data Trace Data Value packets", 14, 3),
	UNKNOWN("Unknown",0, 0);

	// Used to avoid cloning of array in values() call
	private static final ArmV8DwtAddressCompFunctions[] valuesCaches = values();

	/**
	 * Keeps bits 0 to 5, which hold the match in bits 0 to 3 and the action in bits 4 and 5; any
	 * higher header bits are ignored.
	 */
	private final static int MATCH_FUNCTION = 0b00111111;

	private String desc;

	private int match;

	private int action;

	ArmV8DwtAddressCompFunctions(String cfgDesc, int cfgMatch) {
		desc = cfgDesc;
		match = cfgMatch;
		action = 0;
	}


	ArmV8DwtAddressCompFunctions(String cfgDesc, int cfgMatch, int cfgAction) {
		desc = cfgDesc;
		match = cfgMatch;
		action = cfgAction;
	}

	/**
	 * Returns the constant name, not the description.
	 */
	public String getName() {
		return this.name();
	}

	@Override
	public String getDesc() {
		return desc;
	}

	public int getAction() {
		return action;
	}

	@Override
	public boolean isCycleComparator() {
		if (match == 0b1) {
			return true;
		}
		return false;
	}

	@Override
	public boolean isInstrAddrComparator() {
		if (match == 0b10) {
			return true;
		}
		return false;
	}


	@Override
	public boolean isInstrAddrLimit() {
		if (match == 0b11) {
			return true;
		}
		return false;
	}

	@Override
	public boolean isDataAddrComparator() {
		// Covers match 4 to 6 only, so Data Address Limit (7) is not counted; the & on booleans
		// evaluates both sides but gives the same result as &&.
		return (match >= 0b100 & match <= 0b110) ? true : false;
	}

	@Override
	public boolean isDataValueComparator() {
		// Covers match 8 to 11, so LINKED_DATA_VALUE counts as a data value comparator.
		return (match >= 0b1000 & match <= 0b1011) ? true : false;
	}

	@Override
	public boolean isDataAddrWithValueComparator() {
		return (match >= 0b1100 & match <= 0b1110) ? true : false;
	}

	@Override
	public boolean isComparatorDisabled() {
		// True for UNKNOWN as well as DISABLED, since both have match 0.
		if (match == 0b0) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the entry with the header's match and action. Where no entry has that action, it
	 * returns the first entry with that match, which is the one declared without an action.
	 * Example: header 0x04 yields DATA_ADDR, header 0x34 DATA_ADDR_PC_VALUE.
	 */
	public static ArmV8DwtAddressCompFunctions matchingFormat(int header) {
		// Example: header 0x44 masks to 0x04 and returns DATA_ADDR. Header 0x37 finds no entry
		// with format 0x37, so the second loop returns DATA_ADDR_LIMIT, the first entry with match
		// 7.
		for (ArmV8DwtAddressCompFunctions caf : valuesCaches) {
			if (caf.getFormat() == (header & MATCH_FUNCTION)) {
				return caf;
			}
		}
		for (ArmV8DwtAddressCompFunctions caf : valuesCaches) {
			if (caf.matches(header)) {
				return caf;
			}
		}
		// Reached when the low nibble is 15, since no entry has match 15; header 0x0F returns
		// null.
		return null;
	}

	public static EnumSet<ArmV8DwtAddressCompFunctions> allMatchingFormat(int header) {
		// EnumSet iterates in declaration order. A header with low nibble 15 gives an empty set,
		// not null.
		EnumSet<ArmV8DwtAddressCompFunctions> matchingValues = EnumSet.noneOf(ArmV8DwtAddressCompFunctions.class);
		for (ArmV8DwtAddressCompFunctions caf : valuesCaches) {
			if (caf.matches(header)) {
				matchingValues.add(caf);
			}
		}
		return matchingValues;
	}

	/**
	 * Test if target value matches current comparator selected by DWT_FUNC
	 *
	 * @param header
	 *            DWT_FUNCT read from target
	 * @return true if it matches otherwise false
	 */
	public boolean matches(int header) {
		// Action is not compared; only the 4-bit match field of the header is tested. Example:
		// 0x14 gives all four DATA_ADDR entries from allMatchingFormat.
		if ((header & 0b1111) == (match & 0b1111)) {
			return true;
		}
		return false;
	}

	@Override
	public int matchInList(IDwtComparatorFunction[] functions) {
		// Compares with equals() and returns the first matching index; it gives -1 for an empty
		// array or when nothing matches.
		for (int i = 0; i < functions.length; i++) {
			if (functions[i].equals(this)) {
				return i;
			}
		}

		return -1;
	}

	@Override
	public int getFormat() {
		// Example: DATA_ADDR_W_MATCH gives (2 << 4) | 5 = 0x25. Every declared action is 0 to 3
		// and every match 0 to 14, so the mask never cuts a declared value.
		return ((action << 4) | (match)) & MATCH_FUNCTION;
	}

	/**
	 * Get match value
	 * @return match
	 */
	public int getMatch() {
		return match;
	}

    /**
     * Returns the array both lookups walk, not a copy, so writing into it changes their results.
     */
    public final static ArmV8DwtAddressCompFunctions[] cachedValues() {
        return valuesCaches;
    }
}
