package com.ralvelor.mcuxpresso.swo.core.util.disassembly;

import com.ralvelor.mcuxpresso.swo.core.util.Range;

import java.util.Arrays;
import java.util.BitSet;

/**
 * Class to store a Function
 */
public class SwvFunction implements Comparable<SwvFunction> {
	/**
	 * One bit per halfword offset from the first address, set only where an instruction or data
	 * entry starts.
	 */
	protected BitSet validHalfwords;
	protected String name;
	protected long firstInstruction;
	protected long lastInstruction;
	protected long lastHalfword;
	protected int halfwordCount;
	Range range;
	protected SwvInstruction[] instructions;
	private double powerConsumption = 0;
	/**
	 * Min and max start at opposite extremes so the first sample sets both.
	 */
	private double powerConsumptionMax = -Double.MAX_VALUE;
	private double powerConsumptionMin = Double.MAX_VALUE;

	/**
	 * Constructor for SwvFunction
	 * @param name
	 * @param instructionList
	 */
	public SwvFunction(String name, SwvInstruction[] instructionList) {
		this.name = name;
		this.instructions=instructionList;

		processInstructions();

	}

	/**
	 * setup data structures
	 */
	protected void processInstructions() {
		// Sorting must come first because the gap check and the offsets rely on ascending
		// addresses. The caller's array is sorted in place, and an empty array fails at
		// instructions[0].
		Arrays.sort(instructions);

		firstInstruction = instructions[0].getAddress();
		halfwordCount = 0;
		long expectedNext = firstInstruction;
		for (SwvInstruction instruction : instructions) {
			// check instructions are contiguous
			if (expectedNext != instruction.getAddress()) {
				throw new IllegalStateException("Gap in function detected.");
			}
			// Data entries advance the address but are left out of halfwordCount, so coverage
			// counts code halfwords only.
			if (!(instruction instanceof SwvDataInstruction)) {
				halfwordCount += instruction.is32bit() ? 2 : 1;
			}
			expectedNext += instruction.sizeInBytes();
		}
		// This is the start of the last halfword. For example, a 2-byte entry at 0x100 and a
		// 4-byte one at 0x102 end at 0x106, which gives 0x104.
		lastHalfword = expectedNext - 2;
		lastInstruction = instructions[instructions.length - 1].getAddress();
		range = new Range(firstInstruction, lastHalfword);

		// allocate bits - 32-bit instructions take the initial 16-bit halfword, leaving
		// a valid zero
		validHalfwords = new BitSet(halfwordCount);
		// Only start halfwords are set, so the second half of a 32-bit instruction stays clear and
		// a PC there is rejected.
		for (SwvInstruction instruction : instructions) {
			int offset = addressToHalfwordOffser(instruction.getAddress());
			validHalfwords.set(offset);
		}
	}

	/**
	 * Byte distance halved, e.g. 0x106 - 0x100 = 6 gives offset 3; an odd distance rounds down.
	 */
	protected int addressToHalfwordOffser(long address) {
		long offset = address - firstInstruction;
		offset = offset >> 1;// div by 2
		return (int) offset;
	}

	/**
	 * Add instruction to function
	 * @param instruction - instruction to add
	 */
	public void addInstruction(SwvInstruction instruction) {
		// no implementation yet
	}

	/* (non-Javadoc)
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	@Override
	public int compareTo(SwvFunction o) {
		return range.compareTo(o.range);
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return name;
	}

	/**
	 * @return the first address in the function
	 */
	public long getFirstAddress() {
		return firstInstruction;
	}

	/**
	 * @return the address of the last half word in the function
	 */
	public long getLastHalfWord() {
		return lastHalfword;
	}

	/**
	 * @return the number of half words in this function
	 */
	public int getNumberOfHalfWords() {
		return halfwordCount;
	}

	/**
	 * @return the half words where an instruction starts
	 */
	public BitSet getValidHalfwords() {
		return validHalfwords;
	}

	/**
	 * Tests PC to see if we can expect a function match - i.e. is it a valid 16/32 bit instruction
	 * In range? On the halfword boundary?
	 * @param pc - PC to test
	 * @return true if it's possible for PC to be inside this function
	 */
	public boolean isPCValid(long pc) {
		// The range test comes first because a PC below the function would give a negative offset,
		// which BitSet.get rejects.
		if(!range.contains(pc)) {
			return false;
		}
		int halfWord = addressToHalfwordOffser(pc);
		if (!validHalfwords.get(halfWord)) {
			return false;
		}
		return true;
	}

	/**
	 * Accumulates a power sample (in Watt) for this function
	 * @param powerVal - instantaneous power value
	 */
	public void updatePowerConsumption(double powerVal) {
		// This is a running sum of samples, not a mean; divide by the sample count for the
		// average.
		powerConsumption += powerVal;
		if (powerConsumptionMax < powerVal) {
			powerConsumptionMax = powerVal;
		}
		if (powerConsumptionMin > powerVal) {
			powerConsumptionMin = powerVal;
		}
	}

	/**
	 * Returns the power consumption (in Watt) for this function
	 * @return power
	 */
	public double getPowerConsumption() {
		return powerConsumption;
	}
	
	/**
	 * Resets only the power figures; the instructions and the halfword bitmap are kept.
	 */
	protected void clear() {
		powerConsumption = 0;
		powerConsumptionMax = -Double.MAX_VALUE;
		powerConsumptionMin = Double.MAX_VALUE;
	}
	
	protected double getMinPowerConsumption() {
		return this.powerConsumptionMin;
	}
	
	protected double getMaxPowerConsumption() {
		return this.powerConsumptionMax;
	}	

}
