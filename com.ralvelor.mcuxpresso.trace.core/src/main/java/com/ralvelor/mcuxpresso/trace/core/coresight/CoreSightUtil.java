/*
 * Static helpers for CoreSight register blocks: unlocking with the key, and reading or writing
 * runs of 32-bit registers in 4-byte steps from base + offset.
 */
package com.ralvelor.mcuxpresso.trace.core.coresight;

import com.ralvelor.mcuxpresso.trace.core.IRam;

/**
 * Register helpers shared by the CoreSight components.
 */
public class CoreSightUtil {

	/** CoreSight lock access register offset */
	public static final int LAR_OFFSET = 0xFB0;
	/** CoreSight lock access key */
	public static final int LAR_KEY = 0xC5ACCE55;

	private CoreSightUtil() {
	}

	/**
	 * Writes the CoreSight key to the lock access register of the component at base.
	 */
	public static void unlockRegisters(int base, IRam memory) throws Exception {
		// The lock access register is at base + 0xFB0; for example, 0xE0001FB0 for base
		// 0xE0001000.
		memory.write32(base + LAR_OFFSET, LAR_KEY);
	}

	/**
	 * Reads count consecutive registers starting at base + offset.
	 */
	public static int[] batchGetRegisters(IRam memory, int base, int offset, int count) throws Exception {
		int[] values = new int[count];
		for (int i = 0; i < count; i++) {
			// Register i is at base + offset + 4 * i. A count of 0 returns an empty array without
			// any read, and a read that throws discards the values already read.
			values[i] = memory.read32(base + offset + 4 * i);
		}
		return values;
	}

	/**
	 * Writes the values to consecutive registers starting at base + offset.
	 *
	 * @return true if every write succeeded
	 */
	public static boolean batchSetRegisters(IRam memory, int base, int offset, int[] values) throws Exception {
		boolean ok = true;
		for (int i = 0; i < values.length; i++) {
			// &= keeps the loop going after a failed write, so every value is written and a
			// failure shows only in the combined result.
			ok &= memory.write32(base + offset + 4 * i, values[i]);
		}
		return ok;
	}
}
