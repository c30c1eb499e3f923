/*
 * Holds a component's identification bytes, either given directly or read from its registers at
 * base. It compares them by value, so two components with equal IDs are equal objects and equal
 * map keys.
 */
package com.ralvelor.mcuxpresso.trace.core.coresight;

import com.ralvelor.mcuxpresso.trace.core.IRam;

import java.util.Arrays;

/**
 * The identification registers of a CoreSight component: DEVID, component IDs 0-3 and peripheral
 * IDs 0-4 (low byte of each).
 */
public class ManagementRegisters {

	/**
	 * PID4 lies below PID0, so it is read on its own after the loop instead of in the 4-byte run
	 * of PID0 to PID3.
	 */
	private static final int DEVID = 0xFC8;
	private static final int PID4 = 0xFD0;
	private static final int PID0 = 0xFE0;
	private static final int CID0 = 0xFF0;

	private final int devId;
	private final int[] cid = new int[4];
	private final int[] pid = new int[5];

	public ManagementRegisters(int devId, int cid0, int cid1, int cid2, int cid3, int pid0, int pid1, int pid2,
			int pid3, int pid4) {
		this.devId = devId;
		cid[0] = cid0;
		cid[1] = cid1;
		cid[2] = cid2;
		cid[3] = cid3;
		pid[0] = pid0;
		pid[1] = pid1;
		pid[2] = pid2;
		pid[3] = pid3;
		pid[4] = pid4;
	}

	/**
	 * Reads the identification registers of the component at base.
	 */
	public ManagementRegisters(IRam memory, int base) throws Exception {
		// Only the low byte of each register is kept, so values read here compare equal to the
		// same bytes passed to the other constructor.
		devId = memory.read32(base + DEVID) & 0xFF;
		for (int i = 0; i < 4; i++) {
			cid[i] = memory.read32(base + CID0 + 4 * i) & 0xFF;
			pid[i] = memory.read32(base + PID0 + 4 * i) & 0xFF;
		}
		// PID4 is pid[4], the one identification byte not read in the loop.
		pid[4] = memory.read32(base + PID4) & 0xFF;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof ManagementRegisters)) {
			return false;
		}
		ManagementRegisters other = (ManagementRegisters) obj;
		// DEVID and all four component and five peripheral bytes must match.
		return devId == other.devId && Arrays.equals(cid, other.cid) && Arrays.equals(pid, other.pid);
	}

	@Override
	public int hashCode() {
		// Built from the same three parts that equals compares, so equal objects always have equal
		// hash codes.
		return 31 * (31 * devId + Arrays.hashCode(cid)) + Arrays.hashCode(pid);
	}
}
