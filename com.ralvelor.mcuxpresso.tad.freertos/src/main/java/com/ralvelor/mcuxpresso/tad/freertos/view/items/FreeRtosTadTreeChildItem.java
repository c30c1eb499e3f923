/*
 * Shows a key/value pair as a tree child row in FreeRTOS views, with the key plus a colon in the
 * NAME column and the value in the ADDRESS column. toString joins these two columns on one line
 * with the given separator.
 */
package com.ralvelor.mcuxpresso.tad.freertos.view.items;

import com.ralvelor.mcuxpresso.tad.common.messages.Separator;
import com.ralvelor.mcuxpresso.tad.common.view.column.ITadColumnId;
import com.ralvelor.mcuxpresso.tad.common.view.items.TadItem;
import com.ralvelor.mcuxpresso.tad.common.view.items.TadTreeChildItem;
import com.ralvelor.mcuxpresso.tad.freertos.view.column.FreeRtosTadColumnId;

/**
 * Implementation of TadTreeChildItem which reacts on FreeRTOS elements
 *
 */
public class FreeRtosTadTreeChildItem extends TadTreeChildItem
{
	public FreeRtosTadTreeChildItem(TadItem parent, int index, String key, String value)
	{
		// The base class keeps key and value, and getText reads both.
		super(parent, index, key, value);
	}

	// ***************** TadTreeChildItem overrides *****************

	@Override
	public String toString(Separator separator)
	{
		// design output to 1 line
		return super.toString(new ITadColumnId[] { FreeRtosTadColumnId.NAME, FreeRtosTadColumnId.ADDRESS }, separator);
	}

	@Override
	public String getText(ITadColumnId column)
	{
		// The cast throws ClassCastException for any column id that is not a FreeRtosTadColumnId.
		FreeRtosTadColumnId freeRtosColumn = (FreeRtosTadColumnId) column;
		switch (freeRtosColumn)
		{
			case NAME:
				// For example, key "Size" is shown as "Size:".
				return key + ":";
			case ADDRESS:
				return value;
			// Every column other than NAME and ADDRESS returns null.
			default:
				return null;
		}
	}

}
