/*
 * Builds the rows of the mutexes view by reading Zephyr k_mutex objects from target memory through
 * helpers inherited from ZephyrRtosTadFactory. getData returns empty data naming the missing
 * option unless both object tracking and mutex tracing are configured. For each tracked mutex it
 * reads the lock count, the owner's original priority, the owner thread and the wait queue, and
 * then collects the name and timeout of every thread blocked in that queue. Items gathered before
 * a ReadingException are still returned, but with ERROR status and a formatted message in place of
 * SUCCESS.
 */
package com.ralvelor.mcuxpresso.tad.zephyrrtos.controller;

import com.ralvelor.mcuxpresso.tad.common.ReadingException;
import com.ralvelor.mcuxpresso.tad.common.controller.TadFactoryData;
import com.ralvelor.mcuxpresso.tad.common.controller.TadFactoryDataStatus;
import com.ralvelor.mcuxpresso.tad.common.messages.Messages;
import com.ralvelor.mcuxpresso.tad.common.model.TadModel;
import com.ralvelor.mcuxpresso.tad.common.model.readers.MemoryReader;
import com.ralvelor.mcuxpresso.tad.common.model.readers.VariableReader;
import com.ralvelor.mcuxpresso.tad.common.model.view.generic.TadDataCache;
import com.ralvelor.mcuxpresso.tad.common.rtos.IRtosConfig;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.Activator;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.ZephyrTadModel;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.common.ZephyrSuspendedThreadInfo;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.view.mutexes.ZephyrMutex;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.zephyr.ZephyrRTOS;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.zephyr.ZephyrRTOSConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutexes Data Factory
 *
 */
public class ZephyrMutexesFactory extends ZephyrRtosTadFactory {

    /**
     * Constructor
     * @param tadModel        TadModel
     * @param memoryReader    MemoryReader
     * @param variableReader  VariableReader
     * @param zephyrRTOS      Rtos Model
     * @param dataCache       TadDataCache
     */
    public ZephyrMutexesFactory(final TadModel tadModel, final MemoryReader memoryReader,
            final VariableReader variableReader, final ZephyrRTOS zephyrRTOS, final TadDataCache dataCache) {
        // The base class keeps the readers, RTOS model and cache that the read helpers below use.
        super(tadModel, memoryReader, variableReader,zephyrRTOS, dataCache);
    }

    public TadFactoryData getData() {
        // Object tracking supplies the list of mutexes, and mutex tracing makes k_mutex objects
        // trackable; the first option found missing is returned.
        final ZephyrRTOSConfig missingMacro = (ZephyrRTOSConfig) zephyrRTOS.getFirstMissingMacro(new IRtosConfig[] {
                ZephyrRTOSConfig.CONFIG_TRACING_OBJECT_TRACKING,
                ZephyrRTOSConfig.CONFIG_TRACING_MUTEX});
        if (missingMacro != null) {
            // Nothing is read from the target when an option is missing, and the empty result
            // names that option.
            return createEmptyData(missingMacro, ZephyrTadModel.MUTEXES);
        }

        // Shared by the success and error returns, so a failure partway through keeps the mutexes
        // read before it.
        final ArrayList<ZephyrMutex> items = new ArrayList<ZephyrMutex>();

        try {
            // Get tracked mutexes
            for (final long mutexAddress : getTrackedObjects("k_mutex")) { //$NON-NLS-1$
                // Number of times the owner has locked the mutex; a mutex that is not held is
                // expected to read 0.
                final int lockCount       = readIntAtAddress(mutexAddress,"k_mutex", "lock_count"); //$NON-NLS-1$ //$NON-NLS-2$
                // The owner's priority saved in the mutex, shown as the original priority column.
                final int priority        = readIntAtAddress(mutexAddress,"k_mutex", "owner_orig_prio"); //$NON-NLS-1$ //$NON-NLS-2$

                // The owner field is read as a value, an address of a k_thread, unlike wait_q
                // below, which is the address of the embedded field.
                final long ownerThreadAddress  = readLongAtAddress(mutexAddress,"k_mutex", "owner"); //$NON-NLS-1$ //$NON-NLS-2$
                final long waitQueueAddress    = readAddressAtAddress(mutexAddress,"k_mutex", "wait_q"); //$NON-NLS-1$ //$NON-NLS-2$

                // An owner address of 0 means no thread holds the mutex, so no name is read and
                // the item gets a null owner name.
                final String threadName = (ownerThreadAddress == 0) ? null : readTaskName(ownerThreadAddress);

                // get threads that are waiting for given mutex
                final List<Long> blockedThreads = getThreadAddressesFromWaitQueue(waitQueueAddress);

                // loop over list of blocked threads and read information about each blocked thread
                final List<ZephyrSuspendedThreadInfo> blockedTasksInfo = new ArrayList<ZephyrSuspendedThreadInfo>();
                // Visits each thread waiting to lock this mutex.
                for (final long threadAddr : blockedThreads) {
                    // The embedded base struct's address is the start of the nested timeout read
                    // that follows.
                    final long base          = readAddressAtAddress(threadAddr,"k_thread","base"); //$NON-NLS-1$ //$NON-NLS-2$
                    final long timeout       = readAddressAtAddress(base,"_thread_base", "timeout"); //$NON-NLS-1$ //$NON-NLS-2$
                    final long timeoutTicks  = getTimeoutValue(timeout);

                    final String name = readTaskName(threadAddr);

                    // Mutex waiters use the short constructor with only address, name and timeout,
                    // because event bits and wait mode apply only to event objects.
                    final ZephyrSuspendedThreadInfo blockedThread =
                            new ZephyrSuspendedThreadInfo(threadAddr, name, timeoutTicks);

                    blockedTasksInfo.add(blockedThread);
                }

                // One item per tracked mutex, holding its counters, its owner and its list of
                // blocked threads.
                final ZephyrMutex mutex = new ZephyrMutex(mutexAddress, lockCount, priority,
                        ownerThreadAddress, threadName, blockedTasksInfo);
                items.add(mutex);
            }
        } catch (final ReadingException e) {
            // Log error
            Activator.getDefault().getLogger().exception(e, e.getSummary());

            // The ReadingException has already been logged, and the message names the mutexes view
            // through its model identifier.
            return new TadFactoryData(getTadModel(), items, TadFactoryDataStatus.ERROR,
                    String.format(Messages.Error_CouldNotGetFactoryData,ZephyrTadModel.MUTEXES));
        }
        // Mark data as valid
        return new TadFactoryData(getTadModel(), items, TadFactoryDataStatus.SUCCESS, null);
    }
}
