package com.ralvelor.mcuxpresso.tad.common.view.items;

import com.ralvelor.mcuxpresso.ide.theme.manager.ThemeManager;
import com.ralvelor.mcuxpresso.tad.common.messages.Separator;
import com.ralvelor.mcuxpresso.tad.common.view.column.ITadColumnId;

import java.text.DecimalFormat;
import java.util.List;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

/**
 * Abstract class representing one row in TableViewer. It provides methods for the content of all the columns of tree table.
 *
 */
public abstract class TadItem {
	
	/** Item index*/
	protected final int index;

	/**
	 * Create new item.
	 * 
	 * @param index item index
	 */
	public TadItem(int index) {
		this.index = index;
	}

	/**
	 * Get item index.
	 * 
	 * @return item index
	 */
	public int getIndex() {
		return index;
	}

	/**
	 * Get parent item.
	 * 
	 * @return parent item for the given item or null if this item does not have any parent (first level item)
	 */
	public TadItem getParent() {
		return null;
	}	

	/**
	 * Check if this item is parent.
	 * 
	 * @return true if parent or false otherwise
	 */
	public boolean isParent() {
		// Top-level means no parent, so every item whose getParent is not overridden counts as a
		// parent.
		if (getParent() == null) {
			return true;
		}
		return false;
	}

	/**
	 * Get items that represents structure for 2 levels tree table. In case of 2 level tree table this item is considered as a parent item. 
	 *
	 * @return list of child items or null
	 */
	public List<? extends TadItem> getChildItems() {
		return null;
	}

	/**
	 * Check if item has child items.
	 * 
	 * @return true if the item has child items or false otherwise
	 */
	public boolean hasChildItems() {
		// A null list and an empty list both mean no child items. getChildItems is called twice,
		// so an override should return the same list each time.
		if (getChildItems() != null && !getChildItems().isEmpty()) {
			return true;
		}
		return false;
	}
	
	/**
	 * Get children items that represents structure for more levels tree table (not only 2 levels tree table).  
	 *
	 * @return list of children items or null
	 */
	public List<? extends TadItem> getTreeChildren() {
		return null;
	}
	
	/**
	 * Check if item has children items.
	 * 
	 * @return true if the item has children items or false otherwise
	 */
	public boolean hasTreeChildren() {
		// Same rule as hasChildItems: null or empty means no tree children.
		if (getTreeChildren() != null && !getTreeChildren().isEmpty()) {
			return true;
		}
		return false;
	}

	/**
	 * Get text for cell in given column.
	 * 
	 * @param column column
	 * @return text or null in case that the text value is not set
	 */
	public abstract String getText(ITadColumnId column);

	/**
	 * Get image for cell in given column.
	 * 
	 * @param column column
	 * @return image or null
	 */
	public Image getImage(ITadColumnId column) {
		return null;
	}

	/**
	 * Get value for cell in given column.
	 * 
	 * @param column column
	 * @return value or null
	 */
	public Long getNumValue(ITadColumnId column) {
		return null;
	}
	
	/**
	 * Get text representation for the item.
	 * 
	 * @param separator separator
	 * @return text representation for the item
	 */
	public abstract String toString(Separator separator);

	/**
	 * Get text representation for the item for the given columns which will be separated by separator
	 * 
	 * @param columns columns for which text representation of the item should be return
	 * @param separator separator used to separate columns
	 * @return text representation for the item
	 */
	protected String toString(ITadColumnId[] columns, Separator separator) {
		// The separator follows every column, including the last. A null cell still adds its
		// separator so later columns keep their position, e.g. texts "x" and null with "," give
		// "x,,".
		StringBuilder line = new StringBuilder();
		for (ITadColumnId column : columns) {
			String value = getText(column);
			if (value != null) {
				line.append(value);
			}
			line.append(separator.toString());
		}
		return line.toString();
	}
	
	/**
	 * Check if the item is valid.
	 * <br>Note: validity is on item - to compare to the parent item itself and its child items. 
	 * 
	 * @return true if the item is valid or false otherwise
	 */
	public boolean isValid() {
		return true;
	}
	
	/**
	 * Text colour for the item.
	 * 
	 * 	@return text colour
	 */
	public Color getTextColour() {
		// The label provider uses this colour before checking isValid, so its red invalid colour
		// applies only where an override returns null here.
		ThemeManager themeManager = ThemeManager.getInstance();
		return themeManager.getColor("com.ralvelor.mcuxpresso.ide.theme.freertos.task.item.foreground"); //$NON-NLS-1$
	}

	/**
	 * Convert bytes to string with unit.
	 * 
	 * @param bytes bytes
	 * @return string with unit
	 */
	public static final String formatBytes(long bytes) {
		String[] units = { "B", "kB", "MB" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
		float number = bytes;
		// Divides by 1024 per unit while the value is at least 1024, e.g. 1536 gives "1.5 kB" and
		// 3145728 gives "3 MB". The pattern shows at most two decimals and no grouping.
		for (String unit : units) {
			if (number >= 1024.0f) {
				number = (float)(number / 1024.0);
			} else {
				return new DecimalFormat("###0.##").format(number) + " " + unit; //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		// Reached only from 1024 MB upward, which prints raw bytes, e.g. 1073741824 gives
		// "1073741824 B". Negative values print at line 192 in B.
		return String.format("%d B", bytes); //$NON-NLS-1$
	}
}
