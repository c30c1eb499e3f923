/*
 * Builds the semaphore list for the view by walking the target's chain of created semaphores.
 * getData reads the created count and the head pointer from target variables. It then follows
 * tx_semaphore_created_next once per counted semaphore, reading each node's name, count and
 * suspended threads through the field helpers inherited from ThreadXRtosTadFactory. A read failure
 * partway through still returns the semaphores gathered so far, marked ERROR.
 */
package com.ralvelor.mcuxpresso.tad.azurertos.controller;

import com.ralvelor.mcuxpresso.tad.azurertos.Activator;
import com.ralvelor.mcuxpresso.tad.azurertos.model.ThreadXTadModel;
import com.ralvelor.mcuxpresso.tad.azurertos.model.threadx.ThreadXRTOS;
import com.ralvelor.mcuxpresso.tad.azurertos.model.view.semaphores.Semaphore;
import com.ralvelor.mcuxpresso.tad.common.ReadingException;
import com.ralvelor.mcuxpresso.tad.common.controller.TadFactoryData;
import com.ralvelor.mcuxpresso.tad.common.controller.TadFactoryDataStatus;
import com.ralvelor.mcuxpresso.tad.common.messages.Messages;
import com.ralvelor.mcuxpresso.tad.common.model.TadModel;
import com.ralvelor.mcuxpresso.tad.common.model.readers.MemoryReader;
import com.ralvelor.mcuxpresso.tad.common.model.readers.VariableReader;
import com.ralvelor.mcuxpresso.tad.common.model.view.generic.TadDataCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of {@link ThreadXRtosTadFactory} specific to semaphores.
 *
 */
public class SemaphoresFactory extends ThreadXRtosTadFactory {

	public SemaphoresFactory(TadModel tadModel, MemoryReader memoryReader, VariableReader variableReader, ThreadXRTOS threadXRTOS, TadDataCache dataCache) {
		super(tadModel, memoryReader, variableReader, threadXRTOS, dataCache);
	}

	@Override
	public TadFactoryData getData() {

		List<Semaphore> items = new ArrayList<>();
		int numItems = readIntVariableSafely("(ULONG) _tx_semaphore_created_count");
		long currentItemAddr = readLongVariableSafely("(struct TX_SEMAPHORE_STRUCT*) _tx_semaphore_created_ptr");


		// A zero or negative count, or a head pointer that is not positive, means there is nothing
		// to show; this is reported as SUCCESS with an empty list, not as an error.
		if (numItems > 0 && currentItemAddr > 0) {
			try {
				// Read items list
				for(int num = 1; num <= numItems; num++){

					// Name
					long nameAddr =	readLongAtAddress(currentItemAddr,  threadXRTOS.getStruct("TX_SEMAPHORE_STRUCT"), "tx_semaphore_name");
					// The name field holds a pointer, so the string takes two reads: first the
					// pointer, then the text at the address it gives.
					String name = readTextAtAddress(nameAddr);

					// Count
					long count = readLongAtAddress(currentItemAddr, threadXRTOS.getStruct("TX_SEMAPHORE_STRUCT"), "tx_semaphore_count");

					// Suspended tasks list
					List<String> suspendedThreads = getSuspendedThreads(currentItemAddr, threadXRTOS.getStruct("TX_SEMAPHORE_STRUCT"),
									"tx_semaphore_suspension_list", "tx_semaphore_suspended_count");

					// Semaphores are numbered from 1 in chain order. getSuspendedThreads catches
					// its own read errors, so a failed suspension-list read never reaches the
					// catch below.
					items.add(new Semaphore(num, name, count, suspendedThreads));


					// The walk is bounded by the count read above, not by the pointer coming back
					// to the head, so with three semaphores created exactly three nodes are read.
					currentItemAddr = readLongAtAddress(currentItemAddr, threadXRTOS.getStruct("TX_SEMAPHORE_STRUCT"), "tx_semaphore_created_next");
				}

			} catch (ReadingException e) {
				Activator.getDefault().getLogger().exception(e, e.getSummary());
				// The items already added are returned, so a failure on the third of five
				// semaphores still yields the first two, with status ERROR and a message naming
				// the semaphores view.
				return new TadFactoryData(getTadModel(), items, TadFactoryDataStatus.ERROR, String.format(Messages.Error_CouldNotGetFactoryData, ThreadXTadModel.SEMAPHORES));
			}

			return new TadFactoryData(getTadModel(), items, TadFactoryDataStatus.SUCCESS, null);

		} else
		{
			return new TadFactoryData(getTadModel(), items, TadFactoryDataStatus.SUCCESS, null);
		}
	}
}
