package com.ralvelor.mcuxpresso.tad.azurertos.model.view.messagequeues;

import com.ralvelor.mcuxpresso.tad.common.model.view.queues.GenericQueue;

import java.util.List;

/**
 * Adds a ThreadX queue number and the names of suspended threads to the GenericQueue data.
 */
public class MessageQueue extends GenericQueue {
	private final int num;
	private final List<String> suspendedThreads;

	/**
	 * ThreadX message queue model
	 *
	 * @param num
	 *            Message queue number
	 * @param handleAddress
	 *            Message queue address in SRAM
	 * @param name
	 *            Message queue name
	 * @param maxLength
	 *            Maximum number of messages
	 * @param currentLength
	 *            Current number of messages queued in the queue
	 * @param dataItemSize
	 *            Data size in bytes
	 * @param headAddress
	 *            First location for data in the buffer
	 * @param tailAddress
	 *            Last location for data in the buffer
	 * @param readFromAddress
	 *            Last location where data was read
	 * @param writeToAddress
	 *            Last location where data was written
	 * @param suspendedThreads
	 *            list of suspended threads
	 */
	public MessageQueue(int num, long handleAddress, String name, long maxLength, long currentLength, int dataItemSize, long headAddress, long tailAddress, long readFromAddress, long writeToAddress, List<String> suspendedThreads) {
		// Every argument except num and suspendedThreads goes to GenericQueue, so this call must
		// keep that constructor's parameter order.
		super(handleAddress, name, maxLength, currentLength, dataItemSize, headAddress, tailAddress, readFromAddress, writeToAddress);
		this.num = num;
		this.suspendedThreads = suspendedThreads;
	}

	@Override
	public long getId() {
		return num;
	}

	@Override
	public String getSuspended() {
		// Names are joined with ", ", so an empty list gives an empty string and a null list
		// throws NullPointerException.
		return String.join(", ", suspendedThreads);
	}
}
