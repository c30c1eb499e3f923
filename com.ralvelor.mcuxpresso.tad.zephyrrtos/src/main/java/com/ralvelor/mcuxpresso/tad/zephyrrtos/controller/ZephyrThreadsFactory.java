/*
 * Builds the thread rows by walking the kernel's thread list from the threads member of _kernel
 * along each next_thread pointer. For each thread it reads the name, priority, state and options,
 * and, when the matching kernel options are enabled, the entry function with its three parameters
 * and the stack bounds. It then works out stack usage and overflow. Failures in the optional
 * groups leave those fields at -1 or null. A failure in the base fields, the saved PSP or the next
 * pointer ends the walk with ERROR status and the threads read so far. The thread that the first
 * CPU's current member points at is marked as running.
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
import com.ralvelor.mcuxpresso.tad.common.model.view.generic.TadValue;
import com.ralvelor.mcuxpresso.tad.common.model.view.tasks.GenericTaskStack;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.Activator;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.ZephyrTadModel;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.view.threads.ThreadState;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.view.threads.ZephyrStack;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.view.threads.ZephyrThread;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.zephyr.ZephyrRTOS;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.zephyr.ZephyrRTOSConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

public class ZephyrThreadsFactory extends ZephyrRtosTadFactory {

    /**
     * Byte value that counts as untouched when the stack block is scanned for usage and overflow.
     */
    private static final int STACK_FILL_BYTE = 0xAA;

    public ZephyrThreadsFactory(TadModel tadModel, MemoryReader memoryReader, VariableReader variableReader,
            ZephyrRTOS zephyrRTOS, TadDataCache dataCache) {
        super(tadModel, memoryReader, variableReader, zephyrRTOS, dataCache);
    }

    @Override
    public TadFactoryData getData() {
        List<ZephyrThread> items = new ArrayList<>();

        long kernelDataAddr = readAddressOfVariableSafely("_kernel");
        // No readable _kernel symbol gives an empty view with no message.
        if (kernelDataAddr <= 0) {
            return createEmptyData(null, ZephyrTadModel.THREADS);
        }

        // The thread list itself exists only with THREAD_MONITOR, so it is required before
        // anything is walked.
        if (!zephyrRTOS.isMacroEnabled(ZephyrRTOSConfig.THREAD_MONITOR)) {
            return createEmptyData(ZephyrRTOSConfig.THREAD_MONITOR, ZephyrTadModel.THREADS);
        }

        long currentItemAddr = readLongAtAddressSafely(kernelDataAddr, zephyrRTOS.getStruct("z_kernel"), "threads");
        // A head of 0 means no threads, shown with no message. A negative head from the safe read
        // is reported as THREAD_MONITOR missing.
        if (currentItemAddr <= 0) {
            return createEmptyData((currentItemAddr < 0) ? ZephyrRTOSConfig.THREAD_MONITOR : null,
                    ZephyrTadModel.THREADS);
        }
        long cpusStartAddr = 0;
        try {
            // The cpus member is taken as an address. A read failure or a value of 0 or below
            // gives an empty view rather than an error.
            cpusStartAddr = readAddressAtAddress(kernelDataAddr, zephyrRTOS.getStruct("z_kernel"), "cpus");
            if (cpusStartAddr <= 0) {
                return createEmptyData(null, ZephyrTadModel.THREADS);
            }
        } catch (ReadingException e) {
            return createEmptyData(null, ZephyrTadModel.THREADS);
        }

        // Only the first CPU's current thread is read, and that single address is compared against
        // every thread in the walk.
        long runningThreadAddr = readLongAtAddressSafely(cpusStartAddr, zephyrRTOS.getStruct("_cpu"), "current");

        try {
            int num = 0;
            while (currentItemAddr != 0) {
                String name = null;
                try {
                    // The name stays null when THREAD_NAME is off or when reading it fails.
                    if (zephyrRTOS.isMacroEnabled(ZephyrRTOSConfig.THREAD_NAME)) {
                        name = readTaskName(currentItemAddr);
                    }
                } catch (ReadingException e) {
                    // the thread is shown without a name
                }

                long threadBaseAddr = readAddressAtAddress(currentItemAddr, zephyrRTOS.getStruct("k_thread"), "base");
                if (currentItemAddr == 0) {
                    return createEmptyData(null, ZephyrTadModel.THREADS);
                }

                long priority = readLongAtAddress(threadBaseAddr, zephyrRTOS.getStruct("_thread_base"), "prio");
                long state = readLongAtAddress(threadBaseAddr, zephyrRTOS.getStruct("_thread_base"), "thread_state");
                // The running thread's state is forced to -1, so it gets whichever ThreadState
                // carries -1, or UNKNOWN if none does.
                if (currentItemAddr == runningThreadAddr) {
                    state = -1;
                }
                long userOptions = readLongAtAddress(threadBaseAddr, zephyrRTOS.getStruct("_thread_base"),
                        "user_options");

                // A null entry point and -1 parameters mean unknown to the model.
                TadValue threadEntryPoint = null;
                long threadEntryAddr = -1;
                long threadEntryP1 = -1;
                long threadEntryP2 = -1;
                long threadEntryP3 = -1;
                try {
                    if (zephyrRTOS.isMacroEnabled(ZephyrRTOSConfig.THREAD_MONITOR)) {
                        threadEntryAddr = readAddressAtAddress(currentItemAddr, zephyrRTOS.getStruct("k_thread"),
                                "entry");
                        // The entry function is read together with its context as a TadValue,
                        // while the three parameters are plain longs.
                        threadEntryPoint = readLongAndContextAtAddress(threadEntryAddr,
                                zephyrRTOS.getStruct("__thread_entry"), "pEntry");
                        threadEntryP1 = readLongAtAddress(threadEntryAddr, zephyrRTOS.getStruct("__thread_entry"),
                                "parameter1");
                        threadEntryP2 = readLongAtAddress(threadEntryAddr, zephyrRTOS.getStruct("__thread_entry"),
                                "parameter2");
                        threadEntryP3 = readLongAtAddress(threadEntryAddr, zephyrRTOS.getStruct("__thread_entry"),
                                "parameter3");
                    }
                } catch (ReadingException e) {
                    // entry information stays unknown
                }

                long stackInfoAddr = -1;
                long stackStartAddr = -1;
                long stackSize = -1;
                long stackDeltaSize = -1;
                try {
                    // These fields are read in order, so a failure partway keeps the ones already
                    // read. For example, if start is read but size fails, size stays -1 and so
                    // stackEndAddr becomes -1.
                    if (zephyrRTOS.isMacroEnabled(ZephyrRTOSConfig.STACK_INFO)) {
                        stackInfoAddr = readAddressAtAddress(currentItemAddr, zephyrRTOS.getStruct("k_thread"),
                                "stack_info");
                        stackStartAddr = readLongAtAddress(stackInfoAddr, zephyrRTOS.getStruct("_thread_stack_info"),
                                "start");
                        stackSize = readLongAtAddress(stackInfoAddr, zephyrRTOS.getStruct("_thread_stack_info"),
                                "size");
                        stackDeltaSize = readLongAtAddress(stackInfoAddr, zephyrRTOS.getStruct("_thread_stack_info"),
                                "delta");
                    }
                } catch (ReadingException e) {
                    // stack information stays unknown
                }

                // This read sits outside the optional try blocks, so failing to read the saved PSP
                // aborts the whole view.
                long calleeSavedAddr = readAddressAtAddress(currentItemAddr, zephyrRTOS.getStruct("k_thread"),
                        "callee_saved");
                long savedPSP = readLongAtAddress(calleeSavedAddr, zephyrRTOS.getStruct("_callee_saved"), "psp");

                ZephyrStack stack = null;
                long highWatermark = -1L;
                // Start 0x20001000 with size 0x400 gives end 0x20001400. If start or size is
                // unknown, end is -1 and overflow stays false. Otherwise a saved PSP below the
                // start counts as overflow, as the stack grows down.
                long stackEndAddr = (stackStartAddr != -1L && stackSize != -1L) ? (stackStartAddr + stackSize) : -1L;
                boolean stackOverflown = (stackEndAddr > 0L) && (savedPSP < stackStartAddr);
                // With INIT_STACKS, scanning the stack's fill pattern replaces the overflow guess
                // taken from the PSP.
                if (zephyrRTOS.isMacroEnabled(ZephyrRTOSConfig.INIT_STACKS)) {
                    List<Integer> stackMemoryBlock = null;
                    // The block is read only when both start and size are known; otherwise the
                    // error below is logged.
                    if ((stackStartAddr != -1L) && (stackSize != -1L)) {
                        try {
                            stackMemoryBlock = readMemoryBlock(stackStartAddr, stackSize);
                        } catch (ReadingException e) {
                            // reported below as a missing stack block
                        }
                    }
                    // Without a block, the high watermark stays -1 and the PSP-based overflow flag
                    // is kept.
                    if ((stackMemoryBlock == null) || stackMemoryBlock.isEmpty()) {
                        Activator.getDefault().getLogger().error(Messages.Error_TaskStackDefault);
                    } else {
                        long usedStackBytes = GenericTaskStack.getStackHighWaterMarkBytes(stackMemoryBlock,
                                STACK_FILL_BYTE);
                        // The used byte count is added to the start address, so a start of
                        // 0x20001000 with 0x100 bytes used gives 0x20001100.
                        highWatermark = stackStartAddr + usedStackBytes;
                        stackOverflown = GenericTaskStack.isStackOverflown(stackMemoryBlock, STACK_FILL_BYTE);
                    }
                }

                stack = new ZephyrStack(stackStartAddr, stackEndAddr, stackDeltaSize, savedPSP, highWatermark,
                        stackOverflown);


                // Threads are numbered from 0 in walk order.
                items.add(new ZephyrThread(num++, name, currentItemAddr, priority, getThreadState(state), userOptions,
                        stack, threadEntryPoint, threadEntryP1, threadEntryP2, threadEntryP3));

                // The next pointer is read only after this thread has been added, so a failure
                // here still returns this thread in the ERROR result.
                currentItemAddr = readLongAtAddress(currentItemAddr, zephyrRTOS.getStruct("k_thread"), "next_thread");
            }
        } catch (ReadingException e) {
            Activator.getDefault().getLogger().exception(e, e.getSummary());
            return new TadFactoryData(getTadModel(), items, TadFactoryDataStatus.ERROR,
                    String.format(Messages.Error_CouldNotGetFactoryData, ZephyrTadModel.THREADS));
        }

        return new TadFactoryData(getTadModel(), items, TadFactoryDataStatus.SUCCESS, null);
    }

    /**
     * Scans the ThreadState constants for one whose value equals the raw state exactly. A value
     * with several flags set matches only if some constant carries exactly that combination;
     * otherwise the result is UNKNOWN.
     */
    private ThreadState getThreadState(long value) {
        ThreadState state = ThreadState.UNKNOWN;
        return Stream.of(ThreadState.values()).filter(_state -> _state.getStateValue() == value).findFirst()
                .orElse(state);
    }
}
