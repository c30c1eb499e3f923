/*
 * Describes one thread blocked on a kernel object: its address and name, plus event-wait counts, a
 * wait-all flag and a timeout for the views that use them. The shorter constructors fill the
 * unused fields with zero or false.
 */
package com.ralvelor.mcuxpresso.tad.zephyrrtos.model.common;

import com.ralvelor.mcuxpresso.tad.common.model.view.generic.TadObject;

@SuppressWarnings("restriction")
public class ZephyrSuspendedThreadInfo extends TadObject {

	private String name;
	private long address;
	private long eventsWaiting;
	private long eventsCompleted;
	private long timeout;
	private boolean waitAllEvents;

	/**
	 * For waits with only a wake-up time: event counts are zero and waitAllEvents is false.
	 */
	public ZephyrSuspendedThreadInfo(long address, String name, long timeToWakeUp) {
		this(address, name, 0, 0, false, timeToWakeUp);
	}

	/**
	 * Address and name only; every other field is zero or false, as used for timer wait queues.
	 */
	public ZephyrSuspendedThreadInfo(long address, String name) {
		this(address, name, 0, 0, false, 0);
	}

	public ZephyrSuspendedThreadInfo(long address, String name, long eventsWaiting, long eventsCompleted,
			boolean waitAllEvents, long expectedTime) {
		this.address = address;
		this.name = name;
		this.eventsWaiting = eventsWaiting;
		this.eventsCompleted = eventsCompleted;
		this.waitAllEvents = waitAllEvents;
		// The expectedTime argument is stored as the timeout that getTimeout returns.
		this.timeout = expectedTime;
	}

	public long getAddress() {
		return address;
	}

	public String getName() {
		return name;
	}

	public long getEventsWaiting() {
		return eventsWaiting;
	}

	public long getEventsCompleted() {
		return eventsCompleted;
	}

	public long getTimeout() {
		return timeout;
	}

	public boolean waitAllEvents() {
		return waitAllEvents;
	}
}
