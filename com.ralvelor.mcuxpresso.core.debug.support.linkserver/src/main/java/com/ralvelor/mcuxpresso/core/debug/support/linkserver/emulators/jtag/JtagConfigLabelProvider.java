/*
 * Supplies the text of each JTAG table cell: the dialog maps the column index to a column type,
 * and the entry formats itself for that type.
 */
package com.ralvelor.mcuxpresso.core.debug.support.linkserver.emulators.jtag;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Labels of the JTAG chain table: each column shows the entry's text in the column's format.
 */
public class JtagConfigLabelProvider extends LabelProvider implements ITableLabelProvider {

	private final JtagConfigDialog dialog;

	public JtagConfigLabelProvider(JtagConfigDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		// No cell has an image.
		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		if (element instanceof IJtagEntry) {
			return ((IJtagEntry) element).getText(dialog.getColumnType(columnIndex));
		}
		// Rows that are not IJtagEntry objects show an empty cell instead of null.
		return ""; //$NON-NLS-1$
	}
}
