/*
 * Defines the Task Notifications view as a two-table (parent/child) TadView over the plugin's
 * shared model. The constructor registers parent columns for per-task rows, rendered by
 * TaskNotificationsItem, and child columns for individual notification entries, rendered by
 * TaskNotificationsDataItem. The column ids added here must be ones those items handle in getText,
 * or the cells stay empty. Labels and tooltips are looked up through Texts. The base class obtains
 * the controller and the per-column label providers through the factory methods at the end.
 */
package com.ralvelor.mcuxpresso.tad.freertos.view.tasknotifications;

import com.ralvelor.mcuxpresso.tad.common.controller.TadViewController;
import com.ralvelor.mcuxpresso.tad.common.view.TadDoubleViewWeight;
import com.ralvelor.mcuxpresso.tad.common.view.TadView;
import com.ralvelor.mcuxpresso.tad.common.view.TadViewType;
import com.ralvelor.mcuxpresso.tad.common.view.column.TadColumn;
import com.ralvelor.mcuxpresso.tad.common.view.column.TadColumnCopyable;
import com.ralvelor.mcuxpresso.tad.common.view.column.TadColumnWeight;
import com.ralvelor.mcuxpresso.tad.common.view.providers.TadItemColumnLabelProvider;
import com.ralvelor.mcuxpresso.tad.freertos.Activator;
import com.ralvelor.mcuxpresso.tad.freertos.controller.FreeRtosTadViewController;
import com.ralvelor.mcuxpresso.tad.freertos.model.freertos.FreeRTOSConfig;
import com.ralvelor.mcuxpresso.tad.freertos.strings.Texts;
import com.ralvelor.mcuxpresso.tad.freertos.view.column.FreeRtosTadColumnId;
import com.ralvelor.mcuxpresso.tad.freertos.view.providers.FreeRtosTadItemColumnLabelProvider;

public class TaskNotificationsView extends TadView {

