/*
 * Extends the lightweight task with state, stack, priority, runtime, event object, type and core
 * affinity. Stack growth and total runtime are read through the shared FreeRTOS object, so every
 * task reports the same values for these.
 */
package com.ralvelor.mcuxpresso.tad.freertos.model.view.tasklist;

import com.ralvelor.mcuxpresso.tad.common.model.view.tasks.GenericTaskStack;
import com.ralvelor.mcuxpresso.tad.freertos.model.freertos.FreeRTOS;

import java.util.Arrays;

public class Task extends LightweightTask {

	/**
	 * A task counts as blocked until setState says otherwise.
	 */
	private TaskState state = TaskState.BLOCKED;
	private GenericTaskStack stack;

	/**
	 * Stays null until setPriority is called.
	 */
	private TaskPriority priority;

	private Long taskRuntime;
	
	private TaskEventObject eventObject;
	private TaskType type;
	private Long coreAffinityMask;
	
	
	public Task(String name, long address, FreeRTOS freeRTOS) {
		super(name, address, freeRTOS);
		this.eventObject = new TaskEventObject();
		this.type = TaskType.USER;
		// Long.MAX_VALUE sets all 63 low bits of the mask.
		this.coreAffinityMask = Long.MAX_VALUE;
	}

	public TaskPriority getPriority() {
		return priority;
	}

	public void setPriority(TaskPriority priority) {
		this.priority = priority;
	}

	public TaskState getState() {
		return state;
	}

	public void setState(TaskState state) {
		this.state = state;
	}
	
	/**
	 * Only the RUNNING state counts as active; READY, BLOCKED and SUSPENDED all return false.
	 */
	public boolean isActive() {
		if (this.state == TaskState.RUNNING) {
			return true;
		}
		return false;
	}

	public GenericTaskStack getStack() {
		return stack;
	}

	public void setStack(GenericTaskStack stack) {
		this.stack = stack;
	}

	public Long getTaskRuntime() {
		return taskRuntime;
	}
	
	/**
	 * Sums every element of the runtime array held by the FreeRTOS object, so this is a total
	 * shared across tasks, unlike getTaskRuntime, which is this task's own value.
	 */
	public long getRuntime() {
		return Arrays.stream(freeRTOS.getRuntime()).sum();
	}

	public void setTaskRuntime(Long taskRuntime) {
		this.taskRuntime = taskRuntime;
	}

	public TaskStackGrowth getTaskStackGrowth() {
		return freeRTOS.getTaskStackGrowth();
	}
	
	public TaskEventObject getEventObject() {
		return eventObject;
	}
	
	public void setEventObject(TaskEventObject eventObject) {
		this.eventObject = eventObject;
	}

	public TaskType getType() {
		return type;
	}
	
	/**
	 * The stored Long is unboxed here, so setting it to null makes this call fail.
	 */
	public long getCoreAffinityMask() {
		return coreAffinityMask;
	}
	
	public void setCoreAffinityMask(Long coreAffinityMask) {
		this.coreAffinityMask = coreAffinityMask;
	}

}
