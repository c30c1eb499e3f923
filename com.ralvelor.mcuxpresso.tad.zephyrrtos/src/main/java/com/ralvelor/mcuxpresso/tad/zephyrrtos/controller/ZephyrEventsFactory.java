/*
 * Builds the rows of the events view by reading Zephyr k_event objects from target memory through
 * helpers inherited from ZephyrRtosTadFactory. getData first checks that object tracking and event
 * tracing are enabled in the target configuration, and returns empty data naming the first missing
 * option if either one is absent. Otherwise it walks the tracked k_event objects, reads each one's
 * current event bits and wait queue, and then reads the timeout, requested events and wait mode
 * for each thread in that queue. The result goes back as TadFactoryData with SUCCESS status, or
 * with ERROR status if a memory read throws ReadingException.
 */
package com.ralvelor.mcuxpresso.tad.zephyrrtos.controller;

import com.ralvelor.mcuxpresso.tad.common.ReadingException;
import com.ralvelor.mcuxpresso.tad.common.controller.TadFactoryData;
import com.ralvelor.mcuxpresso.tad.common.controller.TadFactoryDataStatus;
import com.ralvelor.mcuxpresso.tad.common.messages.Messages;
import com.ralvelor.mcuxpresso.tad.common.model.readers.MemoryReader;
import com.ralvelor.mcuxpresso.tad.common.model.readers.VariableReader;
import com.ralvelor.mcuxpresso.tad.common.model.view.generic.TadDataCache;
import com.ralvelor.mcuxpresso.tad.common.rtos.IRtosConfig;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.Activator;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.ZephyrTadModel;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.common.ZephyrSuspendedThreadInfo;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.view.events.ZephyrEvent;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.zephyr.ZephyrRTOS;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.zephyr.ZephyrRTOSConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Events Data Factory
 *
 */
public class ZephyrEventsFactory extends ZephyrRtosTadFactory {

    /**
     * Constructor
     * @param zephyrTadModel  TadModel
     * @param memoryReader    MemoryReader
     * @param variableReader  VariableReader
     * @param zephyrRTOS      Rtos Model
     * @param dataCache       TadDataCache
     */
    public ZephyrEventsFactory(final ZephyrTadModel zephyrTadModel, final MemoryReader memoryReader,
            final VariableReader variableReader, final ZephyrRTOS zephyrRTOS, final TadDataCache dataCache) {
        // The readers, RTOS model and cache are handed to the base class, whose helpers do all the
        // reads in getData.
        super(zephyrTadModel, memoryReader, variableReader, zephyrRTOS, dataCache);
    }

    @SuppressWarnings("rawtypes")
    public TadFactoryData getData() {

        // Both options are required: object tracking is what makes getTrackedObjects possible, and
        // event tracing makes k_event objects trackable. A non-null result names a missing option.
        final ZephyrRTOSConfig missingMacro = (ZephyrRTOSConfig) zephyrRTOS.getFirstMissingMacro(new IRtosConfig[] {
                ZephyrRTOSConfig.CONFIG_TRACING_OBJECT_TRACKING, ZephyrRTOSConfig.CONFIG_TRACING_EVENT});
        if (missingMacro != null) {
            // The view is filled with an empty result that reports which configuration option is
            // missing, and no target memory is read.
            return createEmptyData(missingMacro, ZephyrTadModel.EVENTS);
        }

        // Both return paths share this list, so after a read failure the events collected before
        // it are still returned, with ERROR status.
        final ArrayList<ZephyrEvent> items = new ArrayList<ZephyrEvent>();
        try {
            // Get tracked events
            for (final long eventAddress : getTrackedObjects("k_event")) { //$NON-NLS-1$
                // The event bits currently posted on this k_event object.
                final long eventsField         = readLongAtAddress(eventAddress, "k_event","events"); //$NON-NLS-1$ //$NON-NLS-2$
                // Address of the embedded wait_q, which is passed on to walk the threads blocked
                // on this object.
                final long waitQueueAddress    = readAddressAtAddress(eventAddress,"k_event","wait_q"); //$NON-NLS-1$ //$NON-NLS-2$
                final List<Long> blockedThreads = getThreadAddressesFromWaitQueue(waitQueueAddress);

                // loop over list of blocked threads and read information about each blocked thread
                final List<ZephyrSuspendedThreadInfo> blockedTasksInfo = new ArrayList<ZephyrSuspendedThreadInfo>();
                // Visits each thread waiting on this event object, in the order the wait queue
                // returns them.
                for (final long threadAddr : getThreadAddressesFromWaitQueue(waitQueueAddress)) {
                    // base is an embedded struct, so its address serves as the start of the nested
                    // _thread_base read that follows.
                    final long base          = readAddressAtAddress(threadAddr,"k_thread","base"); //$NON-NLS-1$ //$NON-NLS-2$
                    final long timeout       = readAddressAtAddress(base,"_thread_base", "timeout"); //$NON-NLS-1$ //$NON-NLS-2$
                    // Turns the thread's timeout record into a tick count for the timeout column.
                    final long timeoutTicks  = getTimeoutValue(timeout);
                    // The event bits this thread is waiting for, as stored in the thread itself
                    // rather than in the event object.
                    final long events        = readLongAtAddress(threadAddr,"k_thread","events"); //$NON-NLS-1$ //$NON-NLS-2$
                    final long eventOptions  = readLongAtAddress(threadAddr,"k_thread","event_options"); //$NON-NLS-1$ //$NON-NLS-2$
                    // Only bit 0 of event_options is tested: 0x1 or 0x3 means the thread waits for
                    // all requested events, and 0x0 or 0x2 means any of them.
                    final boolean waitAllEvents = (eventOptions & 0x1) != 0;

                    final String threadName = readTaskName(threadAddr);
                    // Each row holds both the thread's requested bits and the object's current
                    // bits, so the view can show them side by side.
                    final ZephyrSuspendedThreadInfo blockedThread =
                            new ZephyrSuspendedThreadInfo(threadAddr, threadName, events, eventsField, waitAllEvents, timeoutTicks);

                    blockedTasksInfo.add(blockedThread);
                }
                // One view item per tracked object, holding its address, its current bits and its
                // blocked threads.
                final ZephyrEvent event = new ZephyrEvent(eventAddress, eventsField, blockedTasksInfo);
                items.add(event);
            }
        } catch (final ReadingException e) {
            // Log error
            Activator.getDefault().getLogger().exception(e, e.getSummary());

            // The error message is formatted with the view identifier, and the ReadingException
            // has already been logged through the plug-in logger.
            return new TadFactoryData(getTadModel(), items, TadFactoryDataStatus.ERROR,
                    String.format(Messages.Error_CouldNotGetFactoryData,ZephyrTadModel.EVENTS));
        }
        // Mark data as valid
        return new TadFactoryData(getTadModel(), items, TadFactoryDataStatus.SUCCESS, null);
    }
}
