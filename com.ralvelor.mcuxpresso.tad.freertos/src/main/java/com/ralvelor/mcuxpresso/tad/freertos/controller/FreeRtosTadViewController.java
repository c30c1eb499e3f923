/*
 * Turns a finished data read into rows for a FreeRTOS view: dataReady skips reads that failed, are
 * invalid or repeat the last handled data object, wraps each read object in the item type chosen
 * by the view's title, then refreshes and shows the view, enabling its viewers only when there is
 * at least one row.
 */
package com.ralvelor.mcuxpresso.tad.freertos.controller;

import com.ralvelor.mcuxpresso.tad.common.controller.TadFactoryData;
import com.ralvelor.mcuxpresso.tad.common.controller.TadFactoryDataStatus;
import com.ralvelor.mcuxpresso.tad.common.controller.TadViewController;
import com.ralvelor.mcuxpresso.tad.common.model.view.generic.TadObject;
import com.ralvelor.mcuxpresso.tad.common.view.TadView;
import com.ralvelor.mcuxpresso.tad.common.view.items.TadItem;
import com.ralvelor.mcuxpresso.tad.freertos.Activator;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.heapusage.Heap;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.queuelist.Queue;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.tasklist.Task;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.tasknotifications.TaskNotifications;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.timerlist.Timer;
import com.ralvelor.mcuxpresso.tad.freertos.view.heapusage.HeapItem;
import com.ralvelor.mcuxpresso.tad.freertos.view.queuelist.QueueItem;
import com.ralvelor.mcuxpresso.tad.freertos.view.tasklist.TaskItem;
import com.ralvelor.mcuxpresso.tad.freertos.view.tasknotifications.TaskNotificationsItem;
import com.ralvelor.mcuxpresso.tad.freertos.view.timerlist.TimerItem;

import java.util.LinkedList;
import java.util.List;

/**
 * FreeRtosTadViewController class.
 */
public class FreeRtosTadViewController extends TadViewController {

	public FreeRtosTadViewController(TadView view) {
		// The model comes from the plugin singleton, so the plugin must be started before a
		// controller is built.
		super(Activator.getDefault().getTadModel(), view);
	}

	public void dataReady(TadFactoryData data) {

		doAnalytics();

		if (view == null || data == null || !data.isValid() || data.getStatus() != TadFactoryDataStatus.SUCCESS) {

			return;
		}
		// Compares by identity, so the same data object delivered twice is skipped, but a new
		// object with equal content is redrawn.
		if (this.previousData == data) {

			return;
		}
		previousData = data;
		// convert the given tad objects to tad items
		List<TadItem> items = new LinkedList<TadItem>();
		// Row numbers start at 1 and advance for every object; Heap Usage items take no index.
		int index = 1;
		for (TadObject o : data.getTadObjects()) {
			// A title matching no case adds nothing, leaving the list empty and the viewers
			// disabled.
			switch (view.getTitle()) {
			case "Task List":
				items.add(new TaskItem((Task) o, index));
				break;

			case "Queue List":
				items.add(new QueueItem((Queue) o, index));
				break;

			case "Timer List":
				items.add(new TimerItem((Timer) o, index));
				break;

			case "Heap Usage":
				items.add(new HeapItem((Heap) o));
				break;

			case "Task Notifications":
				items.add(new TaskNotificationsItem((TaskNotifications) o, index));
				break;

			default:
				break;
			}
			index++;
		}
		boolean shouldBeEnabled = items != null && !items.isEmpty();
		view.refreshData(items, shouldBeEnabled);
		view.showTadView();

		view.enableAllViewers(shouldBeEnabled);
	}
}
