/*
 * Tells whether a task belongs to the RTOS or to the user application.
 */
package com.ralvelor.mcuxpresso.tad.freertos.model.view.tasklist;

public enum TaskType {
	RTOS,
	USER
}
