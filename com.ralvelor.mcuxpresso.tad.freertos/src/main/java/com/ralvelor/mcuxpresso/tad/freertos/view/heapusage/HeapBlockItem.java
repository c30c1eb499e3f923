/*
 * Shows one heap block as a numbered row of the heap-usage table. getText and getNumValue turn
 * each column into a formatted string or a raw number from the wrapped HeapBlock, toString sets
 * the exported column order, and getTextColour tints free blocks and unnamed allocated blocks from
 * the theme.
 */
package com.ralvelor.mcuxpresso.tad.freertos.view.heapusage;

import com.ralvelor.mcuxpresso.ide.theme.manager.ThemeManager;
import com.ralvelor.mcuxpresso.tad.common.messages.Separator;
import com.ralvelor.mcuxpresso.tad.common.model.Auxiliary;
import com.ralvelor.mcuxpresso.tad.common.view.column.ITadColumnId;
import com.ralvelor.mcuxpresso.tad.common.view.items.TadItem;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.heapusage.HeapBlock;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.heapusage.HeapBlockStatus;
import com.ralvelor.mcuxpresso.tad.freertos.strings.Texts;
import com.ralvelor.mcuxpresso.tad.freertos.view.column.FreeRtosTadColumnId;

import org.eclipse.swt.graphics.Color;

class HeapBlockItem extends TadItem {

	private HeapBlock block;

	/**
	 * The index is the one-based position HeapItem gives while walking the heap's block list, and
	 * it is what the ID column prints in decimal.
	 */
	HeapBlockItem(HeapBlock block, int index) {
		super(index);
		this.block = block;
	}

	@Override
	public Color getTextColour() {
		ThemeManager themeManager = ThemeManager.getInstance();
		switch (block.getStatus()) {
		case FREE:
			return themeManager.getColor("com.ralvelor.mcuxpresso.ide.theme.heap.stack.free.block.text.foreground");
		case ALLOCATED:
			// Allocated blocks that carry details keep the default colour, as does any status not
			// handled here, so only unnamed allocations get the allocated tint.
			if (block.getDetails() == null) {
				return themeManager.getColor("com.ralvelor.mcuxpresso.ide.theme.heap.stack.allocated.block.text.foreground");
			}
			break;
		}
		return super.getTextColour();
	}

	@Override
	public String toString(Separator separator) {
		return super.toString(new FreeRtosTadColumnId[] { FreeRtosTadColumnId.ID, FreeRtosTadColumnId.DETAILS, FreeRtosTadColumnId.ADDRESS_START,
				FreeRtosTadColumnId.ADDRESS_END, FreeRtosTadColumnId.SIZE }, separator);
	}

	@Override
	public String getText(ITadColumnId column) {
		// Any column id that is not a FreeRtosTadColumnId makes this cast throw
		// ClassCastException.
		FreeRtosTadColumnId freeRtosColumn = (FreeRtosTadColumnId) column;
		switch (freeRtosColumn) {
		case ID:
			return String.format("%d", index);
		case ADDRESS_START:
			// %08x pads to eight hex digits, so a start of 0x400 prints as 0x00000400; wider
			// values are not cut.
			return String.format("0x%08x", block.getStartAddress());
		case ADDRESS_END:
			return String.format("0x%08x", block.getEndAddress());
		case SIZE:
			// A zero size shows the empty-error text instead of a hex value and a byte count.
			if (block.getSize() == 0) {
				return Texts.get("Error.Empty");
			}
			return String.format("0x%x (%s)", block.getSize(), formatBytes(block.getSize()));
		case DETAILS:
			// Without details the column falls back to the capitalized status name.
			return block.getDetails() == null ? Auxiliary.capitalize(block.getStatus().toString()) : block.getDetails();
		}
		return null;
	}

	@Override
	public Long getNumValue(ITadColumnId column) {
		FreeRtosTadColumnId freeRtosColumn = (FreeRtosTadColumnId) column;
		switch (freeRtosColumn) {
		case ADDRESS_START:
			return block.getStartAddress();
		case ADDRESS_END:
			return block.getEndAddress();
		case SIZE:
			return block.getSize();
		}
		return null;
	}

}
