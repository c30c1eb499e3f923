/*
 * Turns factory results into table rows for whichever ThreadX view this controller drives.
 * dataReady runs analytics first. For a valid, successful result that is not the same object as
 * the last one shown, it wraps each object in the item class matching the view's title and pushes
 * the rows to the view. The title alone selects the row type, so the objects a factory delivers
 * must match the view that receives them.
 */
package com.ralvelor.mcuxpresso.tad.azurertos.controller;

import com.ralvelor.mcuxpresso.tad.azurertos.Activator;
import com.ralvelor.mcuxpresso.tad.azurertos.model.ThreadXTadModel;
import com.ralvelor.mcuxpresso.tad.azurertos.model.view.eventflags.EventFlag;
import com.ralvelor.mcuxpresso.tad.azurertos.model.view.memory.MemoryBlockPool;
import com.ralvelor.mcuxpresso.tad.azurertos.model.view.memory.MemoryBytePool;
import com.ralvelor.mcuxpresso.tad.azurertos.model.view.messagequeues.MessageQueue;
import com.ralvelor.mcuxpresso.tad.azurertos.model.view.mutexes.Mutex;
import com.ralvelor.mcuxpresso.tad.azurertos.model.view.semaphores.Semaphore;
import com.ralvelor.mcuxpresso.tad.azurertos.model.view.threads.XThread;
import com.ralvelor.mcuxpresso.tad.azurertos.model.view.timers.Timer;
import com.ralvelor.mcuxpresso.tad.azurertos.view.eventflags.EventFlagItem;
import com.ralvelor.mcuxpresso.tad.azurertos.view.memory.MemoryBlockPoolItem;
import com.ralvelor.mcuxpresso.tad.azurertos.view.memory.MemoryBytePoolItem;
import com.ralvelor.mcuxpresso.tad.azurertos.view.messagequeues.MessageQueueItem;
import com.ralvelor.mcuxpresso.tad.azurertos.view.mutexes.MutexItem;
import com.ralvelor.mcuxpresso.tad.azurertos.view.semaphores.SemaphoreItem;
import com.ralvelor.mcuxpresso.tad.azurertos.view.threads.ThreadItem;
import com.ralvelor.mcuxpresso.tad.azurertos.view.timers.TimerItem;
import com.ralvelor.mcuxpresso.tad.common.controller.TadFactoryData;
import com.ralvelor.mcuxpresso.tad.common.controller.TadFactoryDataStatus;
import com.ralvelor.mcuxpresso.tad.common.controller.TadViewController;
import com.ralvelor.mcuxpresso.tad.common.model.view.generic.TadObject;
import com.ralvelor.mcuxpresso.tad.common.view.TadView;
import com.ralvelor.mcuxpresso.tad.common.view.items.TadItem;

import java.util.LinkedList;
import java.util.List;

/**
 * Implementation of {@link TadViewController} specific to ThreadX.
 * 
 */
public class ThreadXRtosTadViewController extends TadViewController {
	
	public ThreadXRtosTadViewController(TadView view) {	
		super(Activator.getDefault().getTadModel() , view);
	}
	
	@Override
	public void dataReady(TadFactoryData data) {

		// Analytics run on every call, before any of the checks below, including for invalid,
		// failed or repeated data.
		doAnalytics();

		// Update table viewer data
		if (view != null && data != null && data.isValid() && data.getStatus() == TadFactoryDataStatus.SUCCESS ) {
			// This is an identity check: the same result object delivered twice is skipped, but a
			// new object with equal content is drawn again.
			if (previousData == data) {
				return;
			}
			previousData = data;

			List<TadItem> items = new LinkedList<TadItem>();
			
			int index = 1;
			String viewTitle = view.getTitle();
			 // Each object is cast to the type its view expects; an object of another type raises
			 // ClassCastException. If the title matches no branch, nothing is added and the
			 // viewers end up disabled.
			 for (TadObject obj : data.getTadObjects()) {
				 if (ThreadXTadModel.EVENT_FLAGS.equals(view.getTitle())) {
					 items.add(new EventFlagItem((EventFlag)obj, index));
				 }
				 else if (ThreadXTadModel.MEMORY_BLOCK_POOLS.equals(viewTitle)) {
					 items.add(new MemoryBlockPoolItem((MemoryBlockPool)obj, index));
				 }
				 else if (ThreadXTadModel.MEMORY_BYTE_POOLS.equals(viewTitle)) {
					 items.add(new MemoryBytePoolItem((MemoryBytePool)obj, index));
				 }
				 else if (ThreadXTadModel.MESSAGE_QUEUES.equals(viewTitle)) {
					 items.add(new MessageQueueItem((MessageQueue)obj, index));
				 }
				 else if (ThreadXTadModel.MUTEXES.equals(viewTitle)) {
					 items.add(new MutexItem((Mutex)obj, index));
				 }
				 else if (ThreadXTadModel.SEMAPHORES.equals(viewTitle)) {
					 items.add(new SemaphoreItem((Semaphore)obj, index));
				 }
				 else if (ThreadXTadModel.THREADS.equals(viewTitle)) {
					 items.add(new ThreadItem((XThread)obj, index));
				 }
				 else if (ThreadXTadModel.TIMERS.equals(viewTitle)) {
					 items.add(new TimerItem((Timer)obj, index));
				 }
				 // The index rises once per object, whichever branch ran, so rows are numbered 1,
				 // 2, 3 in factory order.
				 index++;
			 }

			// Viewers are enabled only when at least one row was built; an empty semaphore list,
			// for example, still refreshes and shows the view but leaves its viewers disabled.
			boolean shouldBeEnabled = items != null && !items.isEmpty();
			view.refreshData(items, shouldBeEnabled);
			view.showTadView();
			view.enableAllViewers(shouldBeEnabled);
		}
	}
}
