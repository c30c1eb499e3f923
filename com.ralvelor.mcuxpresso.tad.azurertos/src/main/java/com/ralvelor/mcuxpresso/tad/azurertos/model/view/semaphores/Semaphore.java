/*
 * Holds a snapshot of one counting semaphore: its index (returned as the id), name, current count
 * and the names of threads waiting on it, all fixed at construction.
 */
package com.ralvelor.mcuxpresso.tad.azurertos.model.view.semaphores;

import com.ralvelor.mcuxpresso.tad.common.model.view.generic.TadObject;

import java.util.List;

public class Semaphore extends TadObject {

	private final int num;
	private final String name;
	private final List<String> suspendedThreads;
	private final long count;

	public Semaphore(int num, String name, long count, List<String> suspendedThreads) {
		this.num = num;
		this.name = name;
		this.count = count;
		this.suspendedThreads = suspendedThreads;
	}

	@Override
	public long getId() {
		return num;
	}

	@Override
	public String getName() {
		return name;
	}

	public long getCount() {
		return count;
	}

	@Override
	public String getSuspended() {
		// Two waiters named a and b give "a, b"; no waiters gives an empty string.
		return String.join(", ", suspendedThreads);
	}
}
