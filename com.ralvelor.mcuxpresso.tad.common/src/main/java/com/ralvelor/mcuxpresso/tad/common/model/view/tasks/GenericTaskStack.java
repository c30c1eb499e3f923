package com.ralvelor.mcuxpresso.tad.common.model.view.tasks;

import java.util.List;
import java.util.ListIterator;

/**
 * Generic Tasks stack can be represented by this class.
 */
public class GenericTaskStack {

	/** Lowest stack address (beginning of the stack) */
	protected long baseAddress;

	/** Highest stack address (end of the stack) */
	protected long endAddress;

	/** High water mark address (end of used part) */
	protected long highWaterMarkAddress;

	/** Is stack overflown? */
	protected boolean stackOverflow;

	/**
	 * Constructor
	 */
	public GenericTaskStack(long baseAddress, long endAddress, long highWaterMarkAddress, boolean stackOverflow) {
		this.baseAddress = baseAddress;
		this.endAddress = endAddress;
		this.highWaterMarkAddress = highWaterMarkAddress;
		this.stackOverflow = stackOverflow;
	}

	public long getBaseAddress() {
		return baseAddress;
	}

	public long getEndAddress() {
		return endAddress;
	}

	public long getHighWaterMarkAddress() {
		return highWaterMarkAddress;
	}

	public long getSize() {
		// Size in bytes between base and end, e.g. base 0x20000000 and end 0x20000400 give 1024.
		return this.endAddress - this.baseAddress;
	}

	public long getUsage() {
		// Usage is counted from the end down to the high water mark, e.g. end 0x1000 and mark
		// 0x0C00 give 0x400 used bytes.
		return this.endAddress - this.highWaterMarkAddress;
	}

	public boolean isOverflown() {
		return this.stackOverflow;
	}

	/**
	 * Scans the stack memory for the High Water Mark. Returns the size of the
	 * stack space that was never used.
	 *
	 * @return Unused stack bytes
	 */
	public static long getStackHighWaterMarkBytes(final List<Integer> memory, final int stackFillByte) {

		ListIterator<Integer> iter = memory.listIterator();
		long freeBytesCount = 0;

		while (iter.hasNext()) {
			// Only the leading run of fill bytes is counted, and the first other value stops the
			// scan. A null element throws on unboxing.
			if (iter.next() == stackFillByte) {
				freeBytesCount++;
			} else {
				break;
			}
		}

		return freeBytesCount;
	}

	/**
	 * Tries to detect a stack overflow event. If the first stack bytes have been
	 * overwritten, we assume an overflow had occurred.
	 *
	 * We check a defined number of bytes (to determine an overflow). In fact, we do
	 * not need to know its exact address because we just iterate through the loaded
	 * data from the MCU.
	 *
	 * @param memory        Free memory of a task stack
	 * @param stackFillByte Value used to pre-fill stack bytes
	 * @return If an overflow had occurred, TRUE. Otherwise, FALSE.
	 */
	public static boolean isStackOverflown(List<Integer> memory, final int stackFillByte) {

		// Number of bytes to check (from the beginning).
		final int BYTES_TO_CHECK = 16;

		int currentByteValue;

		// Check the number of bytes starting from the "stack base".
		// We do not need to know the real PSP address, just iterate loaded data.
		for (int i = 0; i < BYTES_TO_CHECK; i++) {
			// Precondition: memory holds at least 16 entries, or get() throws
			// IndexOutOfBoundsException. Any one changed byte among them counts as an overflow.
			currentByteValue = memory.get(i);
			if (currentByteValue != stackFillByte) {
				// Assuming a stack overflow is detected
				return true;
			}
		}

		return false;
	}
}
