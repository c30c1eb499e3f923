/*
 * Wraps an integer id fixed at construction; no setter exists, so it cannot change later.
 */
package com.ralvelor.mcuxpresso.power.core.probe;

/**
 * Identifies a measurement source by number; AbstractCurrentData maps ids from 3 upwards onto its
 * sources array.
 */
public class Source {

	private final int id;

	public Source(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
