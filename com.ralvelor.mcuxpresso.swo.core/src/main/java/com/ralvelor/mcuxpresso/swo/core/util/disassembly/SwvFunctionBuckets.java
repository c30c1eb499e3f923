package com.ralvelor.mcuxpresso.swo.core.util.disassembly;

import com.ralvelor.mcuxpresso.swo.core.util.Range;

import java.util.Map;
import java.util.TreeMap;

/**
 * data structure manages Functions
 */
public class SwvFunctionBuckets {

	/**
	 * Keyed by first address, so floorEntry gives the only function that can contain a given PC.
	 */
	protected TreeMap<Long, SwvFunction> functionMap;
	long minPcValue;
	long maxPcValue;

	/**
	 * Constructor for SwvFunctionBuckets
	 */
	public SwvFunctionBuckets() {
		functionMap = new TreeMap<>();
		// Bounds start at opposite extremes so the first function sets both; they only widen, and
		// clear leaves them as they are.
		minPcValue = Long.MAX_VALUE;
		maxPcValue = 0;
	}

	/**
	 * add function to collection
	 * @param newFunction - function to add
	 * @return <code>true</code> if function added
	 */
	public boolean addFunction(SwvFunction newFunction) {
		if (newFunction == null) {
			throw new NullPointerException("Expected non-null SwvFunction.");
		}
		// check for overlaps
		if (!functionMap.isEmpty()) {
			// check neighbours for overlaps
			// above
			Map.Entry<Long, SwvFunction> entryAbove = functionMap.ceilingEntry(newFunction.firstInstruction);
			checkOverlap(newFunction, entryAbove);

			// below
			Map.Entry<Long, SwvFunction> entryBelow = functionMap.floorEntry(newFunction.firstInstruction);
			checkOverlap(newFunction, entryBelow);
		}
		// record range
		if (newFunction.getFirstAddress() < minPcValue) {
			minPcValue = newFunction.getFirstAddress();
		}
		if (newFunction.getLastHalfWord() > maxPcValue) {
			maxPcValue = newFunction.getLastHalfWord();
		}
		functionMap.put(newFunction.firstInstruction, newFunction);
		return true;
	}

	/**
	 * check function for overlap range against entry
	 * @param newFunction
	 * @param entry
	 */
	protected void checkOverlap(SwvFunction newFunction, Map.Entry<Long, SwvFunction> entry) {
		if (entry != null && entry.getValue().range.isOverlapping(newFunction.range)) {
			throw new IllegalStateException("Overlapping function ranges");
		}
	}

	/**
	 * @param pc - program counter address
	 * @return the function with the range for this program counter address
	 */
	public SwvFunction lookupFunction(long pc) {
		// Returns null when the PC lies below every function or past the end of the nearest lower
		// one.
		Map.Entry<Long, SwvFunction> entry = functionMap.floorEntry(pc);
		if( (entry != null) && entry.getValue().range.contains(pc) ) {
			return entry.getValue();
		}

		return null;
	}

	/**
	 * @return the min and max PC for the functions
	 */
	public Range getPCRange() {
		if( functionMap.isEmpty() ) {
			return null;
		}
		return new Range(minPcValue, maxPcValue);
	}
	
	/**
	 * Clear data
	 */
	public void clear() {
		// Resets per-function power totals only; the functions stay registered.
		for(SwvFunction f: functionMap.values()) {
			f.clear();
		}
	}

}
