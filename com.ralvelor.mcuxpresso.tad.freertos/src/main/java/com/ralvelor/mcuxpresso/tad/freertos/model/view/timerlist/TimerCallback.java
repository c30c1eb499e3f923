/*
 * Pairs a callback's code address with its resolved symbol name; both are fixed at construction.
 */
package com.ralvelor.mcuxpresso.tad.freertos.model.view.timerlist;

/**
 * The function a timer calls when it expires.
 */
public class TimerCallback {

	private final long address;
	private final String name;

	public TimerCallback(long address, String name) {
		this.address = address;
		this.name = name;
	}

	public long getAddress() {
		return address;
	}

	public String getName() {
		return name;
	}
}
