package com.ralvelor.mcuxpresso.tad.freertos.model.view.tasknotifications;

import com.ralvelor.mcuxpresso.tad.common.model.view.generic.TadObject;

import java.util.List;

/**
 * Object representing task's notifications data.
 */
public class TaskNotifications extends TadObject {
    /**
     * Name of the task.
     */
    private String taskName;

    /**
     * Task's handle address.
     */
    private long taskHandle;

    /**
     * Tasks TCB number.
     */
    private Long tcbNumber;

    /**
     * Number of received notifications.
     */
    private long numReceived;

    /**
     * Number of waiting notifications.
     */
    private long numWaiting;

    /**
     * List containing indices of values for which the task is waiting for.
     */
    private List<Integer> waitingFor;

    /**
     * List containing objects repesenting individual notifications of the task.
     */
    private List<TaskNotificationsData> notificationsData;

    /**
     * TaskNotifications constructor.
     *
     * @param taskName    Name of the task.
     * @param taskHandle  Task's handle address.
     * @param tcbNumber   Task's TCB number.
     * @param numReceived Number of received notifications.
     * @param numWaiting  Number of waiting notifications.
     * @param waitingFor  Indices of values for which the task is waiting for.
     */
    public TaskNotifications(String taskName, long taskHandle, Long tcbNumber, long numReceived, long numWaiting,
                             List<Integer> waitingFor) {
        this.taskName = taskName;
        this.taskHandle = taskHandle;
        this.tcbNumber = tcbNumber;
        this.numReceived = numReceived;
        this.numWaiting = numWaiting;
        // Both lists are kept by reference. notificationsData is not set here and stays null until
        // setNotificationsData is called.
        this.waitingFor = waitingFor;
    }

    /**
     * Get task's name.
     *
     * @return Task's name.
     */
    public String getTaskName() {
        return this.taskName;
    }

    /**
     * Get task's handle.
     *
     * @return Task's handle.
     */
    public long getTaskHandle() {
        return this.taskHandle;
    }

    /**
     * Get task's TCB number.
     *
     * @return Task's TCB number.
     */
    public Long getTCBNumber() {
        // Boxed value, so it may be null. Callers must check it before unboxing.
        return this.tcbNumber;
    }

    /**
     * Get number of received notifications.
     *
     * @return Number of received notifications.
     */
    public long getNumReceived() {
        return this.numReceived;
    }

    /**
     * Get number of waiting notifications.
     *
     * @return Number of waiting notifications.
     */
    public long getNumWaiting() {
        return this.numWaiting;
    }

    /**
     * Get list of indices the task is waiting for.
     *
     * @return List of indices the task is waiting for.
     */
    public List<Integer> getWaitingFor() {
        // Returns the same list given to the constructor, so changes made through it are visible
        // here.
        return this.waitingFor;
    }

    /**
     * Get list of individual notifications.
     *
     * @return List of individual notifications.
     */
    public List<TaskNotificationsData> getNotificationsData() {
        // Returns null if setNotificationsData was never called. Callers must handle that before
        // iterating.
        return this.notificationsData;
    }

    /**
     * Set list of individual notifications.
     *
     * @param notificationsData List of TaskNotificationsData.
     */
    public void setNotificationsData(List<TaskNotificationsData> notificationsData) {
        this.notificationsData = notificationsData;
    }
}
