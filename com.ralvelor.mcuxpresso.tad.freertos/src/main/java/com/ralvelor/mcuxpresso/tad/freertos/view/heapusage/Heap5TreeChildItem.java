package com.ralvelor.mcuxpresso.tad.freertos.view.heapusage;

import com.ralvelor.mcuxpresso.tad.common.messages.Separator;
import com.ralvelor.mcuxpresso.tad.common.model.Auxiliary;
import com.ralvelor.mcuxpresso.tad.common.view.column.ITadColumnId;
import com.ralvelor.mcuxpresso.tad.common.view.items.TadItem;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.heapusage.HeapBlock;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.heapusage.HeapRegion;
import com.ralvelor.mcuxpresso.tad.freertos.view.column.FreeRtosTadColumnId;

import java.util.LinkedList;
import java.util.List;

/**
 * Tree item representing a single heap region and its blocks.
 */
public class Heap5TreeChildItem extends TadItem {
    private HeapRegion region;

    /**
     * Child items of the item.
     */
    private List<HeapBlockItem> heapBlockItems;

    /**
     * Heap5TreeChildItem constructor.
     *
     * @param index Index of the region child item.
     * @param region HeapRegion object related to the item.
     */
    public Heap5TreeChildItem(int index, HeapRegion region) {
        super(index);
        // Save reference to the region so we can refresh it later.
        this.region = region;
        // Numbering is 1-based because of the pre-increment, so the first block gets 1.
        int i = 0;
        heapBlockItems = new LinkedList<>();

        // Block items are built once. Blocks added to the region later do not appear unless this
        // item is created again.
        for (HeapBlock block : region.getHeapBlocks()) {
            heapBlockItems.add(new HeapBlockItem(block, ++i));
        }
    }

    public List<? extends TadItem> getChildItems() {
        return heapBlockItems;
    }

    @Override
    public String toString(Separator separator) {
        // Get heap region child tree columns
        FreeRtosTadColumnId[] columns = {
            FreeRtosTadColumnId.ADDRESS_START,
            FreeRtosTadColumnId.ADDRESS_END,
            FreeRtosTadColumnId.ADDRESS_RANGE,
            FreeRtosTadColumnId.USAGE,
            FreeRtosTadColumnId.FREE_SPACE,
            FreeRtosTadColumnId.USAGE_GRAPH
        };

        return super.toString(columns, separator);
    }

    @Override
    public String getText(ITadColumnId column) {
        // Any ITadColumnId that is not a FreeRtosTadColumnId throws ClassCastException here.
        FreeRtosTadColumnId freeRtosColumn = (FreeRtosTadColumnId) column;
        switch (freeRtosColumn) {
            case ADDRESS_START:
                // %08x pads to at least eight hex digits, for example 0x00001000. Wider values are
                // not truncated.
                return String.format("0x%08x", region.getStartAddress());

            case ADDRESS_END:
                return String.format("0x%08x", region.getEndAddress());

            case TYPE:
                // Uses the index given to the constructor; index 3 shows as "#3 Reg.".
                return String.format("#%d Reg.", index);

            case USAGE:
                return String.format("%s / %s", formatBytes(region.getUsed()), formatBytes(region.getSize()));

            case USAGE_GRAPH:
                return String.format("%.2f%%", Auxiliary.getPercentage(region.getUsed(), region.getSize()));

            case FREE_SPACE: // mark free heap portion
                // If used exceeds size, the result is negative. Both the percentage and the free
                // byte count are clamped to 0 below, so the cell shows 0.00% rather than a
                // negative value.
                double percentage = 100 - Auxiliary.getPercentage(region.getUsed(), region.getSize());
                return String.format(
                    "%.2f%% (%s)",
                    (percentage < 0 ? 0 : percentage),
                    formatBytes(region.getFree() < 0 ? 0 : region.getFree()));

            // Columns not handled here, including ID and NAME, give null.
            default:
                return null;
        }
    }

    @Override
    public Long getNumValue(ITadColumnId column) {
        FreeRtosTadColumnId freeRtosColumn = (FreeRtosTadColumnId) column;
        switch (freeRtosColumn) {
            case ADDRESS_START: // sort by address
                return region.getStartAddress();

            case ADDRESS_END: // sort by address
                return region.getEndAddress();

            // Both usage columns sort by the total region size, not by the bytes used.
            case USAGE: // fall through
            case USAGE_GRAPH: // sort by size
                return region.getSize();

            // Other columns give null and have no numeric sort value.
            default:
                return null;
        }
    }

    /**
     * Get HeapRegion corresponding to the child item.
     *
     * @return HeapRegion object.
     */
    public HeapRegion getRegion() {
        return region;
    }
}
