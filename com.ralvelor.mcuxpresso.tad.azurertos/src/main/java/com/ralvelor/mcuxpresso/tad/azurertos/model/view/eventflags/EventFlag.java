/*
 * Holds a snapshot of one event flags group: its index (returned as the id), name, current flag
 * bits and the names of the threads waiting on it.
 */
package com.ralvelor.mcuxpresso.tad.azurertos.model.view.eventflags;

import com.ralvelor.mcuxpresso.tad.common.model.view.generic.TadObject;

import java.util.List;

public class EventFlag extends TadObject {

	private final int num;
	private final String name;
	private final List<String> suspendedThreads;
	private final long flags;

	public EventFlag(int num, String name, long flags, List<String> suspendedThreads) {
		this.num = num;
		this.name = name;
		this.flags = flags;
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

	public long getFlags() {
		return flags;
	}

	@Override
	public String getSuspended() {
		// Joins waiting thread names with a comma and space; an empty list gives an empty string.
		return String.join(", ", suspendedThreads);
	}
}