	public TaskNotificationsView() {
		// DOUBLE gives separate parent and child tables, and TadDoubleViewWeight.PARENT is the
		// weight setting passed for them; columns must be added to parentColumns and childColumns,
		// which the superclass provides.
		super(Activator.getDefault().getTadModel(), TadViewType.DOUBLE, TadDoubleViewWeight.PARENT);

		// This is the only column built with the longer constructor, passing null and
		// FreeRTOSConfig.USE_TRACE. It is also the only READ_ONLY one; the rest are COPYABLE.
		parentColumns
				.add(new TadColumn(FreeRtosTadColumnId.ID, Texts
						.get("TaskNotifications.TCBnum"), Texts
						.get("TaskNotifications.TCBnumTooltip"),
						TadColumnWeight.SMALL, TadColumnCopyable.READ_ONLY, null,
						FreeRTOSConfig.USE_TRACE));
		parentColumns
				.add(new TadColumn(FreeRtosTadColumnId.NAME, Texts
						.get("TaskNotifications.TaskName"), Texts
						.get("TaskNotifications.TaskNameTooltip"),
						TadColumnWeight.WIDE, TadColumnCopyable.COPYABLE));
		// The ADDRESS id is reused in the child table, where TaskNotificationsDataItem renders it
		// as the entry address instead of the task handle.
		parentColumns
				.add(new TadColumn(FreeRtosTadColumnId.ADDRESS, Texts
						.get("TaskNotifications.TaskHandle"), Texts
						.get("TaskNotifications.TaskHandleTooltip"),
						TadColumnWeight.NORMAL, TadColumnCopyable.COPYABLE));
		parentColumns
				.add(new TadColumn(FreeRtosTadColumnId.NUM_RECEIVED, 
						Texts.get			("TaskNotifications.NumNotificationsReceived"), 
						Texts.get	("TaskNotifications.NumNotificationsReceivedTooltip"),
						TadColumnWeight.SMALL, TadColumnCopyable.COPYABLE));
		parentColumns
				.add(new TadColumn(FreeRtosTadColumnId.NUM_WAITING, 
						Texts.get			("TaskNotifications.NumNotificationsWaiting"), 
						Texts.get	("TaskNotifications.NumNotificationsWaitingTooltip"),
						TadColumnWeight.SMALL, TadColumnCopyable.COPYABLE));
		// Rendered as a comma-separated list, or the "none" text when the list is empty.
		parentColumns
				.add(new TadColumn(FreeRtosTadColumnId.WAITING_FOR, 
						Texts.get			("TaskNotifications.NotificationsWaitingFor"), 
						Texts.get	("TaskNotifications.NotificationsWaitingForTooltip"),
						TadColumnWeight.NORMAL, TadColumnCopyable.COPYABLE));

		// Child columns follow the order used by TaskNotificationsDataItem.toString; NUMBER shows
		// the entry's id.
		childColumns.add(new TadColumn(FreeRtosTadColumnId.NUMBER, Texts
				.get("TaskNotifications.Index"), Texts
				.get("TaskNotifications.IndexTooltip"), TadColumnWeight.NARROW,
				TadColumnCopyable.COPYABLE));
		childColumns.add(new TadColumn(FreeRtosTadColumnId.ADDRESS, Texts
				.get("TaskNotifications.NotificationsAddress"), Texts
				.get("TaskNotifications.NotificationsAddressTooltip"),
				TadColumnWeight.SMALL, TadColumnCopyable.COPYABLE));
		childColumns.add(new TadColumn(FreeRtosTadColumnId.STATE, Texts
				.get("TaskNotifications.NotificationsState"), Texts
				.get("TaskNotifications.NotificationsStateTooltip"),
				TadColumnWeight.SMALL, TadColumnCopyable.COPYABLE));
		// DATA_BYTES and the three columns after it are not handled in TaskNotificationsDataItem
		// itself and are rendered by QueueDataItem.
		childColumns.add(new TadColumn(FreeRtosTadColumnId.DATA_BYTES, Texts
				.get("TaskNotifications.NotificationsDataBytes"), Texts
				.get("TaskNotifications.NotificationsDataBytesTooltip"),
				TadColumnWeight.SMALL, TadColumnCopyable.COPYABLE));
		childColumns.add(new TadColumn(FreeRtosTadColumnId.DATA_HEX, Texts
				.get("TaskNotifications.NotificationsDataHex"), Texts
				.get("TaskNotifications.NotificationsDataHexTooltip"),
				TadColumnWeight.SMALL, TadColumnCopyable.COPYABLE));
		childColumns.add(new TadColumn(FreeRtosTadColumnId.DATA_BIN, Texts
				.get("TaskNotifications.NotificationsDataBin"), Texts
				.get("TaskNotifications.NotificationsDataBinTooltip"),
				TadColumnWeight.NORMAL, TadColumnCopyable.COPYABLE));
		childColumns.add(new TadColumn(FreeRtosTadColumnId.DATA_TEXT, Texts
				.get("TaskNotifications.NotificationsDataText"), Texts
				.get("TaskNotifications.NotificationsDataTextTooltip"),
				TadColumnWeight.SMALL, TadColumnCopyable.COPYABLE));
	}

	@Override
	protected TadView getTadView() {
		// The base class and createController use this to get the concrete view; here it is the
		// view itself.
		return this;
	}

	@Override
	public String getTitle() {
		// The title is a fixed English string, unlike the column labels, which come from Texts.
		return "Task Notifications";
	}

	@Override
	protected TadViewController createController() {
		// Uses the FreeRTOS controller bound to this view.
		return new FreeRtosTadViewController(getTadView());
	}

	@Override
	protected TadItemColumnLabelProvider createColumnLabelProvider(
			TadColumn column) {
		// Called for each column to create a FreeRTOS-specific label provider for its cells.
		return new FreeRtosTadItemColumnLabelProvider(column);
	}

}
