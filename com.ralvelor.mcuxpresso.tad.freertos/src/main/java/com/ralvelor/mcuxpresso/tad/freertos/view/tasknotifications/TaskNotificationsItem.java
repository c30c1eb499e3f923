/*
 * Builds the parent row for one task's notifications, with one TaskNotificationsDataItem child for
 * each notification entry that has data. getText maps each parent column to a getter on
 * TaskNotifications, with fallbacks for an unknown name and an empty waiting list. Failures while
 * reading a cell are logged and shown as null. The child rows are exposed through getChildItems,
 * while getTreeChildren reports none.
 */
package com.ralvelor.mcuxpresso.tad.freertos.view.tasknotifications;

import com.ralvelor.mcuxpresso.tad.common.messages.Messages;
import com.ralvelor.mcuxpresso.tad.common.messages.Separator;
import com.ralvelor.mcuxpresso.tad.common.view.column.ITadColumnId;
import com.ralvelor.mcuxpresso.tad.common.view.items.TadItem;
import com.ralvelor.mcuxpresso.tad.freertos.Activator;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.tasknotifications.TaskNotifications;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.tasknotifications.TaskNotificationsData;
import com.ralvelor.mcuxpresso.tad.freertos.strings.Texts;
import com.ralvelor.mcuxpresso.tad.freertos.view.column.FreeRtosTadColumnId;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

public class TaskNotificationsItem extends TadItem {
    /**
     * Built once in the constructor and returned as-is by getChildItems, so later changes to the
     * model are not reflected.
     */
    private List<TaskNotificationsDataItem> taskNotificationsItems;
    private TaskNotifications taskNotifications;

    public TaskNotificationsItem(TaskNotifications data, int index) {
        super(index);
        taskNotifications = data;

        taskNotificationsItems = new LinkedList<TaskNotificationsDataItem>();
        // A null notification array leaves the list empty instead of throwing.
        if(taskNotifications.getNotificationsData() != null){
	        for(TaskNotificationsData obj : taskNotifications.getNotificationsData()){
	            // Entries whose hasData is false are skipped, so a child's position in this list
	            // can differ from its id; e.g. with entries 0 and 2 holding data, the list has two
	            // items showing ids 0 and 2.
	            if(obj.hasData()){
	                taskNotificationsItems.add(new TaskNotificationsDataItem(obj));
	            }
	        }
        }
    }

    @Override
    public String getText(ITadColumnId column) {
        FreeRtosTadColumnId freeRtosColumn = (FreeRtosTadColumnId)column;

        try {
            switch (freeRtosColumn) {
                case ID:
                    // A missing TCB number breaks out of the switch and ends at the final return
                    // null, giving an empty cell.
                    if(taskNotifications.getTCBNumber() != null){
                        return taskNotifications.getTCBNumber().toString();
                    }
                    break;
                    
                case NAME:
                    return ((taskNotifications.getTaskName() != null) ? taskNotifications.getTaskName() : Texts.get("Error.Unknown"));

                case ADDRESS:
                    return String.format("0x%08x", taskNotifications.getTaskHandle());
                    
                case NUM_RECEIVED:
                    return String.valueOf(taskNotifications.getNumReceived());
                    
                case NUM_WAITING:
                    return String.valueOf(taskNotifications.getNumWaiting());
                    
                case WAITING_FOR:
                	// Joins the waiting entries with ", ", e.g. [0, 2] gives "0, 2". If
                	// getWaitingFor returns null, the NullPointerException is caught and logged
                	// below.
                	String str = taskNotifications.getWaitingFor().stream()
                			.map(String::valueOf).collect(Collectors.joining(", "));
                	if (str.isEmpty()) {
                	    // An empty list would give an empty string, so the localized "none" text
                	    // is shown instead.
                	    str = Texts.get("TaskNotifications.NotificationsWaitingForNone");
                	}
                	return str;
            }
        } catch (Exception e) {
            Activator
                    .getDefault()
                    .getLogger()
                    .exception(
                            e,
                            String.format(Messages.Exception_WhileGetTextColumn, column.toString()));
        }

        // Columns not listed in the switch, and cases that break, return null.
        return null;
    }

    @Override
    public String toString(Separator separator) {
        // Export order for a parent row; it matches the order in which TaskNotificationsView adds
        // the parent columns.
        return super.toString(new FreeRtosTadColumnId[] { FreeRtosTadColumnId.ID, FreeRtosTadColumnId.NAME,
                FreeRtosTadColumnId.ADDRESS, FreeRtosTadColumnId.NUM_RECEIVED, FreeRtosTadColumnId.NUM_WAITING,
                FreeRtosTadColumnId.WAITING_FOR }, separator);
    }

    @Override
    public List<? extends TadItem> getChildItems() {
        return taskNotificationsItems;
    }

    @Override
    public List<? extends TadItem> getTreeChildren() {
        // Returns an empty list, unlike getChildItems, which returns the filtered notification
        // rows.
        return Collections.emptyList();
    }

    @Override
    public Long getNumValue(ITadColumnId column) {
        FreeRtosTadColumnId freeRtosColumn = (FreeRtosTadColumnId) column;

        switch (freeRtosColumn) {
            case ADDRESS:
                // Only the task handle has a numeric value; every other column returns null.
                return taskNotifications.getTaskHandle();
            default:
                break;
        }

        return null;
    }
}
