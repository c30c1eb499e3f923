/*
 * Holds one semaphore's address, current count, limit and the threads blocked on it; all four are
 * set once in the constructor and only read back through getters, as there are no setters.
 */
package com.ralvelor.mcuxpresso.tad.zephyrrtos.model.view.semaphores;

import com.ralvelor.mcuxpresso.tad.common.model.view.generic.TadObject;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.common.ZephyrSuspendedThreadInfo;

import java.util.List;

/**
 * This class holds the updated properties for the semaphores
 * inserted in a table in the semaphore peripheral window.
 */
public class ZephyrSemaphore extends TadObject {

	/**
	 * The constructor stores the caller's list reference without copying it, so later changes to
	 * that list show through getBlockedThreads.
	 */
	private List<ZephyrSuspendedThreadInfo> blockedThreads;

	private long address;
	private int count;
	private int limit;

	/**
	 * No argument is checked, so a null list is kept and returned as null.
	 */
	public ZephyrSemaphore(long address, int count, int limit, List<ZephyrSuspendedThreadInfo> blockedThreads) {
		this.address = address;
		this.count = count;
		this.limit = limit;
		this.blockedThreads = blockedThreads;
	}

	public long getAddress() {
		return address;
	}

	public List<ZephyrSuspendedThreadInfo> getBlockedThreads() {
		return blockedThreads;
	}

	public int getCount() {
		return count;
	}

	public int getLimit() {
		return limit;
	}
}
