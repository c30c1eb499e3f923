package com.ralvelor.mcuxpresso.tad.common.model.view.queues;

import com.ralvelor.mcuxpresso.tad.common.model.Auxiliary;

import java.math.BigInteger;
import java.util.List;

/**
 * Data holder for data items held in queues
 *
 *
 */
public class GenericQueueData {
	public static final int BYTES_TO_READ = 4;

	private final int id;
	private final long address;
	private final List<Long> listData;
	private final int size;
	private final BigInteger rawData;

	/**
	 * C'tor
	 *
	 * @param id id of the data
	 * @param address address of the data in target debugged memory
	 * @param size size of the data
	 * @param data the data
	 */
	public GenericQueueData(int id, long address, int size, List<Long> data) {
		this.id = id;
		this.address = address;
		this.size = size;
		this.listData = data;

		BigInteger _rawData = new BigInteger("0");

		// Items are packed first-to-last into one number, each earlier value shifted left by size
		// bytes; e.g. size 1 with items 0x12, 0x34 gives 0x1234. data must be non-null, and each
		// item is expected to fit in size bytes or its bits overlap its neighbour.
		for (int i = 0; i < data.size(); i++) {
			String itemStrVal = Long.toString(data.get(i));

			_rawData = _rawData.shiftLeft(size * 8).or(new BigInteger(itemStrVal));
		}

		rawData = _rawData;
	}

	/**
	 * Returns id of the data
	 *
	 * @return id of the data
	 */
	public int getId() {
		return id;
	}

	/**
	 * Returns the address of data in target debug memory
	 *
	 * @return address of data in target debug memory
	 */
	public long getAddress() {
		return address;
	}

	/**
	 * Returns data size in bytes
	 *
	 * @return size of the data in bytes
	 */
	public int getSize() {
		return size;
	}

	/**
	 * Returns true if object holds any data, false otherwise
	 *
	 * @return true if object holds any data, false otherwise
	 */
	public boolean hasData() {
		// listData cannot be null after construction, since the constructor reads its size; this
		// effectively checks for emptiness.
		return ((listData != null) && !listData.isEmpty()) ? true : false;
	}

	/**
	 * Returns the data
	 *
	 * @return list of data
	 */
	public List<Long> getData() {
		return listData;
	}

	/**
	 * Returns the data encoded with given type
	 *
	 * @param type type to encode the data with
	 * @return encoded data
	 */
	public String toString(GenericQueueDataType type) {
		StringBuilder builder = new StringBuilder();

		switch (type) {
		case BINARY:
			// Leading zero bits are not kept.
			builder.append(rawData.toString(2));
			break;

		case DECIMAL:
			builder.append(String.format("%d", rawData));
			break;

		case ASCII:
			for (long number : listData) {
				// Works per item from listData rather than from the packed value.
				builder.append(Auxiliary.toASCII(number, getSize()));
			}
			break;

		default:
			// Handles HEXADECIMAL: two digits per byte across all items, e.g. 2 items of 4 bytes
			// gives the format "0x%016x".
			String formatStr = "0x%0" + 2 * listData.size() * size + "x";
			builder.append(String.format(formatStr, rawData));
		}

		return builder.toString();
	}
}
