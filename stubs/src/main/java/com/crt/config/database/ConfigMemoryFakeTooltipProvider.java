/*
 * Stand-in for the IDE core's com.crt.config.database.ConfigMemoryFakeTooltipProvider (not served by
 * any registry): tool tips for a memory table.
 */
package com.crt.config.database;

import org.eclipse.jface.viewers.TableViewer;

/**
 * Shows each row's region name as the table's tool tip.
 */
public class ConfigMemoryFakeTooltipProvider {

	public ConfigMemoryFakeTooltipProvider(TableViewer viewer) {
		viewer.getTable().addListener(org.eclipse.swt.SWT.MouseHover, e -> {
			org.eclipse.swt.widgets.TableItem item = viewer.getTable().getItem(new org.eclipse.swt.graphics.Point(e.x, e.y));
			viewer.getTable().setToolTipText(item != null && item.getData() instanceof ConfigMemory ? ((ConfigMemory) item.getData()).getName() : null);
		});
	}
}
