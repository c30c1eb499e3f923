/*
 * Draws one column of the sources tree, the column index being fixed when the provider is built.
 * update() gets text and image from getColumnText and getColumnImage with that index. Column 0
 * shows a folder icon and the source's relative path for property rows, and a file icon and the
 * mask for file rows. Other columns show the property's value as text. Property rows that fail
 * validation are drawn in red.
 */
package com.ralvelor.mcuxpresso.addons.sdkbuilder.model.ui;

import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.InfoException;
import com.ralvelor.mcuxpresso.addons.sdkbuilder.model.properties.SourcesPropertyType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.FileType;
import com.ralvelor.mcuxpresso.core.datamodels.manifest.xml.SourceType;

import java.util.List;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * Label provider for a column of {@link SourcesPropertyType#getValue(int)}
 */
public class SourcesLabelProvider extends ColumnLabelProvider{

	/**
	 * Display.getCurrent() is only non-null on the UI thread, so the provider must be built there.
	 * This is a system colour, and dispose() leaves it alone.
	 */
	public Color COLOR_ERROR = Display.getCurrent().getSystemColor(SWT.COLOR_RED);
	private int column;

	public SourcesLabelProvider(int column)
	{
		super();
		this.column = column;
	}

	/**
	 * The listener methods do nothing, so label-change notifications are dropped.
	 */
	@Override
	public void addListener(ILabelProviderListener listener) {
	}

	@Override
	public void dispose() {
	}

	@Override
	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	@Override
	public void removeListener(ILabelProviderListener listener) {
	}

	public Image getColumnImage(Object element, int columnIndex) {
		// Icons appear only in the first column.
		if(column == 0)
		{
			if(element instanceof SourcesPropertyType)
			{
				return PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJ_FOLDER);
			}
			else if(element instanceof FileType)
			{
				return PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJ_FILE);
			}
		}

		return null;
	}

	public String getColumnText(Object element, int columnIndex) {

		switch (column) {
		case 0:
			if(element instanceof SourcesPropertyType)
			{
				SourcesPropertyType sourceType = (SourcesPropertyType)element;
				// For column 0 the value is expected to be a list of SourceType, and the label is
				// the first entry's relative path.
				Object value = sourceType.getValue(columnIndex);

				if(value instanceof List<?>)
				{
					List<?> values = (List<?>)value;
					if(!values .isEmpty())
					{
						SourceType source = (SourceType)values.get(0);
						if(source!=null)
						{
							return source.getRelativePath();
						}
					}
				}
			}
			else if(element instanceof FileType)
			{
				return ((FileType)element).getMask();
			}
			break;
		default:
			// Other columns show the value's toString(); a null value leaves the text null, which
			// update() shows as a blank cell.
			if(element instanceof SourcesPropertyType)
			{
				SourcesPropertyType sourceType = (SourcesPropertyType)element;
				Object value = sourceType.getValue(columnIndex);
				if(value!=null)
					return value.toString();
			}
			break;
		}

		return null;
	}


	@Override
	public void update(ViewerCell cell) {
		Object element = cell.getElement();
		String text = getColumnText(element, column);
		Image image = getColumnImage(element, column);

		// A null text clears the cell's text, image and colour.
		if(text == null)
		{
			cell.setText("");
			cell.setImage(null);
			cell.setForeground(null);
			return;
		}

		if(image!=null)
			cell.setImage(image);

		if(text!=null)
			cell.setText(text);

		if(element instanceof SourcesPropertyType)
		{
			boolean valid = false;
			// isValid reports failure by throwing. An InfoException still counts as valid, and any
			// other exception turns the text red; a null foreground restores the default colour.
			try
			{
				((SourcesPropertyType)element).isValid(column);
				valid = true;
			}
			catch (Exception e)
			{
				if(e instanceof InfoException)
				{
					valid = true;
				}
				else
				{
					valid = false;
				}
			}

			if(!valid)
			{
				cell.setForeground(COLOR_ERROR);
			}
			else
			{
				cell.setForeground(null);
			}
		}
	}
}
