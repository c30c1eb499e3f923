/*
 * Holds one watched variable's identity and running statistics. The identity is its address, name,
 * comparator id and expression item. updateStats counts each sample by type, tracks the min and
 * max over data reads and writes only, and passes every value to the expression item as its last
 * trace. clear resets only the statistics, not the identity.
 */
package com.ralvelor.mcuxpresso.swo.core.model.data;

/**
 * A DWT variable requested for display to the user
 */
public class DwtVariableInfo {

	// data analysis
	private int min = 1;
	/**
	 * Starting min at 1 and max at 0 (min > max) marks that no read or write has been seen yet.
	 */
	private int max = 0;
	private int numberOfObservatations = 0;

	// each type seen in SWV
	private int numReads = 0;
	private int numWrites = 0;
	private int numOffsets = 0;
	private int numPcs = 0;

	// identity of the variable
	private final int address;
	private final String name;
	private final byte comparatorId;
	private final SwvExpressionItem expressionItem;

	public DwtVariableInfo(SwvExpressionItem expressionItem, byte watchpointId) {
		// Takes the address and name from the expression item, so the item must not be null here.
		this(expressionItem.getAddress(), expressionItem.getExpression(), watchpointId, expressionItem);
	}

	public DwtVariableInfo(int address, String name, byte comparatorId, SwvExpressionItem expressionItem) {
		this.address = address;
		this.name = name;
		this.comparatorId = comparatorId;
		this.expressionItem = expressionItem;
	}

	/**
	 * Update stats for the given data
	 *
	 * @param type
	 * @param value
	 */
	public void updateStats(DwtType type, int value) {
		numberOfObservatations++;

		switch (type) {
			case PC:
				numPcs++;
				break;
			case OFFSET:
				numOffsets++;
				break;
			case DATA_READ:
				numReads++;
				updateMinMax(value);
				break;
			case DATA_WRITE:
				numWrites++;
				updateMinMax(value);
				break;
			default:
				throw new IllegalStateException("Unknown DWT type when updating variable stats: " + type);
		}

		// Needs a non-null expression item. PC and offset values are passed on here too, even
		// though they do not affect min or max.
		expressionItem.setLastTrace(value);
	}

	private void updateMinMax(int value) {
		// update min max
		if (min > max) {
			// The first read or write sets both limits. For example, a first value of 7 gives min
			// 7 and max 7.
			min = value;
			max = value;
		} else {
			if (value > max) {
				max = value;
			} else if (value < min) {
				min = value;
			}
		}
	}

	public String getMax() {
		// Before any read or write this returns "0", and getMin returns "1".
		return Integer.toString(max);
	}

	public String getMin() {
		return Integer.toString(min);
	}

	public int getNumberOfObservatations() {
		return numberOfObservatations;
	}

	public int getAddress() {
		return address;
	}

	public String getName() {
		return name;
	}

	public int getNumOffsets() {
		return numOffsets;
	}

	public int getNumPcs() {
		return numPcs;
	}

	public int getNumReads() {
		return numReads;
	}

	public byte getComparatorId() {
		return comparatorId;
	}

	public int getNumWrites() {
		return numWrites;
	}

	public SwvExpressionItem getExpressionItem() {
		return expressionItem;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("name: ");
		sb.append(getName());
		sb.append(", compId: ");
		sb.append(getComparatorId());
		sb.append(" Address:");
		sb.append(getAddress());
		return sb.toString();
	}

	public void clear() {
		// Restores the min > max marker so the next read or write starts a new range.
		min = 1;
		max = 0;
		numberOfObservatations = 0;
		numReads = 0;
		numWrites = 0;
		numOffsets = 0;
		numPcs = 0;
	}
}
