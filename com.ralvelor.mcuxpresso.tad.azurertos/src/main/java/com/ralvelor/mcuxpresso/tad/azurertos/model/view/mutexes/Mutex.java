/*
 * Holds a snapshot of one mutex: its index (returned as the id), name, owning thread, ownership
 * count and the threads waiting on it. Every value is fixed at construction.
 */
package com.ralvelor.mcuxpresso.tad.azurertos.model.view.mutexes;

import com.ralvelor.mcuxpresso.tad.common.model.view.generic.TadObject;

import java.util.List;

public class Mutex extends TadObject {

	private final int num;
	private final String name;
	private final String owner;
	private final List<String> suspendedThreads;
	private final long ownerCount;

	public Mutex(int num, String name, String owner, long ownerCount, List<String> suspendedThreads) {
		this.num = num;
		this.name = name;
		this.owner = owner;
		this.ownerCount = ownerCount;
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

	public String getOwner() {
		return owner;
	}

	public long getOwnerCount() {
		return ownerCount;
	}

	@Override
	public String getSuspended() {
		// Two waiters named a and b give "a, b"; an empty list yields an empty string.
		return String.join(", ", suspendedThreads);
	}

}
