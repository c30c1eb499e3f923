/*
 * Draws each table cell of a property row, turning its column value into text and colouring it by
 * validation. update() builds the text with getColumnText and greys any " (id=...)" part. It then
 * colours the whole text red if isValid throws anything other than an InfoException. Otherwise it
 * colours the text dark yellow if the property has a warning, or if its first-column value appears
 * in more than one row.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui;

import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.AbstractPropertyType;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.InfoException;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.IdentifiableType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.StyledCellLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class PropertyWidgetLabelProvider extends StyledCellLabelProvider {

	private static final String END_ID = ")"; //$NON-NLS-1$
	private static final String START_ID = " (id="; //$NON-NLS-1$

	public Color COLOR_WARNING = Display.getCurrent().getSystemColor(SWT.COLOR_DARK_YELLOW);
	public Color COLOR_ERROR = Display.getCurrent().getSystemColor(SWT.COLOR_RED);
	public Color COLOR_ID = Display.getCurrent().getSystemColor(SWT.COLOR_GRAY);

	private int column;
	private TableViewer tableViewer;

	public PropertyWidgetLabelProvider(int column, TableViewer tableViewer) {
		super();
		this.column = column;
		this.tableViewer = tableViewer;
	}

	/**
	 * Rows must be AbstractPropertyType; the Assert fails otherwise.
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		Assert.isTrue((element instanceof AbstractPropertyType));
		return null; // no image needed
	}

	@SuppressWarnings("unchecked")
	public String getColumnText(Object element, int columnIndex) {
		Assert.isTrue((element instanceof AbstractPropertyType));

		AbstractPropertyType property = (AbstractPropertyType) element;

		Object value = property.getValue(columnIndex);

		if (value != null) {

			// List values become a bracketed list, such as "[Core (id=core), util]". For
			// TYPE_SPECIFIC columns, the property's possible values are listed instead of the
			// value's items.
			if (value instanceof List) {
				List<String> list = new ArrayList<String>();

				List<Object> itemList = (List<Object>) value;

				if (!AbstractPropertyType.WidgetType.TYPE_SPECIFIC.equals(property.getType(columnIndex))) {
					for (Object item : itemList) {

						// A named item reads "name (id=id)"; an item whose name is null or empty
						// shows only its id.
						if (item instanceof IdentifiableType) {
							String text = ((IdentifiableType) item).getName();
							
							if (text != null && !text.isEmpty()) {
								text += START_ID + ((IdentifiableType) item).getId() + END_ID;
							}
							else {
								text = ((IdentifiableType) item).getId();
							}
							
							list.add(text);

						} else {
							list.add(item.toString());
						}
					}
				} else {
					list.addAll((Collection<? extends String>) (Collection) property.getPossibleValues(columnIndex));
				}
				return list.toString();

			} else if (value instanceof IdentifiableType) {
				
				String text = ((IdentifiableType) value).getName();
				
				if (text != null && !text.isEmpty()) {
					text += START_ID + ((IdentifiableType) value).getId() + END_ID;
				}
				else {
					text = ((IdentifiableType) value).getId();
				}
				return text;
						

			} else if (value instanceof SourceType) {
				// Source values show only their path.
				return ((SourceType) value).getPath();
			}

			return value.toString();
		}

		// A null value yields null, which update turns into an empty cell.
		return null;
	}

	@Override
	public void update(ViewerCell cell) {
		Object element = cell.getElement();

		Assert.isTrue((element instanceof AbstractPropertyType));

		AbstractPropertyType property = (AbstractPropertyType) element;

		String text = getColumnText(element, column);

		// Old style ranges are cleared first so that colours from an earlier update of this cell
		// do not remain.
		cell.setStyleRanges(null);

		if (text == null) {
			cell.setText(""); //$NON-NLS-1$
			return;
		}

		if (text != null) {
			cell.setText(text); // must set again
		}

		// isValid reports a problem by throwing; an InfoException still counts as valid.
		boolean valid = false;

		try {
			property.isValid(column);
			valid = true;
		} catch (Exception e) {
			if (e instanceof InfoException) {
				valid = true;
			} else {
				valid = false;
			}
		}

		// decorateID runs before the colour checks, and setStyleRanges replaces the ranges rather
		// than adding to them, so a red or yellow style overwrites the grey id range.
		decorateID(cell, text);

		if (!valid) { // red text

			StyleRange myStyledRange = new StyleRange(0, text.length(), COLOR_ERROR, null);
			StyleRange[] range = { myStyledRange };
			cell.setStyleRanges(range);

		} else if (property.hasWarning() || isDuplicated(text)) { // yellow text

			StyleRange myStyledRange = new StyleRange(0, text.length(), COLOR_WARNING, null);
			StyleRange[] range = { myStyledRange };
			cell.setStyleRanges(range);
		}

	}

	/**
	 * check duplicity. Currently only for basic, first column.
	 * 
	 * @param text
	 *            - text of element in first column
	 * @return - whenever duplicated
	 */
	private boolean isDuplicated(String text) {

		// Only column 0 is checked. The row's own value matches once, so a count of two or more
		// means another row has the same value. The comparison uses each value's raw toString.
		int count = 0;

		if (column == 0) {
			List<AbstractPropertyType> input = (List<AbstractPropertyType>) tableViewer.getInput();
			for (AbstractPropertyType property : input) {
				Object value = property.getValue(0);
				if (value != null && text.equals(value.toString())) {
					count++;
				}
			}
		}

		if (count < 2) {
			return false;
		}

		return true;

	}

	/**
	 * decorates part of the string to distinctive id
	 * 
	 * @param cell
	 * @param text
	 */
	private void decorateID(ViewerCell cell, String text) {

		if (text.contains(START_ID)) {

			// For example, "Foo (id=bar)" has " (id=" at 3 and ")" at 11, which gives a grey range
			// starting at 3 with length 9. The range runs from the first " (id=" to the last ")".
			int start = text.indexOf(START_ID);
			int end = text.lastIndexOf(END_ID);

			// StyleRange takes a length, not an end index
			StyleRange myStyledRange = new StyleRange(start, end - start + 1, COLOR_ID, null);
			StyleRange[] range = { myStyledRange };
			cell.setStyleRanges(range);

		}
	}

}
