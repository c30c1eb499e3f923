/*
 * Stand-in for the IDE core's com.crt.config.database.ConfigMemoryLabelProvider (not served by any
 * registry).
 */
package com.crt.config.database;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Columns of a memory region: type, name, location, size.
 */
public class ConfigMemoryLabelProvider extends LabelProvider implements ITableLabelProvider {

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		ConfigMemory memory = (ConfigMemory) element;
		switch (columnIndex) {
		case 0:
			return memory.isFlash() ? "Flash" : "RAM"; //$NON-NLS-1$ //$NON-NLS-2$
		case 1:
			return memory.getName();
		case 2:
			return String.format("0x%x", memory.getLocation()); //$NON-NLS-1$
		case 3:
			return String.format("0x%x", memory.getSize()); //$NON-NLS-1$
		default:
			return ""; //$NON-NLS-1$
		}
	}
}
