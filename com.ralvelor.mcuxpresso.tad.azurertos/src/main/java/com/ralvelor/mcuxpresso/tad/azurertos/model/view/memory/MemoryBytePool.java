package com.ralvelor.mcuxpresso.tad.azurertos.model.view.memory;

import com.ralvelor.mcuxpresso.tad.common.model.view.generic.TadObject;

import java.util.List;

/**
 * Holds a ThreadX memory byte pool for the view. Only getUsed is computed; every other getter
 * returns a stored value.
 */
public class MemoryBytePool extends TadObject {
	private final int num;
	private final String name;
	private final List<String> suspendedThreads;
	private final long poolAddr;
	private final long size;
	private final long available;
	private final long numFragments;

	/**
	 * ThreadX memory byte pool model
	 *
	 * @param num
	 *            memory byte pool number
	 * @param name
	 *            memory byte pool name
	 * @param poolAddr
	 *            Start address of the memory byte pool area in the SRAM
	 * @param size
	 *            Total size of the memory byte pool area in the SRAM including block headers and padding
	 * @param available
	 *            Number of available (free) bytes
	 * @param numFragments
	 *            Total number of blocks
	 * @param suspendedThreads
	 *            list of suspended threads
	 */
	public MemoryBytePool(int num, String name, long poolAddr, long size, long available, long numFragments, List<String> suspendedThreads) {
		// The arguments size, available and numFragments are all long and follow one another, so
		// swapping any two of them still compiles.
		this.num = num;
		this.name = name;
		this.poolAddr = poolAddr;
		this.size = size;
		this.available = available;
		this.numFragments = numFragments;
		this.suspendedThreads = suspendedThreads;
	}

	public long getId() {
		return num;
	}

	public String getName() {
		return name;
	}

	/**
	 * Start address of the memory byte pool area in the SRAM
	 *
	 * @return memory byte pool area address in the SRAM
	 */
	public long getAddress() {
		return poolAddr;
	}

	/**
	 * Number of used bytes
	 *
	 * @return Number of used bytes
	 */
	public long getUsed() {
		// For example, a size of 1024 with 300 available gives 724. Size includes block headers
		// and padding, so that overhead is counted as used.
		return size - available;
	}

	/**
	 * Number of available (free) bytes (some of them are inbetween used blocks).
	 *
	 * @return Number of available (free) bytes
	 */
	public long getFree() {
		return available;
	}

	/**
	 * Total size of the memory byte pool area in the SRAM including block headers and padding
	 *
	 * @return Total size of the memory byte pool area in the SRAM including block headers and padding
	 */
	public long getTotal() {
		return size;
	}

	/**
	 * Total number of blocks (including free and allocated blocks)
	 *
	 * @return Total number of blocks (including free and allocated blocks)
	 */
	public long getNumFragments() {
		return numFragments;
	}

	@Override
	public String getSuspended() {
		// Names are joined with ", ", so an empty list gives an empty string and a null list
		// throws NullPointerException.
		return String.join(", ", suspendedThreads);
	}
}
