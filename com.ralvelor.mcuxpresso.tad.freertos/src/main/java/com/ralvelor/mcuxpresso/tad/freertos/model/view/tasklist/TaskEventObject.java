/*
 * Holds what a task is blocked on: the address of a list and, when that list resolves to a queue,
 * the queue's name and whether the task sends or receives. The fields are filled in through
 * setters after construction.
 */
package com.ralvelor.mcuxpresso.tad.freertos.model.view.tasklist;

import com.ralvelor.mcuxpresso.tad.freertos.model.view.queuelist.QueueWaitingTaskOperation;

/**
 * The object a task waits on: the address of the list it is blocked in and, when that list
 * belongs to a known queue, the queue's name and whether the task waits to send or to receive.
 */
public class TaskEventObject {

	private long address;
	private String name;
	private QueueWaitingTaskOperation operation;

	/**
	 * Starts with address 0 and no name or operation. Each is set separately, so readers must
	 * allow any of them to stay unset.
	 */
	public TaskEventObject() {
		this.address = 0;
		this.name = null;
		this.operation = null;
	}

	public long getAddress() {
		return address;
	}

	public void setAddress(long address) {
		this.address = address;
	}

	/**
	 * @return the queue's name, or null when the object is not known
	 */
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public QueueWaitingTaskOperation getOperation() {
		return operation;
	}

	public void setOperation(QueueWaitingTaskOperation operation) {
		this.operation = operation;
	}
}
