/*
 * Builds the queue list by walking the registry array in target memory. getData works out the
 * number of registry slots from the array's byte size and the registry item struct size, reads
 * each slot's address and passes it to getQueue. getQueue reads the handle, name and control
 * fields, the optional type, the waiting-task lists and a dump of the items currently held. The
 * registry size is cached in the shared FreeRTOS model, so it is read only once. Failed reads of
 * optional fields switch the matching config macro off in that shared model for later calls.
 */
package com.ralvelor.mcuxpresso.tad.freertos.controller;

import com.ralvelor.mcuxpresso.tad.common.ReadingException;
import com.ralvelor.mcuxpresso.tad.common.controller.TadFactoryData;
import com.ralvelor.mcuxpresso.tad.common.controller.TadFactoryDataStatus;
import com.ralvelor.mcuxpresso.tad.common.messages.Messages;
import com.ralvelor.mcuxpresso.tad.common.model.TadModel;
import com.ralvelor.mcuxpresso.tad.common.model.readers.MemoryReader;
import com.ralvelor.mcuxpresso.tad.common.model.readers.VariableReader;
import com.ralvelor.mcuxpresso.tad.common.model.view.queues.GenericQueueData;
import com.ralvelor.mcuxpresso.tad.freertos.Activator;
import com.ralvelor.mcuxpresso.tad.freertos.model.freertos.FreeRTOS;
import com.ralvelor.mcuxpresso.tad.freertos.model.freertos.FreeRTOSConfig;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.queuelist.Queue;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.queuelist.QueueType;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.queuelist.QueueWaitingTask;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.queuelist.QueueWaitingTaskOperation;
import com.ralvelor.mcuxpresso.tad.freertos.strings.Texts;

import java.util.LinkedList;
import java.util.List;

public class QueueFactory extends FreeRtosTadFactory {

	public QueueFactory(TadModel tadModel, MemoryReader memoryReader, VariableReader variableReader, FreeRTOS freeRTOS) {
		super(tadModel, memoryReader, variableReader, freeRTOS);
	}

	@Override
	public synchronized TadFactoryData getData() {
		LinkedList<Queue> listOfQueues = new LinkedList<>();

		// Null means the size has not been read yet. A failed read stores 0, so this call and
		// every later call end in the warning below with an empty list.
		if (freeRTOS.getQueueRegistrySize() == null) {
			try {
				freeRTOS.setQueueRegistrySize(getSize("xQueueRegistry"));
			} catch (ReadingException e) {
				Activator.getDefault().getLogger().error(Texts.get("Warning.Dependency.Queue"));
				freeRTOS.setQueueRegistrySize(0L);
			}
		}

		// An address below 1 means the registry variable could not be located.
		if (freeRTOS.getQueueRegistrySize() == 0 || readAddressOfVariableSafely("xQueueRegistry") < 1) {
			return new TadFactoryData(
					getTadModel(),
					listOfQueues,
					TadFactoryDataStatus.WARNING,
					Texts.get("Warning.Dependency.Queue"));
		}

		try {
			long structSize = getStructSize(freeRTOS.getStruct("queue_registr_item"));
			if (structSize > 0) {
				// Integer division by the item size gives the slot count. For example, a 64-byte
				// registry with 8-byte items gives 8 slots, and any partial trailing bytes are
				// dropped.
				long queuesNumber = freeRTOS.getQueueRegistrySize() / structSize;
				for (int i = 0; i < queuesNumber; i++) {
					String registryEntry = "xQueueRegistry[" + i + "]";
					long queueAddr = readAddressOfVariableSafely(registryEntry);
					Queue queue;

					// Slots whose address cannot be read are logged and skipped. getQueue may
					// still return null, and that slot is silently dropped.
					if (queueAddr > 0) {
						queue = getQueue(queueAddr);
						if (queue != null) {
							listOfQueues.add(queue);
						}
					} else {
						Activator.getDefault().getLogger().error(String.format(Texts.get("Error.CannotReadFrom"), registryEntry));
					}
				}
			}
		} catch (ReadingException e) {
			// Queues gathered before the failure are still returned, but with ERROR status.
			Activator.getDefault().getLogger().exception(e, e.getSummary());
			return
					new TadFactoryData(
							getTadModel(),
							listOfQueues,
							TadFactoryDataStatus.ERROR,
					String.format(
							Messages.Error_CouldNotGetFactoryData, "Queue List"));
		}

		return
				new TadFactoryData(
						getTadModel(),
						listOfQueues,
						TadFactoryDataStatus.SUCCESS,
						null);
	}

