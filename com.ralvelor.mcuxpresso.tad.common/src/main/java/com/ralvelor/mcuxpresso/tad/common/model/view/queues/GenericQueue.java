package com.ralvelor.mcuxpresso.tad.common.model.view.queues;

import com.ralvelor.mcuxpresso.tad.common.model.view.generic.TadObject;

import java.util.List;

/**
 * Generic TAD queue
 * Base class for every queue used for intertask communication
 *
 *
 */
public class GenericQueue extends TadObject {
	/**
	 * Addresses below are locations in target memory, not indexes into the queue.
	 */
	protected String name;
	protected long address;
	protected long head;
	protected long tail;
	protected long writeTo;
	protected long readFrom;
	protected long currentLength;
	protected long maxLength;
	protected int dataSize;
	protected int dataItemSize;

	/**
	 * Stays null until setData is called, so getData may return null.
	 */
	protected List<GenericQueueData> data;

	/**
	 * C'tor
	 *
	 * @param handleAddress address of queue handle
	 * @param name name of the queue
	 * @param maxLength maximum queue length (number of items it can hold)
	 * @param length current number of items in the queue
	 * @param dataItemSize data item size
	 * @param head address of queue head in debugged target memory
	 * @param tail address of queue tail in debugged target memory
	 * @param readFrom address of queue read from pointer in debugged target memory
	 * @param writeTo address of queue write to pointer in debugged target memory
	 */
	public GenericQueue(long handleAddress, String name, long maxLength, long length, int dataItemSize, long head, long tail, long readFrom, long writeTo) {
		// The handle address, not the storage area, is what getAddress returns.
		this.address = handleAddress;
		this.name = name;
		this.maxLength = maxLength;
		this.currentLength = length;
		this.dataItemSize = dataItemSize;
		this.head = head;
		this.tail = tail;
		this.readFrom = readFrom;
		this.writeTo = writeTo;
		// Bytes currently queued, e.g. 3 items of 4 bytes gives 12; zero when either factor is
		// zero or negative. Computed once here, so later changes to currentLength or dataItemSize
		// by subclasses do not update it.
		this.dataSize = (int) ((currentLength > 0) && (dataItemSize > 0) ? currentLength * dataItemSize : 0);
	}

	/**
	 * Returns the name of the queue
	 *
	 * @return name of the queue
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the address of the queue in debugged target memory
	 *
	 * @return address of the queue
	 */
	public long getAddress() {
		return address;
	}

	/**
	 * Returns the address of queue head in target debuggee memory
	 *
	 * @return head address
	 */
	public long getHead() {
		return head;
	}

	/**
	 * Returns the address of queue tail in target debuggee memory
	 *
	 * @return tail address
	 */
	public long getTail() {
		return tail;
	}

	/**
	 * Returns the address of queue write pointer in target debuggee memory
	 *
	 * @return write to address
	 */
	public long getWriteTo() {
		return writeTo;
	}

	/**
	 * Returns the address of queue read from pointer in target debuggee memory
	 *
	 * @return read from address
	 */
	public long getReadFrom() {
		return readFrom;
	}

	/**
	 * Returns current amount of items in the queue
	 *
	 * @return number of items in the queue
	 */
	public long getCurrentLength() {
		return currentLength;
	}

	/**
	 * Returns the maximum size of the queue (measured in items, not bytes)
	 *
	 * @return max size of the queue
	 */
	public long getMaxLength() {
		return maxLength;
	}

	/**
	 * Returns the size of item in bytes
	 *
	 * @return data item size
	 */
	public int getDataItemSize() {
		return dataItemSize;
	}

	/**
	 * Returns the size of the queued data in bytes
	 *
	 * @return size of the queued data
	 */
	public int getDataSize() {
		return dataSize;
	}

	/**
	 * Returns data of the queue
	 *
	 * @return data of the queue
	 */
	public List<GenericQueueData> getData() {
		return data;
	}

	/**
	 * Sets the data of the queue
	 *
	 * @param data data to set the queue data to
	 */
	public void setData(List<GenericQueueData> data) {
		// The list reference is stored as given.
		this.data = data;
	}

}
