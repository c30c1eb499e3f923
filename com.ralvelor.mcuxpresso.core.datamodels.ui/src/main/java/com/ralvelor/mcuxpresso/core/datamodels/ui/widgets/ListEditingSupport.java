/*
 * Lets the user edit a ListWidget row in place, using one text editor shared by every row.
 * getValue hands the row's ListWidgetModel string to the editor. setValue writes the edited text
 * back, redraws that row and calls the widget's fireUpdate, so its Modify listeners learn of the
 * change.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.widgets;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;

/**
 * Provide editing for list type.
 *
 */
public class ListEditingSupport extends EditingSupport {
	
	private ColumnViewer viewer;
	private TextCellEditor editor;
	private ListWidget listWidget;

	/**
	 * Constructs new instance of the edit support for specific ListWidget.
	 *
	 * @param viewer {@link TableViewer}
	 * @param listWidget {@link ListWidget}
	 */
	public ListEditingSupport(TableViewer viewer, ListWidget listWidget) {
		super(viewer);
		this.viewer = viewer;
		this.listWidget = listWidget;
		// The editor's control is created as a child of the viewer's table, and this one instance
		// serves every row.
		this.editor = new TextCellEditor(viewer.getTable());
	}
	
	@Override
	protected CellEditor getCellEditor(Object element) {
		return editor;
	}

	@Override
	protected boolean canEdit(Object element) {
		// Every row can be edited, including freshly added placeholder rows.
		return true;
	}

	@Override
	protected Object getValue(Object element) {
		Assert.isTrue(element instanceof ListWidgetModel);
		return ((ListWidgetModel) element).getValue();
	}

	@Override
	protected void setValue(Object element, Object value) {
		Assert.isTrue(element instanceof ListWidgetModel);
		((ListWidgetModel) element).setValue(value.toString());
		viewer.update(element, null);
		// Notifying after the model is written means listeners that read getInput already see the
		// new text.
		listWidget.fireUpdate();
	}
}
