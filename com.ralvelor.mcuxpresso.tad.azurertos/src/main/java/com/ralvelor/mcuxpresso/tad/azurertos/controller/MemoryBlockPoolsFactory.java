/*
 * Lists the ThreadX memory block pools on the target. It reads the created count and the address
 * of the first pool control block. For as many pools as the count says, it reads the name, start
 * address, pool size, block size, available and total block counts and suspended threads from
 * TX_BLOCK_POOL_STRUCT fields, then follows tx_block_pool_created_next. Each pool becomes a
 * MemoryBlockPool numbered from 1. The list comes back in a TadFactoryData marked SUCCESS, or
 * marked ERROR with only the pools read before a failed read.
 */
package com.ralvelor.mcuxpresso.tad.azurertos.controller;

import com.ralvelor.mcuxpresso.tad.azurertos.Activator;
import com.ralvelor.mcuxpresso.tad.azurertos.model.ThreadXTadModel;
import com.ralvelor.mcuxpresso.tad.azurertos.model.threadx.ThreadXRTOS;
import com.ralvelor.mcuxpresso.tad.azurertos.model.view.memory.MemoryBlockPool;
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
 * Factory for getting memory block pool information.
 */
public class MemoryBlockPoolsFactory extends ThreadXRtosTadFactory {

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
	public MemoryBlockPoolsFactory(TadModel tadModel, MemoryReader memoryReader, VariableReader variableReader,
			ThreadXRTOS threadXRTOS, TadDataCache dataCache) {
		// The readers, the RTOS layout and the cache go to the base class, whose helpers getData
		// calls for every field read.
		super(tadModel, memoryReader, variableReader, threadXRTOS, dataCache);
	}

	@Override
	public TadFactoryData getData() {
		// Both return paths share this list, so an error result still holds the pools read up to
		// the failure.
		List<MemoryBlockPool> items = new ArrayList<MemoryBlockPool>();

		// how many items
		final int numItems = readIntVariableSafely("(ULONG) _tx_block_pool_created_count");

		// get address of first item
		long currentItemAddr = readLongVariableSafely("(struct TX_BLOCK_POOL_STRUCT*) _tx_block_pool_created_ptr");

		// if no items configured at all
		if (numItems <= 0 || currentItemAddr <= 0) {
			// With no pools, or a null head pointer, the result is an empty list with SUCCESS, and
			// no control block is read.
			return new TadFactoryData(getTadModel(), items, TadFactoryDataStatus.SUCCESS, null);
		}

		// Any ReadingException from a field read ends the walk at once, and pools not yet reached
		// are left out.
		try {

			// read info of all objects
			for (int num = 1; num <= numItems; num++) {

				// name
				final long nameAddr = readLongAtAddress(currentItemAddr,
						threadXRTOS.getStruct("TX_BLOCK_POOL_STRUCT"), "tx_block_pool_name");
				// The name field is a pointer, so this second read fetches the text at that
				// address.
				final String name = readTextAtAddress(nameAddr);

				// pool memory start address
				final long poolAddr = readLongAtAddress(currentItemAddr,
						threadXRTOS.getStruct("TX_BLOCK_POOL_STRUCT"), "tx_block_pool_start");

				// pool size
				final long poolSize = readLongAtAddress(currentItemAddr,
						threadXRTOS.getStruct("TX_BLOCK_POOL_STRUCT"), "tx_block_pool_size");

				// block size
				final long blockSize = readLongAtAddress(currentItemAddr,
						threadXRTOS.getStruct("TX_BLOCK_POOL_STRUCT"), "tx_block_pool_block_size");

				// available blocks
				final long availableBlocks = readLongAtAddress(currentItemAddr,
						threadXRTOS.getStruct("TX_BLOCK_POOL_STRUCT"), "tx_block_pool_available");

				// total blocks
				final long totalBlocks = readLongAtAddress(currentItemAddr,
						threadXRTOS.getStruct("TX_BLOCK_POOL_STRUCT"), "tx_block_pool_total");

				// threads suspended on this object
				List<String> suspendedThreads = getSuspendedThreads(currentItemAddr,
						threadXRTOS.getStruct("TX_BLOCK_POOL_STRUCT"), "tx_block_pool_suspension_list",
						"tx_block_pool_suspended_count");

				// The argument order differs from the read order: pool size comes before block
				// size, then available and total blocks. The values are passed on exactly as read,
				// with nothing derived from them here.
				items.add(new MemoryBlockPool(num, name, poolAddr, poolSize, blockSize, availableBlocks, totalBlocks,
						suspendedThreads));

				// get next
				currentItemAddr = readLongAtAddress(currentItemAddr,
						threadXRTOS.getStruct("TX_BLOCK_POOL_STRUCT"), "tx_block_pool_created_next");
			}

		} catch (ReadingException e) {
			Activator.getDefault().getLogger().exception(e, e.getSummary());
			// For example, a count of 4 with a failure on the third pool gives two entries, ERROR
			// and the block pool message.
			return new TadFactoryData(getTadModel(), items, TadFactoryDataStatus.ERROR,
					String.format(Messages.Error_CouldNotGetFactoryData, ThreadXTadModel.MEMORY_BLOCK_POOLS));
		}

		// The walk stops after numItems pools, whatever the last next pointer holds.
		return new TadFactoryData(getTadModel(), items, TadFactoryDataStatus.SUCCESS, null);
	}
}
