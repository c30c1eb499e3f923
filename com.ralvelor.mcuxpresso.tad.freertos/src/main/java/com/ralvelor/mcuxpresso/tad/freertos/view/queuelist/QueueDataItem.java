/*
 * Builds the display row for one FreeRTOS queue entry: each column id is mapped to a text from the
 * shared queueData, and ID and ADDRESS also get a numeric value. Child rows for the entry's values
 * are created as QueueDataTreeChildItem, so they use the same column ids.
 */
package com.ralvelor.mcuxpresso.tad.freertos.view.queuelist;

import com.ralvelor.mcuxpresso.tad.common.messages.Separator;
import com.ralvelor.mcuxpresso.tad.common.model.view.queues.GenericQueueData;
import com.ralvelor.mcuxpresso.tad.common.model.view.queues.GenericQueueDataItem;
import com.ralvelor.mcuxpresso.tad.common.model.view.queues.GenericQueueDataTreeChildItem;
import com.ralvelor.mcuxpresso.tad.common.model.view.queues.GenericQueueDataType;
import com.ralvelor.mcuxpresso.tad.common.view.column.ITadColumnId;
import com.ralvelor.mcuxpresso.tad.common.view.items.TadItem;
import com.ralvelor.mcuxpresso.tad.freertos.view.column.FreeRtosTadColumnId;

public class QueueDataItem extends GenericQueueDataItem
{

	public QueueDataItem(GenericQueueData queueData) {
		super(queueData);
	}

	@Override
	public GenericQueueDataTreeChildItem createChildItem(TadItem parent, long address, long data, int size)
	{
		return new QueueDataTreeChildItem(parent, address, data, size);
	}

	@Override
	public String toString(Separator separator) {
		// Exported columns appear in this fixed order. Child rows use the same list without ID.
		return super.toString(new FreeRtosTadColumnId[]{ FreeRtosTadColumnId.ID,
														 FreeRtosTadColumnId.ADDRESS,
														 FreeRtosTadColumnId.DATA_BYTES,
														 FreeRtosTadColumnId.DATA_HEX,
														 FreeRtosTadColumnId.DATA_BIN,
														 FreeRtosTadColumnId.DATA_TEXT }, separator);
	}

	@Override
	public String getText(ITadColumnId column)
	{
		// Any column object that is not a FreeRtosTadColumnId fails this cast with a
		// ClassCastException.
		FreeRtosTadColumnId freeRtosColumn = (FreeRtosTadColumnId) column;
		switch (freeRtosColumn)
		{
			case ID:
				return String.format("%d", queueData.getId());
			case ADDRESS:
				return String.format("0x%08x", queueData.getAddress());
			case DATA_BYTES:
				return queueData.toString(GenericQueueDataType.DECIMAL);
			case DATA_HEX:
				return queueData.toString(GenericQueueDataType.HEXADECIMAL);
			case DATA_BIN:
			{
				//	pad the binary string with leading zeros to the full bit width
				String binStrFormat = "%" + (8 * queueData.getSize()) + "s";
				String binStr = queueData.toString(GenericQueueDataType.BINARY);
				// With size 2 the format is "%16s", so binary "101" becomes "0000000000000101".
				return String.format(binStrFormat, binStr).replace(' ', '0');
			}
			case DATA_TEXT:
				return queueData.toString(GenericQueueDataType.ASCII);
		}
		// Columns not listed in the switch have no text and return null.
		return null;
	}

	@Override
	public Long getNumValue(ITadColumnId column)
	{
		FreeRtosTadColumnId freeRtosColumn = (FreeRtosTadColumnId) column;
		switch (freeRtosColumn)
		{
			case ID:
				return (long) queueData.getId();
			case ADDRESS:
				return queueData.getAddress();
		}
		// Only ID and ADDRESS have numeric values. The data columns return null.
		return null;
	}

}
