/*
 * Records a waiting task's address, name and count as a fixed value.
 */
package com.ralvelor.mcuxpresso.tad.freertos.model.view.queuelist;

public class QueueWaitingTask {
	
	private long address;
	private String name;
	private int count;

	public QueueWaitingTask(long address, String name, int count) {
		this.address = address;
		this.name = name;
		this.count = count;
	}
	
	/**
	 * Gives address 0, a null name and a count of 0.
	 */
	public QueueWaitingTask() {
		this(0, null, 0);
	}
	
	public long getAddress() {
		return address;
	}

	public int getCount() {
		return count;
	}
	
	public String getName() {
		return name;
	}
	
}
