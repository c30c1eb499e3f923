/*
 * Lists the ThreadX mutexes on the target. It reads the created count and the first mutex address.
 * For as many mutexes as the count says, it reads the name, the owning thread, the ownership count
 * and the suspended threads from TX_MUTEX_STRUCT fields, then follows tx_mutex_created_next. The
 * owner's thread address is turned into a name through readTaskName. Each mutex becomes a Mutex
 * numbered from 1, returned in a TadFactoryData marked SUCCESS, or marked ERROR with only the
 * mutexes read before a failed read.
 */
package com.ralvelor.mcuxpresso.tad.azurertos.controller;

import com.ralvelor.mcuxpresso.tad.azurertos.Activator;
import com.ralvelor.mcuxpresso.tad.azurertos.model.ThreadXTadModel;
import com.ralvelor.mcuxpresso.tad.azurertos.model.threadx.ThreadXRTOS;
import com.ralvelor.mcuxpresso.tad.azurertos.model.view.mutexes.Mutex;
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
 * Factory for getting mutex information.
 */
public class MutexesFactory extends ThreadXRtosTadFactory {

	/**
	 * Constructor.
	 * 
	 * @param tadModel
	 *            TadModel instance.
	 * @param memoryReader
	 *            MemoryReader instance.
	 * @param variableReader
	 *            VariableReader instance.
	 * @param threadXRTOS
	 *            ThreadXRTOS instance.
	 * @param dataCache
	 *            TadDataCache instance.
	 */
	public MutexesFactory(TadModel tadModel, MemoryReader memoryReader, VariableReader variableReader,
			ThreadXRTOS threadXRTOS, TadDataCache dataCache) {
		// The base class keeps the readers, the RTOS layout and the cache that the read helpers
		// here depend on.
		super(tadModel, memoryReader, variableReader, threadXRTOS, dataCache);
	}

	@Override
	public TadFactoryData getData() {
		// Both returns share this list, so an error result still carries every mutex completed
		// before the failure.
		List<Mutex> items = new ArrayList<Mutex>();

		// how many items
		final int numItems = readIntVariableSafely("(ULONG) _tx_mutex_created_count");

		// get address of first item
		long currentItemAddr = readLongVariableSafely("(struct TX_MUTEX_STRUCT*) _tx_mutex_created_ptr");

		// if no items configured at all
		if (numItems <= 0 || currentItemAddr <= 0) {
			// With no mutexes, or a null head pointer, the result is an empty list with SUCCESS,
			// and no memory is read.
			return new TadFactoryData(getTadModel(), items, TadFactoryDataStatus.SUCCESS, null);
		}

		// A ReadingException from any read, including the owner name lookup, stops the walk and
		// leaves out the mutexes not yet reached.
		try {

			// read info of all objects
			for (int num = 1; num <= numItems; num++) {

				// The name field is a pointer to the text, not the text itself.
				final long nameAddr = readLongAtAddress(currentItemAddr,
						threadXRTOS.getStruct("TX_MUTEX_STRUCT"), "tx_mutex_name");
				// The text is read from the address just fetched.
				final String name = readTextAtAddress(nameAddr);

				// This holds the address of the owning thread's control block, which readTaskName
				// uses to look up the owner's name.
				final long ownerThreadAddr = readLongAtAddress(currentItemAddr,
						threadXRTOS.getStruct("TX_MUTEX_STRUCT"), "tx_mutex_owner");
				// A free mutex has no owner, so its name stays null.
				final String ownerName = (ownerThreadAddr == 0) ? null : readTaskName(ownerThreadAddr);

				// The count is stored as read, next to the owner name, whether or not an owner
				// exists.
				final long ownerCount = readLongAtAddress(currentItemAddr,
						threadXRTOS.getStruct("TX_MUTEX_STRUCT"), "tx_mutex_ownership_count");

				// The suspension list and its count are read through the same helper the other
				// object factories use.
				List<String> suspendedThreads = getSuspendedThreads(currentItemAddr,
						threadXRTOS.getStruct("TX_MUTEX_STRUCT"), "tx_mutex_suspension_list",
						"tx_mutex_suspended_count");

				// num is the 1-based position in the created list, so the mutex at the head
				// pointer is numbered 1.
				items.add(new Mutex(num, name, ownerName, ownerCount, suspendedThreads));

				// get next
				currentItemAddr = readLongAtAddress(currentItemAddr,
						threadXRTOS.getStruct("TX_MUTEX_STRUCT"), "tx_mutex_created_next");
			}

		} catch (ReadingException e) {
			Activator.getDefault().getLogger().exception(e, e.getSummary());
			// For example, a count of 3 with a failure on the second mutex's owner name gives one
			// entry, ERROR and the mutex message.
			return new TadFactoryData(getTadModel(), items, TadFactoryDataStatus.ERROR,
					String.format(Messages.Error_CouldNotGetFactoryData, ThreadXTadModel.MUTEXES));
		}

		// This is reached after numItems mutexes, because the count and not the next pointer ends
		// the loop.
		return new TadFactoryData(getTadModel(), items, TadFactoryDataStatus.SUCCESS, null);
	}
}
