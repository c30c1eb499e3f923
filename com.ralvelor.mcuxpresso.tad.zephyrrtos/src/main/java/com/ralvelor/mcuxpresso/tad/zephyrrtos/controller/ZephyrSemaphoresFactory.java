/*
 * Builds the semaphore rows. It first requires the object-tracking and semaphore-tracing options,
 * then walks the tracked k_sem objects. For each one it reads count and limit, plus each waiting
 * thread's address, name and remaining timeout ticks. A read failure anywhere ends the pass with
 * ERROR status, and the semaphores finished before the failure are still returned.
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
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.view.semaphores.ZephyrSemaphore;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.zephyr.ZephyrRTOS;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.zephyr.ZephyrRTOSConfig;

import java.util.ArrayList;
import java.util.List;

public class ZephyrSemaphoresFactory extends ZephyrRtosTadFactory {

    public ZephyrSemaphoresFactory(ZephyrTadModel zephyrTadModel, MemoryReader memoryReader,
            VariableReader variableReader, ZephyrRTOS zephyrRTOS, TadDataCache dataCache) {
        super(zephyrTadModel, memoryReader, variableReader, zephyrRTOS, dataCache);
    }

    @Override
    public TadFactoryData getData() {
        // The options are checked in the listed order, and the first one that is missing is named
        // in an informational empty view.
        ZephyrRTOSConfig missingMacro = (ZephyrRTOSConfig) zephyrRTOS.getFirstMissingMacro(new IRtosConfig[] {
                ZephyrRTOSConfig.CONFIG_TRACING_OBJECT_TRACKING, ZephyrRTOSConfig.CONFIG_TRACING_SEMAPHORE });
        if (missingMacro != null) {
            return createEmptyData(missingMacro, ZephyrTadModel.SEMAPHORES);
        }

        ArrayList<ZephyrSemaphore> items = new ArrayList<>();
        try {
            List<Long> semaphores = getTrackedObjects("k_sem");

            for (Long semAddress : semaphores) {
                int count = readIntAtAddress(semAddress, "k_sem", "count");
                int limit = readIntAtAddress(semAddress, "k_sem", "limit");

                List<ZephyrSuspendedThreadInfo> blockedThreads = new ArrayList<>();
                // The wait_q member is taken as an address within the semaphore, which is what the
                // wait-queue walk expects as its list or queue head.
                long waitQueueAddress = readAddressAtAddress(semAddress, "k_sem", "wait_q");
                getThreadAddressesFromWaitQueue(waitQueueAddress);
                for (Long threadAddr : getThreadAddressesFromWaitQueue(waitQueueAddress)) {
                    // The thread's base member address leads to its timeout member, whose address
                    // is then looked up in the global timeout list.
                    long base = readAddressAtAddress(threadAddr, "k_thread", "base");
                    long timeout = readAddressAtAddress(base, "_thread_base", "timeout");
                    // A thread that is not in the timeout list gets 0 ticks.
                    long timeoutTicks = getTimeoutValue(timeout);

                    blockedThreads
                            .add(new ZephyrSuspendedThreadInfo(threadAddr, readTaskName(threadAddr), timeoutTicks));
                }

                ZephyrSemaphore semaphore = new ZephyrSemaphore(semAddress, count, limit, blockedThreads);

                items.add(semaphore);
            }
        } catch (ReadingException e) {
            // Logged before returning, since the view only gets the generic could-not-get-data
            // message.
            Activator.getDefault().getLogger().exception(e, e.getSummary());
            return new TadFactoryData(getTadModel(), items, TadFactoryDataStatus.ERROR,
                    String.format(Messages.Error_CouldNotGetFactoryData, ZephyrTadModel.SEMAPHORES));
        }

        return new TadFactoryData(getTadModel(), items, TadFactoryDataStatus.SUCCESS, null);
    }
}
