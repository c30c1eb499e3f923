package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui;

import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.IncludePropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.InfoException;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;

/**
 * Labels one column of IncludePropertyType rows. The text comes from getValue(column), and the
 * cell turns red when isValid(column) throws anything other than an InfoException.
 */
public class IncludesLabelProvider extends ColumnLabelProvider {

	/**
	 * Display.getCurrent() returns null off the UI thread, so this provider must be built on the
	 * UI thread.
	 */
	public Color COLOR_ERROR = Display.getCurrent().getSystemColor(SWT.COLOR_RED);

	private int column;

	public IncludesLabelProvider(int column) {
		super();
		this.column = column;
	}

	@Override
	public void addListener(ILabelProviderListener listener) {
		// not needed, nothing changes here
	}

	@Override
	public void dispose() {
		// nothing to dispose
	}

	@Override
	public boolean isLabelProperty(Object element, String property) {
		return false;

	}

	@Override
	public void removeListener(ILabelProviderListener listener) {
		// not needed, nothing changes here
	}

	public String getColumnText(Object element, int columnIndex) {

		if (element instanceof IncludePropertyType) {
			Object value = ((IncludePropertyType) element).getValue(columnIndex);

			if (value != null) {
				return value.toString();
			}
		}
		return null;
	}

	@Override
	public void update(ViewerCell cell) {
		Object element = cell.getElement();

		String text = getColumnText(element, column);

		// A row with no value for this column returns before validation, with the cell's text and
		// colour cleared.
		if (text == null) {
			cell.setText("");
			cell.setForeground(null);
			return;
		}
		cell.setText(text);

		if (element instanceof IncludePropertyType) {
			boolean valid = false;

			try {
				((IncludePropertyType) element).isValid(column);
				valid = true;
			} catch (Exception e) {
				// An InfoException is only informational and still counts as valid. Valid cells
				// get the default foreground.
				if (e instanceof InfoException) {
					valid = true;
				} else {
					valid = false;
				}
			}

			if (!valid) { // red text

				cell.setForeground(COLOR_ERROR);

			} else {
				cell.setForeground(null);
			}

		}

	}

}
