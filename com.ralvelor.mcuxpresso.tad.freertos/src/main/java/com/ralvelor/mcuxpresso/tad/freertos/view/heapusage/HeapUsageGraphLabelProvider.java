/*
 * Paints the usage bar in a tree cell for a heap row or a HEAP_5 region row, reading both as a
 * HeapRegion. When there are blocks, each one gets a slice sized by its share of the total.
 * Otherwise one used slice and one free slice are drawn. A centred used-percentage label goes on
 * top, and the original background is restored afterwards.
 */
package com.ralvelor.mcuxpresso.tad.freertos.view.heapusage;

import com.ralvelor.mcuxpresso.ide.theme.manager.ThemeManager;
import com.ralvelor.mcuxpresso.tad.common.model.Auxiliary;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.heapusage.HeapBlock;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.heapusage.HeapBlockStatus;
import com.ralvelor.mcuxpresso.tad.freertos.model.view.heapusage.HeapRegion;
import com.ralvelor.mcuxpresso.tad.freertos.strings.Texts;
import com.ralvelor.mcuxpresso.tad.freertos.view.providers.FreeRtosTadBarGraphProvider;

import java.util.List;

import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.RGBA;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;

class HeapUsageGraphLabelProvider extends FreeRtosTadBarGraphProvider {

	protected void paint(Event event, Object element) {
		if (element == null) {
			return;
		}
		HeapRegion region;
		if (element instanceof Heap5TreeChildItem) {
			region = ((Heap5TreeChildItem) element).getRegion();
		} else if (element instanceof HeapItem) {
			region = ((HeapItem) element).getHeap();
		} else {
			return;
		}

		long size = region.getSize(); // total heap size
		Long used = region.getUsed();
		long free = region.getFree();
		List<HeapBlock> blocks = region.getHeapBlocks();
		// This is the same unknown-usage case as HeapItem's FREE_SPACE column, and here nothing is
		// drawn, not even the label.
		if (used == null && free == 0) {
			return;
		}

		GC gc = event.gc;
		int height = event.height - 1;
		int width = ((TreeViewerColumn) getColumn()).getColumn().getWidth() - 1;

		ThemeManager themeManager = ThemeManager.getInstance();
		Color oldColour = gc.getBackground();
		Color whiteColor = themeManager.getColor("com.ralvelor.mcuxpresso.ide.theme.heap.stack.available.space.color");

		if (size > 0) {
			if (!blocks.isEmpty()) { // draw heap blocks
				double barWidth = 0;
				for (HeapBlock block : blocks) {
					double percentage = Auxiliary.getPercentage(block.getSize(), size);
					// Slices start at the ceiling of the running width. With width 199, a 25%
					// block is 49.75 wide, so it is drawn at 0 with width 50 and the next slice
					// starts at 50. Zero-width blocks are skipped and do not move the bar forward.
					double blockWidth = width * (percentage / 100);
					if (blockWidth > 0) {
						// The hue comes from this block's own share, not the heap's usage: over
						// 90% gives 0, over 75% gives 30, over 50% gives 55, over 30% gives 90,
						// and anything else 125.
						float hue = percentage > 90 ? 0
								: (percentage > 75 ? 30 : (percentage > 50 ? 55 : (percentage > 30 ? 90 : 125)));
						gc.setBackground(block.getStatus() == HeapBlockStatus.FREE ? Auxiliary.WHITE_COLOUR
								: new Color(Display.getCurrent(), new RGBA(hue, 1.0f, 1.0f, 120)));
						gc.fillRectangle((int) Math.ceil(barWidth) + event.x, event.y, (int) Math.ceil(blockWidth),
								height);
						barWidth += blockWidth;
					}
				}
			} else { // draw only two colored chunks - used & free
				double percentage = Auxiliary.getPercentage(used, size);
				// With width 199 and 40% used, the used slice is ceil(79.6) = 80 pixels at hue 90,
				// and the free slice fills the other 119.
				int usedWidth = (int) Math.ceil(width * (percentage / 100));
				float hue = percentage > 90 ? 0
						: (percentage > 75 ? 30 : (percentage > 50 ? 55 : (percentage > 30 ? 90 : 125)));
				gc.setBackground(new Color(Display.getCurrent(), new RGBA(hue, 1.0f, 1.0f, 120)));
				gc.fillRectangle(event.x, event.y, usedWidth, height);
				gc.setBackground(whiteColor);
				gc.fillRectangle(usedWidth + event.x, event.y, width - usedWidth, height);
			}

		}

		gc.setFont(Display.getDefault().getSystemFont());
		// The contrast colour is picked against the background set last, which is the last painted
		// slice, or the original background when nothing was painted.
		gc.setForeground(Auxiliary.getContrastColor(gc.getBackground()));
		String percentageString = String.format("%.2f%% " + Texts.get("Info.Used"),
				Auxiliary.getPercentage(used, Long.valueOf(size)));
		gc.drawString(percentageString, event.x + width / 2 - gc.textExtent(percentageString).x / 2, event.y, true);

		// Restoring the background keeps later painting with this GC from picking up the last
		// slice colour.
		gc.setBackground(oldColour);
	}

}
