/*
 * Describes a comparator function by name, description and format, together with predicates that
 * say which kind of match it performs. Callers can therefore test a function's kind without
 * knowing its ARMv7-M or ARMv8-M encoding.
 */
package com.ralvelor.mcuxpresso.trace.core.constants;

/**
 * A function that a DWT comparator can be programmed with (ARMv7-M or ARMv8-M encoding).
 */
public interface IDwtComparatorFunction {

	String name();

	String getDesc();

	int getFormat();

	boolean isCycleComparator();

	boolean isInstrAddrComparator();

	boolean isInstrAddrLimit();

	boolean isDataAddrComparator();

	boolean isDataValueComparator();

	boolean isDataAddrWithValueComparator();

	boolean isComparatorDisabled();

	/**
	 * @return the index of this function in the list, or -1
	 */
	int matchInList(IDwtComparatorFunction[] functions);
}
