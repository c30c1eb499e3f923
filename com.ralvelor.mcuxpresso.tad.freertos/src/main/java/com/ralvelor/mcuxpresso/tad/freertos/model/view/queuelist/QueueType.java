/*
 * Lists the kinds of object a queue handle can be, each with a display name.
 */
package com.ralvelor.mcuxpresso.tad.freertos.model.view.queuelist;

public enum QueueType {
	QUEUE("Queue"),
	COUNTING_SEMAPHORE("Counting Semaphore"),
	BINARY_SEMAPHORE("Binary Semaphore"),
	RECURSIVE_MUTEX("Recursive Mutex"),
	MUTEX("Mutex");
	
	private String name;

	private QueueType(String name) {
		this.name = name;
	}
	
	/**
	 * Returns the readable name, for example "Counting Semaphore".
	 */
	public String toString() {
		return name;
	}
}
