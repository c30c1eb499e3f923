/*
 * Represents one notification entry of a task as a child row, reusing the queue-data row from the
 * queue list view. Address, state and index are read from the notification data itself. The other
 * data columns (bytes, hex, binary, text) fall through to QueueDataItem, which was given the same
 * data object in the constructor. Child rows under an entry are not built.
 */
package com.ralvelor.mcuxpresso.tad.freertos.view.tasknotifications;

import com.ralvelor.mcuxpresso.tad.common.messages.Messages;
import com.ralvelor.mcuxpresso.tad.common.messages.Separator;
import com.ralvelor.mcuxpresso.tad.common.model.view.queues.GenericQueueDataTreeChildItem;
import com.ralvelor.mcuxpresso.tad.common.view.column.ITadColumnId;
import com.ralvelor.mcuxpresso.tad.common.view.items.TadItem;
import com.ralvelor.mcuxpresso.tad.freertos.Activator;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.tasknotifications.TaskNotificationsData;
import com.ralvelor.mcuxpresso.tad.freertos.view.column.FreeRtosTadColumnId;
import com.ralvelor.mcuxpresso.tad.freertos.view.queuelist.QueueDataItem;

public class TaskNotificationsDataItem extends QueueDataItem {
	/**
	 * Typed reference to the same object passed to super, so the notification-specific getters
	 * (getStateStr, getId) can be called without a cast.
	 */
	private TaskNotificationsData taskNotificationsData;

	public TaskNotificationsDataItem(TaskNotificationsData data) {
		super(data);
		taskNotificationsData = data;
	}

	@Override
	public GenericQueueDataTreeChildItem createChildItem(TadItem parentItem, long dataAddress, long parentId, int index) {
		// Notification entries have no sub-rows, so this returns null for every parent, address
		// and index.
		return null;
	}

	@Override
	public String toString(Separator separator) {
		// Export order for one row; it matches the order of the child columns that
		// TaskNotificationsView adds.
		return super.toString(new FreeRtosTadColumnId[] { FreeRtosTadColumnId.NUMBER,
				FreeRtosTadColumnId.ADDRESS, FreeRtosTadColumnId.STATE,
				FreeRtosTadColumnId.DATA_BYTES,
				FreeRtosTadColumnId.DATA_HEX, FreeRtosTadColumnId.DATA_BIN,
				FreeRtosTadColumnId.DATA_TEXT }, separator);
	}

	@Override
	public String getText(ITadColumnId column) {
		// The cast sits outside the try, so a column id that is not a FreeRtosTadColumnId throws
		// ClassCastException to the caller instead of being logged.
		FreeRtosTadColumnId freeRtosColumn = (FreeRtosTadColumnId) column;

		try {
			switch (freeRtosColumn) {
			case ADDRESS:
				// Zero-pads to at least eight hex digits, e.g. 0x2000a4 becomes "0x002000a4";
				// wider values print in full.
				return String.format("0x%08x", taskNotificationsData.getAddress());
			case STATE:
				return taskNotificationsData.getStateStr();
			case NUMBER:
				return Integer.toString(taskNotificationsData.getId());
			default:
				break;
			}
			// Columns not handled above, such as DATA_HEX, are rendered by QueueDataItem.
			return super.getText(column);
		} catch (Exception e) {
			Activator
					.getDefault()
					.getLogger()
					.exception(
							e,
							String.format(Messages.Exception_WhileGetTextColumn, column.toString()));
		}
		// Reached only after an exception has been logged, so callers get null rather than the
		// exception.
		return null;
	}
        
	@Override
	public Long getNumValue(ITadColumnId column) {
		// Unlike getText, nothing here is caught, so a bad cast or a failing getter propagates.
		FreeRtosTadColumnId freeRtosColumn = (FreeRtosTadColumnId) column;

		switch (freeRtosColumn) {
		case ADDRESS:
			return taskNotificationsData.getAddress();
		case NUMBER:
			// Widens the int id so the index column can be compared numerically.
			return (long)taskNotificationsData.getId();
		default:
			break;
		}

		return super.getNumValue(column);
	}
}
