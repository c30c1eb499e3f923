/*
 * Draws a usage bar in the usage column of the memory region tree. For each row holding a
 * MemoryRegion, the bar's width is the column width scaled by the region's computed size over its
 * total size. Its colour is chosen from five themed colours by percentage band. handleEvent reads
 * the static colour fields each time it paints, so calling refreshColors after a theme change
 * makes later paints use the new theme.
 */
package com.ralvelor.mcuxpresso.addons.imageinfo.views;

import com.ralvelor.mcuxpresso.addons.imageinfo.data.memoryinfo.MemoryRegion;
import com.ralvelor.mcuxpresso.addons.imageinfo.views.memoryinfo.MemoryInfoSymbolsTableColumn;
import com.ralvelor.mcuxpresso.ide.theme.manager.ThemeManager;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Tree;

/**
 * Paints the memory regions usage table for the Imgae Info view
 */
@SuppressWarnings("restriction")
public class SymbolsColumnPaintListener implements Listener {
	
	/**
	 * These five colours map to usage bands, from fullest (above 90 percent) down to 30 percent or
	 * less.
	 */
	protected static Color NO_MEMORY_COLOR = ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.ide.theme.image.info.no.memory.space");
	protected static Color LOW_MEMORY_COLOR = ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.ide.theme.image.info.low.memory.space");
	protected static Color SOME_MEMORY_COLOR = ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.ide.theme.image.info.some.memory.space");
	protected static Color MEMORY_AVAILABLE_COLOR = ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.ide.theme.image.info.memory.space.available");
	protected static Color FULL_MEMORY_AVAILABLE_COLOR = ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.ide.theme.image.info.full.memory.space.available");

	/**
	 * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
	 */
	@Override
	public void handleEvent(Event event) {
		// Only the usage column is painted here. Other columns and rows without a MemoryRegion get
		// no extra drawing.
		if (event.index == MemoryInfoSymbolsTableColumn.SymbolsTableColumnType.USAGE.index) {
			if (event.item.getData() instanceof MemoryRegion) {
				MemoryRegion memRegion = (MemoryRegion) event.item.getData();
				// Multiplying by 1.0 forces floating-point division. For example, computed 48K of
				// a 64K region gives 75.0. A region of size zero yields 0 rather than dividing by
				// zero.
				final float percent = memRegion.getSize() != 0 ? (float) (memRegion.getComputedSize() * 1.0 / memRegion.getSize()*100) : 0;
				Color color;
				// Each band bound is exclusive. Exactly 75.0 fails the above-75 test and falls
				// into the above-50 band, which uses SOME_MEMORY_COLOR.
				if (percent > 90) {
					color = NO_MEMORY_COLOR;
				} else if (percent > 75) {
					color = LOW_MEMORY_COLOR;					
				} else if (percent > 50) {
					color = SOME_MEMORY_COLOR;
				} else if (percent > 30) {
					color = MEMORY_AVAILABLE_COLOR;
				} else {
					color = FULL_MEMORY_AVAILABLE_COLOR;
				}	
				// Copies the band colour's RGB into a new colour that carries an alpha of 120.
				Color usageColor = new Color(Display.getDefault(), color.getRGB(),120);
				// The GC alpha of 100 draws the fill partly transparent over the cell.
				event.gc.setAlpha(100);
				event.gc.setBackground(usageColor);
				// For example, a 200-pixel column at 75 percent fills round(200 * 75 / 100) = 150
				// pixels from the cell's left edge.
				event.gc.fillRectangle(event.x, event.y, Math.round(((Tree) event.widget).getColumn(event.index).getWidth() * percent/100.0f), event.height);
			}
		}
	}
	
	/**
	 * Re-reads all five band colours from the current theme.
	 */
	public static void refreshColors() {
		ThemeManager themeManager = ThemeManager.getInstance();
		NO_MEMORY_COLOR = themeManager.getColor("com.ralvelor.mcuxpresso.ide.theme.image.info.no.memory.space");
		LOW_MEMORY_COLOR = themeManager.getColor("com.ralvelor.mcuxpresso.ide.theme.image.info.low.memory.space");
		SOME_MEMORY_COLOR = themeManager.getColor("com.ralvelor.mcuxpresso.ide.theme.image.info.some.memory.space");
		MEMORY_AVAILABLE_COLOR = themeManager.getColor("com.ralvelor.mcuxpresso.ide.theme.image.info.memory.space.available");	
		FULL_MEMORY_AVAILABLE_COLOR = ThemeManager.getInstance().getColor("com.ralvelor.mcuxpresso.ide.theme.image.info.full.memory.space.available");
	}	
}