	// Method returns null if queue is not valid, otherwise queue.
	private synchronized Queue getQueue(long queueAddr) throws ReadingException {
		long queueHandle;
		long queueNamePtr;
		
		// If the handle or name cannot be read, the slot is treated as invalid and skipped rather
		// than failing the whole list.
		try {
			queueHandle = readLongAtAddress(queueAddr, freeRTOS.getStruct("queue_registr_item"), "xHandle");
			queueNamePtr = readLongAtAddress(queueAddr, freeRTOS.getStruct("queue_registr_item"), "pcQueueName");
		} catch (ReadingException e) {
			return null;
		}
		
		// A zero handle or name pointer marks an unused registry slot.
		if (queueHandle == 0 || queueNamePtr == 0) {
			return null;
		}

		// Create Queue object and set its attributes
		String name = readTextAtAddress(queueNamePtr);

		long uxSize = readLongAtAddressSafely(queueHandle, freeRTOS.getStruct("queue"), "uxLength");
		long uxWaiting = readLongAtAddressSafely(queueHandle, freeRTOS.getStruct("queue"), "uxMessagesWaiting");
		int uxItemSize = readIntAtAddressSafely(queueHandle, freeRTOS.getStruct("queue"), "uxItemSize");
		long pcHead = readLongAtAddressSafely(queueHandle, freeRTOS.getStruct("queue"), "pcHead");
		long pcWriteTo = readLongAtAddressSafely(queueHandle, freeRTOS.getStruct("queue"), "pcWriteTo");
		// The field paths depend on the version: from 10.1.0 on, pcTail and pcReadFrom live under
		// u.xQueue.
		long pcTail = readLongAtAddressSafely(queueHandle, freeRTOS.getStruct("queue"), 
			freeRTOS.getVersion() < FreeRTOS.FREERTOS_VERSION_10_1_0 ? "pcTail" : "u.xQueue.pcTail");
		long pcReadFrom = readLongAtAddressSafely(queueHandle, freeRTOS.getStruct("queue"), 
			freeRTOS.getVersion() < FreeRTOS.FREERTOS_VERSION_10_1_0 ? "u.pcReadFrom" : "u.xQueue.pcReadFrom");

		Queue queue = new Queue(queueHandle, name, uxSize, uxWaiting, uxItemSize, pcHead, pcTail, pcReadFrom,
				pcWriteTo);

		// If ucQueueType cannot be read, USE_TRACE is switched off, so later queues do not retry
		// the read.
		if (freeRTOS.isMacroEnabled(FreeRTOSConfig.USE_TRACE)) {
			try {
				int type = readIntAtAddress(queueHandle, freeRTOS.getStruct("queue"), "ucQueueType");
				queue.setType(determineQueueType(queue, type));
			} catch (ReadingException e) {
				freeRTOS.enableMacro(FreeRTOSConfig.USE_TRACE, false);
			}
		}

		// Get waiting tasks names and their addresses
		for (QueueWaitingTaskOperation operation : QueueWaitingTaskOperation.values()) {
			// Each operation value names a list field in the queue struct, and only non-empty
			// lists add a waiting task. The stored list address is what TaskFactory compares
			// against a task's event container address to name the queue it waits on.
			int uxNumberOfItems = readIntAtAddressSafely(queueHandle, freeRTOS.getStruct("queue"),
					operation.getValue() + ".uxNumberOfItems");
			if (uxNumberOfItems > 0) {
				queue.addWaitingTask(operation,
						new QueueWaitingTask(readAddressAtAddress(queueHandle, freeRTOS.getStruct("queue"), operation
								.getValue()), readTaskName(
								readLongAtAddress(queueHandle, freeRTOS.getStruct("queue"), operation.getValue()
										+ ".xListEnd.pxNext.pvOwner")),
								uxNumberOfItems));
			}
		}

		/*
		 * Queue content collection (Message listing)
		 */
        // Dump the queue (=read every element of a queue)
        if(queue.getDataSize() <= 0 || queue.getHead() <= 0 ) {
            // No item dump is done when there is no storage, meaning a non-positive data size or
            // no head pointer.
            return queue;
        }

        final int dataSize = Math.min(queue.getDataItemSize(), 4); // block size, at most 4
        List<GenericQueueData> queueData = new LinkedList<GenericQueueData>();

        // Iterate over the queue
        for(int i = 0; i < queue.getCurrentLength(); i++) {
            // The next item to receive follows pcReadFrom, wrapping from pcTail to pcHead. With an
            // item size of 8 and pcReadFrom at head + 8, item i = 2 starts at head + 32.
            final long queueOffset = (queue.getReadFrom() - queue.getHead() + (i + 1) * queue.getDataItemSize())
                    % (queue.getTail() - queue.getHead());

            final long queueItemHead = queue.getHead() + queueOffset;

            // Read memory of queue element
            List<Long> queueItemData = readMemoryBlock(queueItemHead, queue.getDataItemSize(), dataSize);
            // Unreadable items are left out, but numbering still uses i + 1, so any gaps stay
            // visible.
            if(queueItemData != null && !queueItemData.isEmpty()) {
                queueData.add(new GenericQueueData(i + 1, queueItemHead, dataSize, queueItemData));
            }
        }

        queue.setData(queueData);

		return queue;
	}

	/**
	 * Codes 1 to 4 map directly. Code 0 or any unknown code is guessed from the layout: an item
	 * size of 0 with a null head gives a mutex, an item size of 0 with a head gives a binary
	 * semaphore, and anything else is a plain queue.
	 */
	private QueueType determineQueueType(Queue queue, int type) {
		switch (type) {
			case 1: return QueueType.MUTEX;
			case 2: return QueueType.COUNTING_SEMAPHORE;
			case 3: return QueueType.BINARY_SEMAPHORE;
			case 4: return QueueType.RECURSIVE_MUTEX;
			case 0:
			default:
				if (queue.getDataItemSize() == 0) {
					return queue.getHead() == 0 ? QueueType.MUTEX : QueueType.BINARY_SEMAPHORE;
				} else {
					return QueueType.QUEUE;
				}
		}
	}

}
