package com.ralvelor.mcuxpresso.tad.common.view.providers;

import com.ralvelor.mcuxpresso.tad.common.view.column.TadColumn;
import com.ralvelor.mcuxpresso.tad.common.view.items.TadItem;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.TreeViewer;

/**
 * Class for tables that have option for the cell content to be copied. 
 *
 */
public class TadEditingSupport extends EditingSupport {
	
	/** Cell editor*/
	private TextCellEditor cellEditor; 
	
	/** Column for which editing support should be used*/
	private TadColumn column;

	/**
	 * Create new editing support.
	 * 
	 * @param viewer Tree viewer for which editing support should be created
	 * @param cellEditor Cell editor
	 * @param column column for which editing support should be created
	 */
	public TadEditingSupport(TreeViewer viewer, TextCellEditor cellEditor, TadColumn column) {
		super(viewer);
		this.column = column;
		this.cellEditor = cellEditor;
	}

	@Override
	protected CellEditor getCellEditor(Object element) {
		// Every element shares this single editor.
		return cellEditor;
	}

	@Override
	protected boolean canEdit(Object element) {
		
		// A TadItem cell opens only when it has text and the column is copyable. Any other element
		// is always editable.
		if (element instanceof TadItem) {
			
			if (((TadItem)element).getText(column.getId()) != null) {
				
				if (column.isCopyable()) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	protected Object getValue(Object element) {

		if (element instanceof TadItem) {
			return ((TadItem)element).getText(column.getId());
		}
		return null;
	}

	@Override
	protected void setValue(Object element, Object value) {
		// column is not editable
	}
}
