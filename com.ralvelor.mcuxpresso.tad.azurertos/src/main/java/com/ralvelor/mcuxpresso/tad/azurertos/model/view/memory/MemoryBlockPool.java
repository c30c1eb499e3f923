package com.ralvelor.mcuxpresso.tad.azurertos.model.view.memory;

import com.ralvelor.mcuxpresso.tad.common.model.view.generic.TadObject;

import java.util.List;

/**
 * Holds a ThreadX memory block pool for the view. Every field is final, and getUsed is the only
 * value that is derived.
 */
public class MemoryBlockPool extends TadObject {
	private final int num;
	private final String name;
	private final List<String> suspendedThreads;
	private final long poolAddr;
	private final long blockSize;
	private final long totalBlocks;
	private final long availableBlocks;
	private final long poolSize;

	/**
	 * ThreadX memory block pool model
	 *
	 * @param num
	 *            memory block pool number
	 * @param name
	 *            memory block pool name
	 * @param poolAddr
	 *            Start address of the memory block pool area in the SRAM
	 * @param poolSize
	 *            Total size of the memory block pool area in the SRAM including block headers and padding
	 * @param blockSize
	 *            Size of blocks in the memory block pool
	 * @param availableBlocks
	 *            Number of available (free) blocks
	 * @param totalBlocks
	 *            Total number of blocks
	 * @param suspendedThreads
	 *            list of suspended threads
	 */
	public MemoryBlockPool(int num, String name, long poolAddr, long poolSize, long blockSize, long availableBlocks, long totalBlocks, List<String> suspendedThreads) {
		// The constructor takes poolSize before blockSize and availableBlocks before totalBlocks,
		// which is not the order the fields are declared in. All of them are long, so two swapped
		// arguments still compile.
		this.num = num;
		this.name = name;
		this.poolAddr = poolAddr;
		this.poolSize = poolSize;
		this.blockSize = blockSize;
		this.availableBlocks = availableBlocks;
		this.totalBlocks = totalBlocks;
		this.suspendedThreads = suspendedThreads;
	}

	@Override
	public long getId() {
		// The int number is widened to long to fit getId.
		return num;
	}

	@Override
	public String getName() {
		return name;
	}

	/**
	 * Start address of the memory block pool area in the SRAM
	 *
	 * @return memory block pool area address in the SRAM
	 */
	public long getAddress() {
		return poolAddr;
	}

	/**
	 * Number of available (free) blocks
	 *
	 * @return Number of available (free) blocks
	 */
	public long getFree() {
		return availableBlocks;
	}

	/**
	 * Number of used blocks
	 *
	 * @return Number of used blocks
	 */
	public long getUsed() {
		// The used count is derived. For example, 10 total blocks with 3 free gives 7 used. If
		// availableBlocks is larger than totalBlocks, the result is negative.
		return totalBlocks - availableBlocks;
	}

	/**
	 * Total number of blocks
	 *
	 * @return Total number of blocks
	 */
	public long getTotal() {
		return totalBlocks;
	}

	/**
	 * Size of blocks in the memory block pool
	 *
	 * @return Size of blocks in the memory block pool
	 */
	public long getBlockSize() {
		return blockSize;
	}

	/**
	 * Total size of the memory block pool area in the SRAM including block headers and padding
	 *
	 * @return Total size of the memory block pool area in the SRAM including block headers and padding
	 */
	public long getPoolSize() {
		return poolSize;
	}

	@Override
	public String getSuspended() {
		// Names are joined with ", ", so an empty list gives an empty string and a null list
		// throws NullPointerException.
		return String.join(", ", suspendedThreads);
	}

}
