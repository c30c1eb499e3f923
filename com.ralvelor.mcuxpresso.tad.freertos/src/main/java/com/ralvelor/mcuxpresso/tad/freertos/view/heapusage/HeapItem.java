/*
 * Builds the top-level row for one FreeRTOS heap, always numbered 1, and the rows beneath it. The
 * constructor wraps every heap block in a HeapBlockItem numbered from 1 in list order, and for a
 * HEAP_5 heap it also wraps each region in a Heap5TreeChildItem. The two lists stay apart:
 * getChildItems returns the blocks and getTreeChildren the regions. The column methods read totals
 * straight from the Heap and treat a null used value as unknown.
 */
package com.ralvelor.mcuxpresso.tad.freertos.view.heapusage;

import com.ralvelor.mcuxpresso.tad.common.messages.Separator;
import com.ralvelor.mcuxpresso.tad.common.model.Auxiliary;
import com.ralvelor.mcuxpresso.tad.common.view.column.ITadColumnId;
import com.ralvelor.mcuxpresso.tad.common.view.items.TadItem;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.heapusage.Heap;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.heapusage.HeapBlock;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.heapusage.HeapRegion;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.heapusage.HeapType;
import com.ralvelor.mcuxpresso.tad.freertos.strings.Texts;
import com.ralvelor.mcuxpresso.tad.freertos.view.column.FreeRtosTadColumnId;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;

public class HeapItem extends TadItem {

	private Heap heap;
	private List<HeapBlockItem> heapBlockItems;
	/**
	 * Stays empty for every heap type other than HEAP_5.
	 */
	private List<TadItem> treeChildren; // specific for heap5 map regions

	public HeapItem(Heap heap) {
		super(1);
		this.heap = heap;

		int i = 0;
		heapBlockItems = new LinkedList<>();
		for (HeapBlock block : heap.getHeapBlocks()) {
			heapBlockItems.add(new HeapBlockItem(block, ++i));
		}

		treeChildren = new LinkedList<>();
		if (heap.getType() == HeapType.HEAP_5) {
			i = 0;
			for (HeapRegion region : heap.getHeap5regions()) {
				treeChildren.add(new Heap5TreeChildItem(++i, region));
			}
		}
	}

	public List<? extends TadItem> getTreeChildren() {
		return treeChildren;
	}

	public List<? extends TadItem> getChildItems() {
		return heapBlockItems;
	}

	@Override
	public Color getTextColour() {
		if (!hasChildItems()) {
			// Display.getCurrent returns null off the UI thread, so this must run on it; rows with
			// no child items are greyed out.
			return Display.getCurrent().getSystemColor(SWT.COLOR_DARK_GRAY);
		}
		return super.getTextColour();
	}

	@Override
	public String toString(Separator separator) {
		return super.toString(new FreeRtosTadColumnId[] { FreeRtosTadColumnId.TYPE, FreeRtosTadColumnId.ADDRESS_START,
				FreeRtosTadColumnId.ADDRESS_END, FreeRtosTadColumnId.ADDRESS_RANGE, FreeRtosTadColumnId.USAGE,
				FreeRtosTadColumnId.FREE_SPACE, FreeRtosTadColumnId.USAGE_GRAPH }, separator);
	}

	@Override
	public String getText(ITadColumnId column) {
		FreeRtosTadColumnId freeRtosColumn = (FreeRtosTadColumnId) column;
		switch (freeRtosColumn) {
		case ADDRESS_START:
			return String.format("0x%08x", heap.getHeapStart());
		case ADDRESS_END:
			return String.format("0x%08x", heap.getHeapEnd());
		case ADDRESS_RANGE:
			// Joins both bounds, as in 0x20000000 - 0x20008000.
			return String.format("0x%08x", heap.getHeapStart()) + " - " + String.format("0x%08x", heap.getHeapEnd());
		case TYPE:
			return String.format("%s", heap.getType().toString());
		case USAGE:
			// An unknown used value shows the question-mark text, while the total size is still
			// formatted.
			return String.format("%s / %s",
					heap.getUsed() != null ? formatBytes(heap.getUsed()) : Texts.get("Error.QuestionMark"),
					formatBytes(heap.getSize()));
		case USAGE_GRAPH:
			if (heap.getUsed() == null) {
				return null;
			}
			// Two decimals and a percent sign, so a getPercentage result of 25 shows as 25.00%.
			return String.format("%.2f%%", Auxiliary.getPercentage(heap.getUsed(), Long.valueOf(heap.getSize())));
		case FREE_SPACE:
			// The unknown text appears only when used is null and free is also zero. Otherwise the
			// free share is 100 minus the used percentage, so 25 used gives 75.00% followed by the
			// formatted free bytes.
			if (heap.getUsed() == null && heap.getFree() == 0) {
				return Texts.get("Error.Unknown");
			}
			return String.format("%.2f%% (%s)",
					100.0 - Auxiliary.getPercentage(heap.getUsed(), Long.valueOf(heap.getSize())),
					formatBytes(heap.getFree()));
		}
		return null;
	}

	@Override
	public Long getNumValue(ITadColumnId column) {
		FreeRtosTadColumnId freeRtosColumn = (FreeRtosTadColumnId) column;
		switch (freeRtosColumn) {
		case ADDRESS_START:
			return heap.getHeapStart();
		case ADDRESS_END:
			return heap.getHeapEnd();
		case USAGE:
		case USAGE_GRAPH:
			// Both usage columns give the used byte count, which may be null; TYPE, ADDRESS_RANGE
			// and FREE_SPACE have no numeric value.
			return heap.getUsed();
		}
		return null;
	}

	public Heap getHeap() {
		return heap;
	}

}
