package com.ralvelor.mcuxpresso.tad.freertos.model.view.tasknotifications;

import com.ralvelor.mcuxpresso.tad.common.model.view.queues.GenericQueueData;
import com.ralvelor.mcuxpresso.tad.freertos.strings.Texts;

import java.util.List;

/**
 * Object representing task's notifications data.
 */
public class TaskNotificationsData extends GenericQueueData {

    // Task notification state translation

    /**
     * Notification state - not waiting (eNotWaitingNotification).
     */
    public static final int STATE_NOT_WAITING = 0;

    /**
     * Notification state - waiting (eWaitingNotification).
     */
    public static final int STATE_WAITING = 1;

    /**
     * Notification state - received (eNotified).
     */
    public static final int STATE_RECEIVED = 2;

    /**
     * Notification state.
     */
    private int stateVal;

    /**
     * TaskNotificationsData constructor.
     *
     * @param id       ID of the notification.
     * @param stateVal Notification state.
     * @param address  Address of the notification data.
     * @param size     Size of the notification data.
     * @param data     List of longs representing the data.
     */
    public TaskNotificationsData(int id, int stateVal, long address, int size, List<Long> data) {
        super(id, address, size, data);
        this.stateVal = stateVal;
    }

    /**
     * Get integer representation of notification state.
     *
     * @return Notification state as integer.
     */
    public int getStateVal() {
        return stateVal;
    }

    /**
     * Get notification state as formatted string.
     *
     * @return Notification state as formatted string.
     */
    public String getStateStr() {
        // Only 0, 1 and 2 have their own labels. Any other value goes to the default branch, which
        // keeps the raw number visible in the text.
        switch (stateVal) {
        case STATE_NOT_WAITING:
            return Texts.get("TaskNotifications.StateNotWaiting");
        case STATE_WAITING:
            return Texts.get("TaskNotifications.StateWaiting");
        case STATE_RECEIVED:
            return Texts.get("TaskNotifications.StateReceived");
        default:
            // The StateUnknown text is used as a format string with the state as its argument; a
            // state of 7 is formatted into it. If the key is missing, Texts.get returns "" and the
            // result is "".
            String str = Texts.get("TaskNotifications.StateUnknown");
            return String.format(str, stateVal);
        }
    }
}
