package com.ralvelor.mcuxpresso.tad.common.view.providers;

import com.ralvelor.mcuxpresso.tad.common.view.column.TadColumn;
import com.ralvelor.mcuxpresso.tad.common.view.items.TadItem;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Tree;

/**
 * The viewer sorter for table TableViewer.
 *
 */
public class TadItemsViewerComparator extends ViewerComparator {
	
	/** Column which should be used for sorting*/
	private TadColumn column;
	
	/**
	 * Create viewer sorter.
	 * 
	 * @param column column which should be used for sorting
	 */
	public TadItemsViewerComparator(TadColumn column) {
		this.column = column;
	}

	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		
		if (viewer instanceof TreeViewer && e1 instanceof TadItem && e2 instanceof TadItem) {
			Tree tree = ((TreeViewer)viewer).getTree();
			// Without a sort column on the tree, the viewer's default ordering is used.
			if (tree.getSortColumn() != null) {
				int dir;
				if (tree.getSortDirection() == SWT.DOWN) {
					dir = -1;
				} else {
					dir = 1;
				}

				// Compare numerical values first
				Long val1 = ((TadItem)e1).getNumValue(column.getId());
				Long val2 = ((TadItem)e2).getNumValue(column.getId());
				// Numeric values win only when both items have one. Otherwise the text comparison
				// follows.
				if (val1 != null && val2 != null) {
					return Long.compare(val1, val2)*dir;
				}

				// Compare strings
				String str1 = ((TadItem)e1).getText(column.getId());
				String str2 = ((TadItem)e2).getText(column.getId());
				if (str1 == null && str2 == null) {
					return 0;		
				} else if (str1 != null && str2 != null) {
					try {
						// Both texts must parse as int to be compared as numbers here.
						return (Integer.parseInt(str1) - Integer.parseInt(str2))*dir;
					} catch (NumberFormatException ex) {
						// Compare strings without numbers
						if (removeNum(str1).equalsIgnoreCase(removeNum(str2))) {
							// Compare numbers if strings without numbers are same
							return (extractNum(str1) - extractNum(str2)) * dir;
						} else {
							// Strings without numbers are different so compare them
							return str1.compareToIgnoreCase(str2)*dir;
						}
					}
				} else {
					// When ascending, a missing text sorts before any present one.
					return (str1 == null ? -1 : 1)*dir;
				}
			}
		}

		// Default comparator for all inputs
		return super.compare(viewer, e1, e2);
	}

	/**
	 * Remove numbers from string.
	 * 
	 * @param text text
	 * @return string without numbers
	 */
	private String removeNum(String text) {
		return text.replaceAll("\\d", ""); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Extract number form string.
	 * 
	 * @param text text
	 * @return number
	 */
	private int extractNum(String text) {
		// All digits are joined, e.g. "a1b2" gives 12.
		String num = text.replaceAll("\\D", ""); //$NON-NLS-1$ //$NON-NLS-2$
        if (!num.isEmpty()) {
        	try {
        		return Integer.parseInt(num);
        	} catch (NumberFormatException ex) {
        		// Digits too long for an int count as 0.
        		return 0;
        	}
        } else {
            // Text without digits gives -1, so it sorts before any text with digits.
            return -1;
        }
	}
}
