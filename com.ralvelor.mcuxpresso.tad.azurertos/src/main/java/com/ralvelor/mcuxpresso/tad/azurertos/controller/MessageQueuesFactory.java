package com.ralvelor.mcuxpresso.tad.azurertos.controller;

import com.ralvelor.mcuxpresso.tad.azurertos.Activator;
import com.ralvelor.mcuxpresso.tad.azurertos.model.ThreadXTadModel;
import com.ralvelor.mcuxpresso.tad.azurertos.model.threadx.ThreadXRTOS;
import com.ralvelor.mcuxpresso.tad.azurertos.model.view.messagequeues.MessageQueue;
import com.ralvelor.mcuxpresso.tad.common.ReadingException;
import com.ralvelor.mcuxpresso.tad.common.controller.TadFactoryData;
import com.ralvelor.mcuxpresso.tad.common.controller.TadFactoryDataStatus;
import com.ralvelor.mcuxpresso.tad.common.messages.Messages;
import com.ralvelor.mcuxpresso.tad.common.model.TadModel;
import com.ralvelor.mcuxpresso.tad.common.model.readers.MemoryReader;
import com.ralvelor.mcuxpresso.tad.common.model.readers.VariableReader;
import com.ralvelor.mcuxpresso.tad.common.model.view.generic.TadDataCache;
import com.ralvelor.mcuxpresso.tad.common.model.view.queues.GenericQueueData;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Factory for getting message queue information.
 */
public class MessageQueuesFactory extends ThreadXRtosTadFactory {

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
	public MessageQueuesFactory(TadModel tadModel, MemoryReader memoryReader, VariableReader variableReader,
			ThreadXRTOS threadXRTOS, TadDataCache dataCache) {
		super(tadModel, memoryReader, variableReader, threadXRTOS, dataCache);
	}

	/**
	 * Walks up to _tx_queue_created_count queues from _tx_queue_created_ptr via
	 * tx_queue_created_next. For each queue it also reads the stored messages when a data size and
	 * head address are present.
	 */
	@Override
	public TadFactoryData getData() {
		List<MessageQueue> items = new ArrayList<MessageQueue>();

		// how many items
		final int numItems = readIntVariableSafely("(ULONG) _tx_queue_created_count");

		// get address of first item
		long currentItemAddr = readLongVariableSafely("(struct TX_QUEUE_STRUCT*) _tx_queue_created_ptr");

		// if no items configured at all
		if (numItems <= 0 || currentItemAddr <= 0) {
			// A non-positive count or head address yields an empty list with SUCCESS.
			return new TadFactoryData(getTadModel(), items, TadFactoryDataStatus.SUCCESS, null);
		}

		try {

			// read info of all objects
			for (int num = 1; num <= numItems; num++) {

				final long nameAddr = readLongAtAddress(currentItemAddr, threadXRTOS.getStruct("TX_QUEUE_STRUCT"),
						"tx_queue_name");
				final String name = readTextAtAddress(nameAddr);

				// start address of the queue
				final long startAddr = readLongAtAddress(currentItemAddr, threadXRTOS.getStruct("TX_QUEUE_STRUCT"),
						"tx_queue_start");

				// end address of the queue
				final long endAddr = readLongAtAddress(currentItemAddr, threadXRTOS.getStruct("TX_QUEUE_STRUCT"),
						"tx_queue_end");

				// read pointer
				final long readAddr = readLongAtAddress(currentItemAddr, threadXRTOS.getStruct("TX_QUEUE_STRUCT"),
						"tx_queue_read");

				// write pointer
				final long writeAddr = readLongAtAddress(currentItemAddr, threadXRTOS.getStruct("TX_QUEUE_STRUCT"),
						"tx_queue_write");

				// max capacity
				final long capacity = readLongAtAddress(currentItemAddr, threadXRTOS.getStruct("TX_QUEUE_STRUCT"),
						"tx_queue_capacity");

				// msg size
				final long messageSize = readLongAtAddress(currentItemAddr, threadXRTOS.getStruct("TX_QUEUE_STRUCT"),
						"tx_queue_message_size");

				// number of used elements
				final long used = readLongAtAddress(currentItemAddr, threadXRTOS.getStruct("TX_QUEUE_STRUCT"),
						"tx_queue_enqueued");

				// threads suspended on this queue
				List<String> suspendedThreads = getSuspendedThreads(currentItemAddr,
						threadXRTOS.getStruct("TX_QUEUE_STRUCT"), "tx_queue_suspension_list",
						"tx_queue_suspended_count");

				MessageQueue messageQueue = new MessageQueue(num, currentItemAddr, name, capacity, used,
						(int) messageSize, startAddr, endAddr, readAddr, writeAddr, suspendedThreads);
				// The queue is added before its content is read. If a content read throws, the
				// queue stays in the partial list without data.
				items.add(messageQueue);

				// read content
				if (messageQueue.getDataSize() > 0 && messageQueue.getHead() > 0) {

					// Content is handled as 4-byte words: list indexes count words, while
					// addresses step by 4 bytes per word.
					// The whole ring is read: messages start at the read pointer and wrap at its end.
					List<Long> blocks = readMemoryBlock(messageQueue.getHead(), messageQueue.getTail() - messageQueue.getHead(), 4);

					// A null or empty result leaves the queue without data instead of failing the
					// whole read.
					if (blocks != null && !blocks.isEmpty()) {

						List<GenericQueueData> data = new LinkedList<GenericQueueData>();

						// Item i starts i*size words after the read pointer, wrapping at the ring's
						// end. With getDataItemSize() of 2 and the read pointer at getHead(), item 3
						// (i = 2) takes words 4 and 5 at getHead() + 16.
						for (int i = 0; i < messageQueue.getCurrentLength(); i++) {

							// take the words of one item
						    final int itemStartIndex = (int) (((messageQueue.getReadFrom() - messageQueue.getHead()) / 4
						    		+ i * messageQueue.getDataItemSize()) % blocks.size());
						    final long itemStartOffset = itemStartIndex * 4L;
							data.add(new GenericQueueData(i + 1, messageQueue.getHead() + itemStartOffset, 4,
									blocks.subList(itemStartIndex, itemStartIndex + messageQueue.getDataItemSize())));
						}
						messageQueue.setData(data);

					}
				}

				// get next
				currentItemAddr = readLongAtAddress(currentItemAddr, threadXRTOS.getStruct("TX_QUEUE_STRUCT"),
						"tx_queue_created_next");

			}
		} catch (ReadingException e) {
			Activator.getDefault().getLogger().exception(e, e.getSummary());
			// Queues read before the failure stay in the list, so an ERROR result can be partial.
			return new TadFactoryData(getTadModel(), items, TadFactoryDataStatus.ERROR,
					String.format(Messages.Error_CouldNotGetFactoryData, ThreadXTadModel.MESSAGE_QUEUES));
		}

		return new TadFactoryData(getTadModel(), items, TadFactoryDataStatus.SUCCESS, null);
	}
}
