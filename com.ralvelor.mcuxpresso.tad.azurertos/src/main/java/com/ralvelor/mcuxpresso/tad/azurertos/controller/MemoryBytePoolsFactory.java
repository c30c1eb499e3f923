/*
 * Lists the ThreadX memory byte pools on the target. It reads the created count and the first pool
 * address. For as many pools as the count says, it reads the name, start address, fragment count,
 * available bytes, size and suspended threads from TX_BYTE_POOL_STRUCT fields, then moves on
 * through tx_byte_pool_created_next. Each pool becomes a MemoryBytePool numbered from 1. The list
 * is returned in a TadFactoryData marked SUCCESS, or marked ERROR with only the pools read before
 * a failing read.
 */
package com.ralvelor.mcuxpresso.tad.azurertos.controller;

import com.ralvelor.mcuxpresso.tad.azurertos.Activator;
import com.ralvelor.mcuxpresso.tad.azurertos.model.ThreadXTadModel;
import com.ralvelor.mcuxpresso.tad.azurertos.model.threadx.ThreadXRTOS;
import com.ralvelor.mcuxpresso.tad.azurertos.model.view.memory.MemoryBytePool;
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
 * Factory for getting memory byte pool information.
 */
public class MemoryBytePoolsFactory extends ThreadXRtosTadFactory {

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
	public MemoryBytePoolsFactory(TadModel tadModel, MemoryReader memoryReader, VariableReader variableReader,
			ThreadXRTOS threadXRTOS, TadDataCache dataCache) {
		// The base class holds the readers, the layout source and the cache used by the read
		// helpers below.
		super(tadModel, memoryReader, variableReader, threadXRTOS, dataCache);
	}

	@Override
	public TadFactoryData getData() {
		// The same list is returned on success and on error, so a failure still reports the pools
		// already read.
		List<MemoryBytePool> items = new ArrayList<MemoryBytePool>();

		// how many items
		final int numItems = readIntVariableSafely("(ULONG) _tx_byte_pool_created_count");

		// get address of first item
		long currentItemAddr = readLongVariableSafely("(struct TX_BYTE_POOL_STRUCT*) _tx_byte_pool_created_ptr");

		// if no items configured at all
		if (numItems <= 0 || currentItemAddr <= 0) {
			// A count of zero or less, or a non-positive head address, gives an empty SUCCESS
			// result without touching target memory.
			return new TadFactoryData(getTadModel(), items, TadFactoryDataStatus.SUCCESS, null);
		}

		// The first ReadingException abandons the remaining pools and goes to the error return.
		try {

			// read info of all objects
			for (int num = 1; num <= numItems; num++) {

				// name
				final long nameAddr = readLongAtAddress(currentItemAddr,
						threadXRTOS.getStruct("TX_BYTE_POOL_STRUCT"), "tx_byte_pool_name");
				// The name field stores an address, and the string is read from there.
				final String name = readTextAtAddress(nameAddr);

				// pool memory start address
				final long poolAddr = readLongAtAddress(currentItemAddr,
						threadXRTOS.getStruct("TX_BYTE_POOL_STRUCT"), "tx_byte_pool_start");

				// number of fragments
				final long numFragments = readLongAtAddress(currentItemAddr,
						threadXRTOS.getStruct("TX_BYTE_POOL_STRUCT"), "tx_byte_pool_fragments");

				// available bytes
				final long available = readLongAtAddress(currentItemAddr,
						threadXRTOS.getStruct("TX_BYTE_POOL_STRUCT"), "tx_byte_pool_available");

				// size
				final long size = readLongAtAddress(currentItemAddr, threadXRTOS.getStruct("TX_BYTE_POOL_STRUCT"),
						"tx_byte_pool_size");

				// threads suspended on this object
				List<String> suspendedThreads = getSuspendedThreads(currentItemAddr,
						threadXRTOS.getStruct("TX_BYTE_POOL_STRUCT"), "tx_byte_pool_suspension_list",
						"tx_byte_pool_suspended_count");

				// The constructor takes size before available bytes and fragments last, which is
				// not the order they were read in. num counts from 1 at the head pointer.
				items.add(new MemoryBytePool(num, name, poolAddr, size, available, numFragments, suspendedThreads));

				// get next
				currentItemAddr = readLongAtAddress(currentItemAddr,
						threadXRTOS.getStruct("TX_BYTE_POOL_STRUCT"), "tx_byte_pool_created_next");

			}

		} catch (ReadingException e) {
			Activator.getDefault().getLogger().exception(e, e.getSummary());
			// For example, with a count of 2 and a failure on the second pool, one entry is
			// returned with ERROR and the byte pool message.
			return new TadFactoryData(getTadModel(), items, TadFactoryDataStatus.ERROR,
					String.format(Messages.Error_CouldNotGetFactoryData, ThreadXTadModel.MEMORY_BYTE_POOLS));
		}

		// The loop is bounded by the count, so exactly numItems pools are read on this path.
		return new TadFactoryData(getTadModel(), items, TadFactoryDataStatus.SUCCESS, null);
	}
}
