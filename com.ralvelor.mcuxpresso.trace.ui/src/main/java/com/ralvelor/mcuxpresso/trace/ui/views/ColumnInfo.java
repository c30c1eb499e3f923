/*
 * Keeps one SWT table column's title, description, visibility and remembered width, and saves a
 * set of columns to and loads them from an IMemento. A column is hidden by setting its widget
 * width to 0, while the last visible width stays in `width` so show() can restore it. updateModel
 * reads user changes back from the widget, and updateColumn pushes the model onto the widget.
 * saveState writes one child per column with name, width, hide flag and display position;
 * initFromMemento reads these back. The column order is reapplied only if every child supplied a
 * usable position.
 */
package com.ralvelor.mcuxpresso.trace.ui.views;

import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IMemento;

public class ColumnInfo {
    /**
     * These tag strings are the keys in saved mementos; changing them makes previously saved state
     * unreadable.
     */
    private static final String TAG_COL_INFO = "ColumnInfo"; //$NON-NLS-1$
    private static final String TAG_COL_NAME = "Name"; //$NON-NLS-1$
    private static final String TAG_COL_WIDTH = "width"; //$NON-NLS-1$
    private static final String TAG_COL_HIDE = "hide"; //$NON-NLS-1$
    private static final String TAG_COL_ORDER = "order"; //$NON-NLS-1$
    /**
     * Width given at construction, restored by restoreDefault.
     */
    private final int defaultWidth;
    private final String title;
    private final String description;
    private final TableColumn tableColumn;
    private boolean hide;
    private final boolean defaultHide;
    /**
     * Last visible width, kept while the column is hidden so show() can put it back.
     */
    private int width;

    public ColumnInfo(Table table, String title, String description, int width, boolean defaultHide) {
        tableColumn = new TableColumn(table, SWT.NONE);
        tableColumn.setText(title);
        // Users can drag columns into a new order, which is why saveState records display
        // positions.
        tableColumn.setMoveable(true);
        this.width = width;
        this.defaultWidth = width;
        this.hide = defaultHide;
        this.defaultHide = defaultHide;
        this.title = title;
        this.description = description;
        // A column hidden by default starts at width 0, but `width` still holds the requested
        // width for a later show().
        tableColumn.setWidth(hide ? 0 : this.width);
    }
    
    public TableColumn getColumn() {
        return tableColumn;
    }
    
    public void hide() {
        if (!this.hide) {
            this.hide = true;
            // Captures the current widget width before zeroing it, so a user resize survives hide
            // and show.
            this.width = tableColumn.getWidth();
            tableColumn.setWidth(0);
        }
    }

    public void show() {
        if (this.hide) {
            this.hide = false;
            tableColumn.setWidth(this.width);
        }
    }
    
    public void restoreDefault() {
        this.hide = isDefaultHide();
        this.width = this.defaultWidth;
        tableColumn.setWidth(this.hide ? 0 : this.width);
    }
    
    @Override
    public String toString() {
        return this.title + ": " + this.description;
    }
    
    public String getTitle() {
        return title;
    }
    
    public String getDescription() {
        return description;
    }
    
    public boolean isHidden() {
        return hide;
    }
    
    public boolean isDefaultHide() {
        return defaultHide;
    }
    
    public int getWidth() {
        return width;
    }
    
