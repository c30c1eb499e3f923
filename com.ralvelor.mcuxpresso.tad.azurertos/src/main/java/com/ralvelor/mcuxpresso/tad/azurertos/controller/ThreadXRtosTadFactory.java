/*
 * Shared base for the ThreadX factories: it keeps the RTOS structure description and a data cache,
 * and adds helpers that resolve thread names and suspended-thread lists from target memory.
 * Subclasses pass an address, a struct name and a field name, with getStruct on the RTOS
 * description supplying the struct name used to locate each field at that address.
 */
package com.ralvelor.mcuxpresso.tad.azurertos.controller;

import com.ralvelor.mcuxpresso.tad.azurertos.Activator;
import com.ralvelor.mcuxpresso.tad.azurertos.model.threadx.ThreadXRTOS;
import com.ralvelor.mcuxpresso.tad.common.ReadingException;
import com.ralvelor.mcuxpresso.tad.common.controller.TadFactory;
import com.ralvelor.mcuxpresso.tad.common.messages.Messages;
import com.ralvelor.mcuxpresso.tad.common.model.TadModel;
import com.ralvelor.mcuxpresso.tad.common.model.readers.MemoryReader;
import com.ralvelor.mcuxpresso.tad.common.model.readers.VariableReader;
import com.ralvelor.mcuxpresso.tad.common.model.view.generic.TadDataCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for all ThreadX Tad factories.
 *
 */
public abstract class ThreadXRtosTadFactory extends TadFactory {

	/** The RTOS definition */
	protected ThreadXRTOS threadXRTOS;
	/** Cache */
	protected TadDataCache dataCache;

	public ThreadXRtosTadFactory(TadModel tadModel, MemoryReader memoryReader, VariableReader variableReader, ThreadXRTOS threadXRTOS,
			TadDataCache dataCache) {
		super(tadModel, memoryReader, variableReader);
		this.threadXRTOS = threadXRTOS;
		this.dataCache = dataCache;
	}
	
	/**
	 * Read task name from structure address
	 * 
	 * @param address
	 * @return task name
	 * @throws ReadingException
	 */
	public String readTaskName(long address) throws ReadingException {
		// A zero or negative address yields the generic unknown text without touching target
		// memory, so a null thread pointer in a list shows as unknown instead of failing.
		if (address > 0) {
			long nameAddr = readLongAtAddress(address, threadXRTOS.getStruct("TX_THREAD_STRUCT"), "tx_thread_name");
			return readTextAtAddress(nameAddr);
		}
		return Messages.Error_Unknown;
	}

	/**
	 * Get suspended threads from list in given structure
	 * 
	 * @param entityAddress
	 * @param structName
	 * @param suspendedListField
	 * @param suspendedListCountField
	 * @return list of suspended threads 
	 */
	protected List<String> getSuspendedThreads(long entityAddress, String structName, String suspendedListField, String suspendedListCountField) {

		List<String> suspendedThreads = new ArrayList<>();
		try {
			// Count
			long numThreads = readLongAtAddress(entityAddress, structName, suspendedListCountField);

			// Suspended tasks list
			long currentItemAddr = readLongAtAddress(entityAddress, structName, suspendedListField);
			// The count field bounds how many links are followed along tx_thread_suspended_next; a
			// count of 0 gives an empty list.
			for(int num = 0; num < numThreads ; num++)
			{
				suspendedThreads.add(readTaskName(currentItemAddr));
				currentItemAddr = readLongAtAddress(currentItemAddr, threadXRTOS.getStruct("TX_THREAD_STRUCT"), "tx_thread_suspended_next");
			}

		} catch (ReadingException e) {
			// Errors are logged and swallowed here: the caller gets the names read before the
			// failure, and its own loop carries on.
			Activator.getDefault().getLogger().exception(e, e.getSummary());
		}

		return suspendedThreads;
	}

	/**
	 * The model comes from the plug-in activator on each call, not from the tadModel given to the
	 * constructor.
	 */
	public TadModel getTadModel() {
		return Activator.getDefault().getTadModel();
	}
}
