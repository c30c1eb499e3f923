/*
 * Describes one column of a JFace table or tree viewer and builds it on demand. A create call
 * makes the viewer column, sets its header, tooltip and drag-reordering, sets a width from weight
 * and show, and installs a label provider whose text comes from the subclass's getStringValue. The
 * tree variant can also attach a GenericColumnSorter whose comparisons come back to doCompare,
 * which compares those same strings.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.common;

import com.crt.utils.gui.GenericColumnSorter;

import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.layout.TreeColumnLayout;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TreeColumn;

public abstract class SwvViewColumn {
    
    public String header;
    public CellLabelProvider labelProvider;
    public boolean show;
    public String tip;
    public int columnType;
    public int weight;
    public boolean editable;
    private final boolean sortable;
    
    /**
     * Columns built through this constructor or the shorter ones are never sortable; only the
     * six-argument form sets sortable.
     */
    public SwvViewColumn(String header, int weight, boolean show, String tip, boolean editable) {
    	this(header, weight, show, tip, editable, false);
    }
    
    public SwvViewColumn(String header, int weight, boolean show, String tip) {
        this(header, weight, show, tip, false);
    }
    
    public SwvViewColumn(String header, int weight, boolean show, String tip, boolean editable, boolean sortable) {
    	this.header = header;
    	this.weight = weight;
    	this.show = show;
    	this.tip = tip;
    	this.editable = editable;
    	this.sortable = sortable;
    }
    
    public SwvViewColumn(String header, String tip) {
		this(header, 20, true, tip, false);
	}

	/**
	 * Compares the display strings lexically, so "10" sorts before "9"; if either string is null,
	 * the pair counts as equal.
	 */
	protected int doCompare(Viewer viewer, Object obj1, Object obj2, int type) {
        String str1 = getStringValue(obj1);
        String str2 = getStringValue(obj2);
        if (str1 != null && str2 != null) {
            return str1.compareTo(str2);
        } else
            return 0;
    }
    
    public TableViewerColumn create(TableViewer tableViewer, TableColumnLayout layout) {
        TableViewerColumn tvc = new TableViewerColumn(tableViewer, SWT.NONE);
        final TableColumn column = tvc.getColumn();
        column.setText(this.header);
        column.setToolTipText(this.tip);
        column.setMoveable(true);
        // A hidden column is still created, only with zero width: show false with weight 50 gives
        // width 0.
        final int weight = this.show ? this.weight : 0;
        column.setWidth(weight);
        labelProvider = labelProviderFactory();
        tvc.setLabelProvider(labelProvider);
        return tvc;
    }
    
    public TreeViewerColumn create(final TreeViewer profileViewer, final TreeColumnLayout layout) {
		TreeViewerColumn tvc = new TreeViewerColumn(profileViewer, SWT.NONE);
		final TreeColumn column = tvc.getColumn();
		column.setText(this.header);
		column.setToolTipText(this.tip);
		column.setMoveable(true);
                final int weight = this.show ? this.weight : 0;
                // When a layout is given, no width is set here; without one, the width follows the
                // same show and weight rule as the table variant.
                if(layout == null) {
                    column.setWidth(weight);
                }
		labelProvider = labelProviderFactory();
		tvc.setLabelProvider(labelProvider);
		// Only the tree variant sorts. The sorter instance is not kept; constructing it with this
		// viewer and column is all that is done with it.
		if (isSortable()) {
			new GenericColumnSorter(profileViewer, tvc, this.columnType) {
	
				@Override
				protected int doCompare(final Viewer viewer, final Object obj1, final Object obj2, final int type) {
					return SwvViewColumn.this.doCompare(viewer, obj1, obj2, type);
				}
			};
		}
		return tvc;
	}
    
    protected CellLabelProvider labelProviderFactory() {
        return new ColumnLabelProvider() {
            @Override
            public String getText(final Object element) {
                return getStringValue(element);
            }
        };
    }
    
    protected boolean isSortable() {
        return sortable;
    }

    /**
     * Returns the configured weight, not the width applied, which is 0 for a hidden column.
     */
    public int getWeight() {
        return weight;
    }

    /**
     * May return null; the label then gets null text and doCompare treats that row as equal to any
     * other.
     */
    protected abstract String getStringValue(final Object element);
}
