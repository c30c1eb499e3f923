/*
 * Formats one value shown under a queue entry, using the address, data and size fields kept by the
 * base class. The text depends on the column. DATA_HEX and DATA_BIN are padded to the full byte
 * width given by size.
 */
package com.ralvelor.mcuxpresso.tad.freertos.view.queuelist;

import com.ralvelor.mcuxpresso.tad.common.messages.Separator;
import com.ralvelor.mcuxpresso.tad.common.model.Auxiliary;
import com.ralvelor.mcuxpresso.tad.common.model.view.queues.GenericQueueDataTreeChildItem;
import com.ralvelor.mcuxpresso.tad.common.view.column.ITadColumnId;
import com.ralvelor.mcuxpresso.tad.common.view.items.TadItem;
import com.ralvelor.mcuxpresso.tad.freertos.view.column.FreeRtosTadColumnId;

public class QueueDataTreeChildItem extends GenericQueueDataTreeChildItem
{

	public QueueDataTreeChildItem(TadItem parent, long address, long data, int size)
	{
		super(parent, address, data, size);
	}

	@Override
	public String toString(Separator separator) {
		return super.toString(new FreeRtosTadColumnId[]{ FreeRtosTadColumnId.ADDRESS,
														 FreeRtosTadColumnId.DATA_BYTES,
														 FreeRtosTadColumnId.DATA_HEX,
														 FreeRtosTadColumnId.DATA_BIN,
														 FreeRtosTadColumnId.DATA_TEXT }, separator);
	}

	@Override
	public String getText(ITadColumnId column)
	{
		FreeRtosTadColumnId freeRtosColumn = (FreeRtosTadColumnId) column;
		switch (freeRtosColumn)
		{
			case ADDRESS:
				return String.format("0x%08x", address);
			case DATA_BYTES:
				return String.format("%d", data);
			case DATA_HEX:
			{
				// Each byte takes two hex digits, so size 4 gives "0x%08x" and data 255 shows as
				// "0x000000ff".
				String hexStr = "0x%0" + (2 * size) + "x";
				return String.format(hexStr, data);
			}
			case DATA_BIN:
			{
				//	pad the binary string with leading zeros to the full bit width
				String binStr = "%" + (8 * size) + "s";
				// With size 1 and data 5 the result is "00000101". If the binary string is already
				// wider than 8*size, it is not padded.
				return String.format(binStr, Long.toBinaryString(data)).replace(' ', '0');
			}
			case DATA_TEXT:
				return Auxiliary.toASCII(data, size);
		}
		return null;
	}

	@Override
	public Long getNumValue(ITadColumnId column)
	{
		FreeRtosTadColumnId freeRtosColumn = (FreeRtosTadColumnId) column;
		switch (freeRtosColumn)
		{
			case ADDRESS:
				return address;
			case DATA_BYTES:
			case DATA_HEX:
			case DATA_BIN:
			case DATA_TEXT:
				// All four data columns return the raw value, so they compare by number rather
				// than by their text.
				return data;
		}
		return null;
	}

}