    /**
     * Changes only the model; call updateColumn to apply it to the widget.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    public void updateModel() {
        final int currentWidth = tableColumn.getWidth();
        // A hidden column the user has widened counts as shown at that width. A visible column
        // dragged to 0 becomes hidden and keeps its old width. Example: visible at 120, dragged to
        // 0, so hide=true and width stays 120.
        if (hide && currentWidth > 0) {
            hide = false;
            width = currentWidth;
        }
        if (!hide) {
            if (currentWidth == 0) {
                hide = true;
            } else {
                width = currentWidth;
            }
        }
    }
    
    public void updateColumn() {
        if (hide) {
            tableColumn.setWidth(0);
        } else {
            tableColumn.setWidth(width);
        }
    }

    public static void initFromMemento(IMemento memento, ColumnInfo[] columns, ColumnViewer tableViewer) {
        assert columns != null;
        assert columns.length > 0;
        IMemento[] children = memento.getChildren(TAG_COL_INFO);
        // If the column count differs from the saved count, the whole saved state is ignored.
        if (children.length != columns.length) {
            return;
        }
        int[] order = new int[children.length];
        int ordersAdded = 0;
        for (IMemento mem : children) {
            String name = mem.getString(TAG_COL_NAME);
            // Children are matched to columns by title, not position; nameless or unknown entries
            // are skipped.
            if (name == null) {
                continue;
            }
            int columnIndex = -1;
            for (int i = 0; i < columns.length; i++) {
                if (columns[i].getTitle().equals(name)) {
                    columnIndex = i;
                    break;
                }
            }
            if (columnIndex == -1) {
                continue;
            }
            Integer width = mem.getInteger(TAG_COL_WIDTH);
            if (width == null) {
                continue;
            }
            columns[columnIndex].setWidth(width);
            // Width is applied first, so a following hide() records this restored width rather
            // than the old one.
            columns[columnIndex].updateColumn();
            Boolean hidden = mem.getBoolean(TAG_COL_HIDE);
            if (hidden == null) {
                // A child without a hide flag also skips its order entry, so ordersAdded falls
                // short and no reordering is done.
                continue;
            }
            if (hidden) {
                columns[columnIndex].hide();
            } else {
                columns[columnIndex].show();
            }
            
            Integer orderPos = mem.getInteger(TAG_COL_ORDER);
            // Positions outside 0..length-1, including the -1 that saveState writes, are ignored.
            if(orderPos != null && orderPos >= 0 && orderPos < order.length) {
                order[orderPos] = columnIndex;
                ordersAdded++;
            }
        }
        // Example: columns A, B, C saved at positions 2, 0, 1 give order [1,2,0], which displays
        // B, C, A.
        if(order.length > 0 && ordersAdded == order.length){
            if(tableViewer instanceof TableViewer){
                ((TableViewer)tableViewer).getTable().setColumnOrder(order);
            } else if(tableViewer instanceof TreeViewer){
                ((TreeViewer)tableViewer).getTree().setColumnOrder(order);
            } else{
                throw new IllegalStateException("Unhandled Column viewer :" + tableViewer);
            }
        }
    }

    public static void saveState(IMemento memento, ColumnInfo[] columns, ColumnViewer tableViewer) {
        TableColumn[] theColumns = ((TableViewer)tableViewer).getTable().getColumns();
        int[] columnOrder = getColumnOrder(tableViewer);
        for (ColumnInfo ci : columns) {
            // updateModel runs first so widths and hides the user made by dragging are captured.
            ci.updateModel();
            IMemento child = memento.createChild(TAG_COL_INFO);
            child.putString(TAG_COL_NAME, ci.getTitle());
            child.putInteger(TAG_COL_WIDTH, ci.getWidth());
            child.putBoolean(TAG_COL_HIDE, ci.isHidden());
            // Stays -1 if the column is not found in the display order.
            int order = -1;
            // columnOrder[c] is the creation index of the column shown at position c. Example:
            // with [2,0,1], column 0 is found at c=1 and saved with order 1.
            for(int c = 0; c < columnOrder.length; c++){
                //Note: 'columns' indexes are always in the same order
                if(theColumns[columnOrder[c]] == ci.getColumn()){
                    order = c;
                }
            }
            
            child.putInteger(TAG_COL_ORDER, order);
        }
    }

    private static int[] getColumnOrder(ColumnViewer columnViewer) {
        if(columnViewer instanceof TableViewer){
            return ((TableViewer)columnViewer).getTable().getColumnOrder();
        } else if(columnViewer instanceof TreeViewer){
            return ((TreeViewer)columnViewer).getTree().getColumnOrder();
        } else{
            throw new IllegalStateException("Unhandled Column viewer :" + columnViewer);
        }
    }
}
