/*
 * Builds an editable string list: a toolbar with add, remove, move-up and move-down actions sits
 * above a one-column table whose rows are ListWidgetModel objects held in a list. Each action
 * changes that list in place, refreshes the viewer and calls fireUpdate, which passes a new Event
 * to each SWT.Modify listener on this composite; the move actions do this only when a row actually
 * moved. Cell edits go through ListEditingSupport and end in the same call. Clicking the column
 * header flips the direction of a ListWidgetSorter and refreshes. add uses the input field while
 * the other actions use the viewer's input, so setInput keeps both pointing at the same list.
 */
package com.ralvelor.mcuxpresso.datamodels.generic.ui.widgets;

import com.ralvelor.mcuxpresso.datamodels.generic.ui.Activator;
import com.ralvelor.mcuxpresso.datamodels.generic.ui.Messages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

public class ListWidget extends Composite
{
    /**
     * Text of every row created by the add action, left for the user to edit in place.
     */
    private static final String NEW_SYMBOL = "__NEW_SYMBOL__";

    /**
     * Header texts, one per column; buildColumns reads columnsWidth with the same index, so both
     * arrays must have equal length.
     */
    private static final String[] columns = {
        Messages.ListWidget_0,
    };

    private static final int[] columnsWidth = {
            200
        };

    /**
     * Height hint for the table, in pixels.
     */
    private static final int DEFAULT_TABLE_HEIGHT = 150;

    private TableViewer tableViewer;
    private Table table;

    private Action addAction;
    private Action remAction;
    private Action moveUpAction;
    private Action moveDownAction;

    /**
     * The live row list shown by the viewer; getInput returns it without copying, so changes by
     * callers show after the next refresh.
     */
    private List<ListWidgetModel> input = new ArrayList<ListWidgetModel>();

    public ListWidget(Composite parent, FormToolkit toolkit, String tooltip) {
        super(parent, SWT.NULL);

        int minHeight = DEFAULT_TABLE_HEIGHT;

        setLayout(new TableWrapLayout());
        setLayoutData(new TableWrapData(256, 256));

        // The toolbar is created first so it is laid out above the table in the one-column wrap
        // layout. Its actions only read tableViewer when run, so tableViewer being unset at this
        // point is not a problem.
        fillToolbar(this);

        this.tableViewer = new TableViewer(this, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
        // The sorter starts unsorted and only orders rows after a header click sets its column.
        tableViewer.setComparator(new ListWidgetSorter(columns));
        this.table = tableViewer.getTable();
        this.table.setHeaderVisible(true);
        this.table.setToolTipText(tooltip);

        buildColumns(table, columns, columnsWidth);
        this.tableViewer.setContentProvider(new ArrayContentProvider());
        this.tableViewer.setLabelProvider(new ListModelLabelProvider());

        table.setLayout(new TableWrapLayout());
        TableWrapData listLayoutData = new TableWrapData(256, 256);
        listLayoutData.heightHint = minHeight;
        table.setLayoutData(listLayoutData);

        toolkit.adapt(table);

        // The viewer shows this same list object, so in-place changes by the actions appear after
        // a refresh.
        tableViewer.setInput(input);
    }

    private void fillToolbar(final Composite barComposite) {
        addAction = new Action("add", Action.AS_PUSH_BUTTON) {  //$NON-NLS-1$
            public void run() {
                input.add(new ListWidgetModel(NEW_SYMBOL));
                tableViewer.refresh();
                fireUpdate();
            }
        };
        addAction.setToolTipText(Messages.ListWidget_1);
        addAction.setImageDescriptor(Activator.getDefault().getImageDescriptor("img.list.add")); //$NON-NLS-1$
        addAction.setEnabled(true);

        remAction = new Action("rem", Action.AS_PUSH_BUTTON) { //$NON-NLS-1$
            public void run() {
                IStructuredSelection sel = (IStructuredSelection) tableViewer.getSelection();
                // Works on the viewer's input rather than the field; setInput keeps the two the
                // same.
                List value = (List) tableViewer.getInput();
                // Selected rows are recognised by identity, so equal values in other rows stay.
                value.removeIf(element -> isSelected(sel, element));
                tableViewer.refresh();
                fireUpdate();
            }
        };
        remAction.setToolTipText(Messages.ListWidget_2);
        remAction.setImageDescriptor(Activator.getDefault().getImageDescriptor("img.list.del")); //$NON-NLS-1$
        remAction.setEnabled(true);

        moveUpAction = new Action("up", Action.AS_PUSH_BUTTON) { //$NON-NLS-1$
            public void run() {
                IStructuredSelection selection = (IStructuredSelection) tableViewer.getSelection();
                // With nothing selected there is nothing to move and no update event.
                if(selection.isEmpty()) {
                    return;
                }

                List input = (List) tableViewer.getInput();
                // Selected rows are recognised by identity, so equal values in other rows do not
                // count. Each selected row swaps with an unselected row directly above it.
                boolean moved = false;
                // Scanning top down lets a selected block move as a unit. A selected row at index
                // 0 has nothing above it and stays where it is.
                for (int i = 1; i < input.size(); i++)
                {
                    // Example: [A,B,C,D] with B,C selected gives [B,A,C,D], then [B,C,A,D].
                    if(isSelected(selection, input.get(i)) && !isSelected(selection, input.get(i - 1)))
                    {
                        // remove(i) returns the row, which is put back one place higher, swapping
                        // it with its unselected neighbour.
                        input.add(i - 1, input.remove(i));
                        moved = true;
                    }
                }
                // Skips the refresh and the modify event when every selected row was already at
                // the top or under another selected row.
                if(moved)
                {
                    tableViewer.refresh();
                    fireUpdate();
                }
            }
        };

        moveUpAction.setToolTipText(Messages.ListWidget_3);
        moveUpAction.setImageDescriptor(Activator.getDefault().getImageDescriptor("img.list.up")); //$NON-NLS-1$
        moveUpAction.setEnabled(true);

        moveDownAction = new Action("down", Action.AS_PUSH_BUTTON) { //$NON-NLS-1$
            public void run() {
                IStructuredSelection selection = (IStructuredSelection) tableViewer.getSelection();
                if(selection.isEmpty()) {
                    return;
                }

                List input = (List) tableViewer.getInput();
                // Each selected row swaps with an unselected row directly below it. Example:
                // [A,B,C,D] with B,C selected gives [A,B,D,C], then [A,D,B,C].
                boolean moved = false;
                // Starts at the second-to-last row, since the last has nothing below it, and scans
                // upward. With a top-down scan, B in the example would see C selected and stay,
                // leaving the block split.
                for (int i = input.size() - 2; i >= 0; i--)
                {
                    if(isSelected(selection, input.get(i)) && !isSelected(selection, input.get(i + 1)))
                    {
                        input.add(i + 1, input.remove(i));
                        moved = true;
                    }
                }
                if(moved)
                {
                    tableViewer.refresh();
                    fireUpdate();
                }
            }
        };

        moveDownAction.setToolTipText(Messages.ListWidget_4);
        moveDownAction.setImageDescriptor(Activator.getDefault().getImageDescriptor("img.list.down")); //$NON-NLS-1$
        moveDownAction.setEnabled(true);

        ToolBarManager toolBarManager = new ToolBarManager(SWT.HORIZONTAL | SWT.RIGHT);
        toolBarManager.add(addAction);
        toolBarManager.add(remAction);
        toolBarManager.add(moveUpAction);
        toolBarManager.add(moveDownAction);

        ToolBar toolbar = toolBarManager.createControl(barComposite);
        toolbar.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_WHITE));
        toolbar.setLayoutData(new TableWrapData(8, 256));

