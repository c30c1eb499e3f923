/*
 * Names the two ways a task can wait on a queue. Each constant carries a field-name string that
 * getValue returns.
 */
package com.ralvelor.mcuxpresso.tad.freertos.model.view.queuelist;

public enum QueueWaitingTaskOperation {
	
	TX("xTasksWaitingToSend"),
	RX("xTasksWaitingToReceive")
	;
	
	private String value;
	
	private QueueWaitingTaskOperation(String value) {
		this.value = value;
	}
	
	public String getValue() {
		return value;
	}

}
