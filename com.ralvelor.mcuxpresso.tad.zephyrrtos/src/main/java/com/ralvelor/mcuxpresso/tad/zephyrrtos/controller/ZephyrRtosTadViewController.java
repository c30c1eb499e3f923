/*
 * Turns a factory result into numbered rows for one view, and the view's title decides which item
 * class wraps each object. Data that is missing, invalid, not SUCCESS, or the very instance
 * handled last time is dropped. Anything else refreshes and shows the view, and enables its
 * viewers only when at least one row was built.
 */
package com.ralvelor.mcuxpresso.tad.zephyrrtos.controller;

import com.ralvelor.mcuxpresso.tad.common.controller.TadFactoryData;
import com.ralvelor.mcuxpresso.tad.common.controller.TadFactoryDataStatus;
import com.ralvelor.mcuxpresso.tad.common.controller.TadViewController;
import com.ralvelor.mcuxpresso.tad.common.model.view.generic.TadObject;
import com.ralvelor.mcuxpresso.tad.common.view.TadView;
import com.ralvelor.mcuxpresso.tad.common.view.items.TadItem;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.Activator;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.ZephyrTadModel;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.view.events.ZephyrEvent;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.view.mutexes.ZephyrMutex;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.view.semaphores.ZephyrSemaphore;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.view.threads.ZephyrThread;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.view.timers.ZephyrTimer;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.view.events.ZephyrEventItem;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.view.mutexes.ZephyrMutexItem;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.view.semaphores.ZephyrSemaphoreItem;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.view.threads.ZephyrThreadItem;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.view.timers.ZephyrTimerItem;

import java.util.LinkedList;
import java.util.List;

public class ZephyrRtosTadViewController extends TadViewController {

    public ZephyrRtosTadViewController(TadView view) {
        super(Activator.getDefault().getTadModel(), view);
    }

    @Override
    public void dataReady(TadFactoryData data) {

        // Analytics run before any check, so rejected data is counted too.
        doAnalytics();

        if ((view == null) || (data == null) || !data.isValid()
                || (data.getStatus() != TadFactoryDataStatus.SUCCESS)) {
            return;
        }

        // This compares instances: delivering the same data object again skips the rebuild, while
        // an equal but new object is processed.
        if (previousData == data) {
            return;
        }
        previousData = data;

        List<TadItem> items = new LinkedList<>();

        // Rows are numbered from 1 by their position in the data.
        int index = 1;
        String viewTitle = view.getTitle();
        for (TadObject obj : data.getTadObjects()) {
            // Each cast assumes the data holds the object type belonging to the view's title, and
            // a mismatch throws ClassCastException. If the title matches none of the five names,
            // no rows are added.
            if (viewTitle.equals(ZephyrTadModel.THREADS)) {
                items.add(new ZephyrThreadItem((ZephyrThread) obj, index));
            } else if (viewTitle.equals(ZephyrTadModel.MUTEXES)) {
                items.add(new ZephyrMutexItem((ZephyrMutex) obj, index));
            } else if (viewTitle.equals(ZephyrTadModel.SEMAPHORES)) {
                items.add(new ZephyrSemaphoreItem((ZephyrSemaphore) obj, index));
            } else if (viewTitle.equals(ZephyrTadModel.TIMERS)) {
                items.add(new ZephyrTimerItem((ZephyrTimer) obj, index));
            } else if (viewTitle.equals(ZephyrTadModel.EVENTS)) {
                items.add(new ZephyrEventItem((ZephyrEvent) obj, index));
            }
            // The index advances for every object, including those that produced no row.
            index += 1;
        }

        // An empty result, such as one from an unmatched title, still refreshes the view but
        // leaves its viewers disabled.
        boolean shouldBeEnabled = (items != null) && !items.isEmpty();

        view.refreshData(items, shouldBeEnabled);

        view.showTadView();

        view.enableAllViewers(shouldBeEnabled);
    }
}