        // The cursor is an OS resource created here, so the dispose listener below frees it
        // together with the toolbar.
        final Cursor handCursor = new Cursor(Display.getCurrent(), SWT.CURSOR_HAND);
        toolbar.setCursor(handCursor);

        toolbar.addDisposeListener(new DisposeListener() {

            @Override
            public void widgetDisposed(DisposeEvent e) {
                if (handCursor != null && !handCursor.isDisposed())
                    handCursor.dispose();
            }
        });


        toolBarManager.update(true);
    }

    /**
     * Compares with == rather than equals, because ListWidgetModel.equals compares values and two
     * rows holding the same string would both count as selected.
     */
    private static boolean isSelected(IStructuredSelection selection, Object element) {
        for (Iterator it = selection.iterator(); it.hasNext();) {
            if (it.next() == element) {
                return true;
            }
        }
        return false;
    }

    public void fireUpdate() {
        // Each listener is called directly with a new, empty Event rather than through
        // notifyListeners, so fields such as widget and type are left unset.
        Listener[] listeners = getListeners(SWT.Modify);
        if(listeners != null) {
            for (Listener listener : listeners) {
                listener.handleEvent(new Event());
            }
        }
    }

    private void buildColumns(Table table, String[] columns, int[] columnsWidth) {

        if(columns != null) {
            for (int i = 0; i < columns.length; i++) {

                // Copied to a final local so the anonymous listener can use this iteration's
                // index.
                final int column = i;

                TableViewerColumn tvc = new TableViewerColumn(this.tableViewer, SWT.LEFT);
                // Each column gets its own ListEditingSupport and, with it, its own text cell
                // editor.
                tvc.setEditingSupport(new ListEditingSupport(tableViewer, this));

                final TableColumn tc = tvc.getColumn();

                tc.addSelectionListener(new SelectionAdapter() {

                    public void widgetSelected(SelectionEvent event) {

                        ListWidgetSorter sorter = (ListWidgetSorter) tableViewer.getComparator();
                        // Passes column + 1 so the first column gives 1, since the sorter treats
                        // -1 as unsorted. Each click toggles the direction, and the first click
                        // sets descending.
                        sorter.doSort(column + 1);
                        int dir = sorter.getDirection();
                        // The sorter's direction value is handed straight to the table's header
                        // arrow.
                        tableViewer.getTable().setSortDirection(dir);
                        tableViewer.getTable().setSortColumn(tc);
                        tableViewer.refresh();
                    }
                });

                tc.setText(columns[i]);
                tc.setWidth(columnsWidth[i]);
                tc.setResizable(true);
            }
        }

    }

    public List<ListWidgetModel> getInput() {
        return input;
    }

    public void setInput(List<ListWidgetModel> value) {
        this.tableViewer.setInput(value);
        // Also replaces the field, so the add action appends to the new list; the caller's list is
        // used as it is and changed in place.
        input = value;
    }
}
