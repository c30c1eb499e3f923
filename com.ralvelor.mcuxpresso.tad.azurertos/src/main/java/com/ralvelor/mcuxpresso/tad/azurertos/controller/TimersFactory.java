/*
 * Builds the timer list by walking the target's created-timer chain for as many nodes as the
 * created count reports. From each node it reads the name through a pointer, the remaining and
 * reload tick counts, and the expiry callback, using the inherited field helpers. An empty or
 * missing chain gives an empty successful result; a read error stops the walk and returns the
 * timers gathered so far, marked ERROR.
 */
package com.ralvelor.mcuxpresso.tad.azurertos.controller;

import com.ralvelor.mcuxpresso.tad.azurertos.Activator;
import com.ralvelor.mcuxpresso.tad.azurertos.model.ThreadXTadModel;
import com.ralvelor.mcuxpresso.tad.azurertos.model.threadx.ThreadXRTOS;
import com.ralvelor.mcuxpresso.tad.azurertos.model.view.timers.Timer;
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

/**
 * Implementation of {@link ThreadXRtosTadFactory} specific to timers.
 *
 */
public class TimersFactory extends ThreadXRtosTadFactory {

	public TimersFactory(TadModel tadModel, MemoryReader memoryReader, VariableReader variableReader, ThreadXRTOS threadXRTOS, TadDataCache dataCache) {
		super(tadModel, memoryReader, variableReader, threadXRTOS, dataCache);
	}

	@Override
	public TadFactoryData getData() {

		List<Timer> items = new ArrayList<>();
		int numItems = readIntVariableSafely("(ULONG) _tx_timer_created_count");
		long currentItemAddr = readLongVariableSafely("(struct TX_TIMER_STRUCT*) _tx_timer_created_ptr");


		// Both the count and the head pointer must be positive; otherwise the view gets an empty
		// list with SUCCESS.
		if (numItems > 0 && currentItemAddr > 0) {
			try {
				// Read items list
				for(int num = 1; num <= numItems; num++) {

					// Name
					long nameAddr =	readLongAtAddress(currentItemAddr,  threadXRTOS.getStruct("TX_TIMER_STRUCT"), "tx_timer_name");
					// The name field is a pointer to the string, so it takes two reads: the
					// pointer, then the text.
					String name = readTextAtAddress(nameAddr);

					// Remaining ticks
					long remaining = readLongAtAddress(currentItemAddr, threadXRTOS.getStruct("TX_TIMER_STRUCT"),
							"tx_timer_internal.tx_timer_internal_remaining_ticks");

					// Re-initialize ticks
					long reinit = readLongAtAddress(currentItemAddr, threadXRTOS.getStruct("TX_TIMER_STRUCT"),
							"tx_timer_internal.tx_timer_internal_re_initialize_ticks");

					// The dotted field paths name members inside the timer's embedded internal
					// structure, and the tick counts above are read the same way. The timeout
					// callback is kept as a TadValue instead of a bare address.
					TadValue timeoutFunction = readLongAndContextAtAddress(currentItemAddr, threadXRTOS.getStruct("TX_TIMER_STRUCT"),
							"tx_timer_internal.tx_timer_internal_timeout_function");

					items.add(new Timer(num, name, remaining, reinit, timeoutFunction));
					// The loop follows tx_timer_created_next numItems times: with two timers it
					// reads the head, then its successor, and stops.
					currentItemAddr = readLongAtAddress(currentItemAddr, threadXRTOS.getStruct("TX_TIMER_STRUCT"), "tx_timer_created_next");
				}

			} catch (ReadingException e) {
				Activator.getDefault().getLogger().exception(e, e.getSummary());
				// Timers read before the failure are returned, with a message naming the timers
				// view.
				return new TadFactoryData(getTadModel(), items, TadFactoryDataStatus.ERROR, String.format(Messages.Error_CouldNotGetFactoryData, ThreadXTadModel.TIMERS));
			}

			return new TadFactoryData(getTadModel(), items, TadFactoryDataStatus.SUCCESS, null);

		} else
		{
			return new TadFactoryData(getTadModel(), items, TadFactoryDataStatus.SUCCESS, null);
		}
	}
}
