/*
 * Makes each row of the list widget's table editable as free text. A committed edit writes the new
 * string into the row's model, redraws that row and then calls the widget's fireUpdate so its
 * modify listeners hear of it.
 */
package com.ralvelor.mcuxpresso.datamodels.generic.ui.widgets;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;

public class ListEditingSupport extends EditingSupport
{
    private ColumnViewer viewer;
    private TextCellEditor editor;
    private ListWidget listWidget;

    public ListEditingSupport(TableViewer viewer, ListWidget listWidget) {
        super(viewer);
        this.viewer = viewer;
        this.listWidget = listWidget;
        // One text cell editor on the table serves every row of this column.
        this.editor = new TextCellEditor(viewer.getTable());
    }

    protected CellEditor getCellEditor(Object element) {
            return editor;
    }

    protected boolean canEdit(Object element) {
            return true;
    }

    protected Object getValue(Object element) {
            Assert.isTrue(element instanceof ListWidgetModel);
            return ((ListWidgetModel) element).getValue();
    }

    protected void setValue(Object element, Object value) {
            Assert.isTrue(element instanceof ListWidgetModel);
            ((ListWidgetModel) element).setValue(value.toString());
            // Redraws only this row; without it the table would keep showing the old text.
            viewer.update(element, null);
            listWidget.fireUpdate();
    }
}
