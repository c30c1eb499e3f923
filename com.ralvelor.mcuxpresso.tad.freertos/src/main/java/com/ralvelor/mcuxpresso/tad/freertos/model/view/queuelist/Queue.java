/*
 * Adds a queue kind, plus the tasks blocked sending or receiving, to the generic queue fields
 * passed to the superclass.
 */
package com.ralvelor.mcuxpresso.tad.freertos.model.view.queuelist;

import com.ralvelor.mcuxpresso.tad.common.model.view.queues.GenericQueue;

import java.util.HashMap;
import java.util.Map;

public class Queue extends GenericQueue {

	private QueueType type;
	
	/**
	 * Keyed by operation, so it holds at most one waiting-task entry per direction.
	 */
	private Map<QueueWaitingTaskOperation, QueueWaitingTask> waitingTasks = new HashMap<>();
	
	public Queue(long handleAddress, String name, long maxLength, long currentLength, int dataItemSize, long headAddress, long tailAddress, long readFromAddress, long writeToAddress) {
		super(handleAddress, name, maxLength, currentLength, dataItemSize, headAddress, tailAddress, readFromAddress, writeToAddress);
	}
	
	/**
	 * The type stays null until this is called; the constructor leaves it unset.
	 */
	public void setType(QueueType type) {
		this.type = type;
	}
	
	public QueueType getType() {
		return type;
	}
	
	public Map<QueueWaitingTaskOperation, QueueWaitingTask> getWaitingTasks() {
		return waitingTasks;
	}
	
	/**
	 * Putting a second entry for the same operation replaces the first one.
	 */
	public void addWaitingTask(QueueWaitingTaskOperation operation, QueueWaitingTask waitingTask) {
		waitingTasks.put(operation, waitingTask);
	}

}
