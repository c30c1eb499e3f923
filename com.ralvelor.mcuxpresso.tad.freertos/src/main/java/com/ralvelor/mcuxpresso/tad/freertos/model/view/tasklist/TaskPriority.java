/*
 * Holds a task's base and actual priority as a pair that cannot be changed after construction.
 */
package com.ralvelor.mcuxpresso.tad.freertos.model.view.tasklist;

public class TaskPriority {

	private int base;
	private int actual;

	public TaskPriority(int base, int actual) {
		this.base = base;
		this.actual = actual;
	}

	public int getBase() {
		return base;
	}

	public int getActual() {
		return actual;
	}

}
