/*
 * Makes a view column editable in place in a JFace table or tree viewer. Each create call lets the
 * base class build the column and its label provider, then attaches an EditingSupport bound to
 * that viewer, then asks the subclass for a cell editor parented on the viewer's control. The
 * support forwards its callbacks back to this object, so subclasses supply values, updates, the
 * editor and editability by overriding plain methods, and they choose sortability through
 * isSortable.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.common;

import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.layout.TreeColumnLayout;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.swt.widgets.Composite;

public abstract class SwvEditableViewColumn extends SwvViewColumn {

    public boolean show;
    public String tip;
    public int columnType;
    public int weight;
    public boolean editable;

    private EditingSupport editingSupport;
    protected CellEditor cellEditor;

    /**
     * Passes editable as false; the base constructor reached here fixes sortable to false, but
     * sortability comes from the subclass's isSortable.
     */
    public SwvEditableViewColumn(String header, int weight, boolean show, String tip) {
        this(header, weight, show, tip, false);
    }

    public SwvEditableViewColumn(String header, int weight, boolean show, String tip, boolean editable) {
        super(header, weight, show, tip, editable);
    }

    public SwvEditableViewColumn(String header, String tip) {
        this(header, 20, true, tip, false);
    }

    @Override
    public TableViewerColumn create(TableViewer tableViewer, TableColumnLayout layout) {
        TableViewerColumn tvc = super.create(tableViewer, layout);
        editingSupport = editingSupportFactory(tableViewer);
        tvc.setEditingSupport(getEditingSupport());
        // The cell editor is built after the support is attached, which is enough because the
        // support asks getCellEditor for it only when editing starts; SWT Table and Tree are
        // Composites, so the cast holds.
        cellEditor = initialiseCellEditor((Composite)tableViewer.getControl());
        return tvc;
    }

    @Override
    public TreeViewerColumn create(TreeViewer treeViewer, TreeColumnLayout layout) {
        TreeViewerColumn tvc = super.create(treeViewer, layout);
        editingSupport = editingSupportFactory(treeViewer);
        tvc.setEditingSupport(getEditingSupport());
        cellEditor = initialiseCellEditor((Composite)treeViewer.getControl());
        return tvc;
    }

    protected EditingSupport editingSupportFactory(final ColumnViewer viewer) {
        return new EditingSupport(viewer) {
            @Override
            protected void setValue(final Object element, final Object value) {
                SwvEditableViewColumn.this.setValue(element, value);
            }

            @Override
            protected Object getValue(final Object element) {
                return SwvEditableViewColumn.this.getValue(element);
            }

            @Override
            protected CellEditor getCellEditor(final Object element) {
                return SwvEditableViewColumn.this.getCellEditor(element);
            }

            @Override
            protected boolean canEdit(final Object element) {
                return SwvEditableViewColumn.this.canEdit(element);
            }
        };
    }

    protected EditingSupport getEditingSupport() {
        return editingSupport;
    }

    protected abstract CellEditor initialiseCellEditor(final Composite parent);

    /**
     * Returns one editor shared by all rows, which is null until a create method has run.
     */
    protected CellEditor getCellEditor(final Object element) {
        return cellEditor;
    }

    protected abstract Object getValue(final Object element);

    protected abstract void setValue(final Object element, final Object value);

    /**
     * Every element is editable unless a subclass narrows this.
     */
    protected boolean canEdit(final Object element) {
        return true;
    }
    
    @Override
    protected abstract boolean isSortable();
}
