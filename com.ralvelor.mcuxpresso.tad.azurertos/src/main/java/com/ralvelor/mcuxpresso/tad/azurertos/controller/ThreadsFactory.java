/*
 * Builds the thread list by walking the target's created-thread chain and reading each thread
 * control block field by field. The running thread is found by comparing each node's address with
 * the current-thread pointer. getThreadState then turns the raw state number into a ThreadState.
 * As in the other factories, an empty or absent chain gives an empty successful result, and a read
 * error returns the threads gathered so far with status ERROR.
 */
package com.ralvelor.mcuxpresso.tad.azurertos.controller;

import com.ralvelor.mcuxpresso.tad.azurertos.Activator;
import com.ralvelor.mcuxpresso.tad.azurertos.model.ThreadXTadModel;
import com.ralvelor.mcuxpresso.tad.azurertos.model.threadx.ThreadXRTOS;
import com.ralvelor.mcuxpresso.tad.azurertos.model.view.threads.ThreadState;
import com.ralvelor.mcuxpresso.tad.azurertos.model.view.threads.XThread;
import com.ralvelor.mcuxpresso.tad.common.ReadingException;
import com.ralvelor.mcuxpresso.tad.common.controller.TadFactoryData;
import com.ralvelor.mcuxpresso.tad.common.controller.TadFactoryDataStatus;
import com.ralvelor.mcuxpresso.tad.common.messages.Messages;
import com.ralvelor.mcuxpresso.tad.common.model.TadModel;
import com.ralvelor.mcuxpresso.tad.common.model.readers.MemoryReader;
import com.ralvelor.mcuxpresso.tad.common.model.readers.VariableReader;
import com.ralvelor.mcuxpresso.tad.common.model.view.generic.TadDataCache;
import com.ralvelor.mcuxpresso.tad.common.model.view.generic.TadValue;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

/**
 * Implementation of {@link ThreadXRtosTadFactory} specific to threads.
 *
 */
public class ThreadsFactory extends ThreadXRtosTadFactory {

	public ThreadsFactory(TadModel tadModel, MemoryReader memoryReader, VariableReader variableReader, ThreadXRTOS threadxRTOS, TadDataCache dataCache) {
		super(tadModel, memoryReader, variableReader, threadxRTOS, dataCache);
	}

	@Override
	public TadFactoryData getData() {
		List<XThread> items = new ArrayList<>();

		// This is read once, before the walk, so each node's address can be compared with it; the
		// marked thread reflects the moment of this read.
		long runningThreadAddr = readLongVariableSafely("(struct TX_THREAD_STRUCT*) _tx_thread_current_ptr");
		long numItems = readLongVariableSafely("(ULONG) _tx_thread_created_count");
		long currentItemAddr = readLongVariableSafely("(struct TX_THREAD_STRUCT*) _tx_thread_created_ptr");
		
		if (numItems > 0 && currentItemAddr > 0) {
			try {
				// Read items list
				for(int num = 1; num <= numItems; num++){
					// Uses the base helper, which reads the name pointer and then the text.
					String name = readTaskName(currentItemAddr);
					long priority = readLongAtAddress(currentItemAddr, threadXRTOS.getStruct("TX_THREAD_STRUCT"), "tx_thread_priority");
					long state = readLongAtAddress(currentItemAddr, threadXRTOS.getStruct("TX_THREAD_STRUCT"), "tx_thread_state");
					// The running thread's raw state is replaced with -1 before mapping. With
					// three threads where the second is current, only the second gets -1, which
					// becomes whichever ThreadState carries that value, or RUNNING if none does.
					if (currentItemAddr == runningThreadAddr) {
						state = -1;
					}
					long runCount = readLongAtAddress(currentItemAddr, threadXRTOS.getStruct("TX_THREAD_STRUCT"), "tx_thread_run_count");
					long timeSlice = readLongAtAddress(currentItemAddr, threadXRTOS.getStruct("TX_THREAD_STRUCT"), "tx_thread_time_slice");
					long ownedMutexCount = readLongAtAddress(currentItemAddr, threadXRTOS.getStruct("TX_THREAD_STRUCT"), "tx_thread_owned_mutex_count");
					long stackStart = readLongAtAddress(currentItemAddr, threadXRTOS.getStruct("TX_THREAD_STRUCT"), "tx_thread_stack_start");
					long stackEnd = readLongAtAddress(currentItemAddr, threadXRTOS.getStruct("TX_THREAD_STRUCT"), "tx_thread_stack_end");
					long stackSize = readLongAtAddress(currentItemAddr, threadXRTOS.getStruct("TX_THREAD_STRUCT"), "tx_thread_stack_size");
					long stackPtr = readLongAtAddress(currentItemAddr, threadXRTOS.getStruct("TX_THREAD_STRUCT"), "tx_thread_stack_ptr");
					// Read with readLongAndContextAtAddress, so the entry point is kept as a
					// TadValue instead of a bare number.
					TadValue entryFunction = readLongAndContextAtAddress(currentItemAddr, threadXRTOS.getStruct("TX_THREAD_STRUCT"),
							"tx_thread_entry");

					// Threads are numbered from 1 in chain order, and the node's own address is
					// stored with them.
					items.add(new XThread(num, name, currentItemAddr, priority, getThreadState(state), runCount, timeSlice, ownedMutexCount,
							stackStart, stackEnd, stackSize, stackPtr, entryFunction));

					// Only numItems nodes are visited, whatever the next pointers hold after the
					// last one.
					currentItemAddr = readLongAtAddress(currentItemAddr, threadXRTOS.getStruct("TX_THREAD_STRUCT"),
							"tx_thread_created_next");
				}

			} catch (ReadingException e) {
				Activator.getDefault().getLogger().exception(e, e.getSummary());
				return new TadFactoryData(getTadModel(), items, TadFactoryDataStatus.ERROR,
						String.format(Messages.Error_CouldNotGetFactoryData, ThreadXTadModel.THREADS));
			}

			return new TadFactoryData(getTadModel(), items, TadFactoryDataStatus.SUCCESS, null);

		} else
		{
			return new TadFactoryData(getTadModel(), items, TadFactoryDataStatus.SUCCESS, null);
		}
	}
	
	/**
	 * Get ThreadState from a numeric value
	 * 
	 * @param value
	 * @return ThreadState
	 */
	private ThreadState getThreadState(long value) {
		// RUNNING is the fallback for any value that no ThreadState matches.
		ThreadState state = ThreadState.RUNNING;
		// The first constant, in declaration order, whose state value equals the input wins; a raw
		// value that no constant carries maps to RUNNING.
		return Stream.of(ThreadState.values())
			   .filter(_state -> _state.getStateValue() == value) 
			   .findFirst()
			   .orElse(state); 
	}	
}
