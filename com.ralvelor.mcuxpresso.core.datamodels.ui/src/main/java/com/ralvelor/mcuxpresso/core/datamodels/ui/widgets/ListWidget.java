/*
 * Shows an editable, single-column list of string values in a table, with a toolbar to add, remove
 * and move rows. The table viewer shows the same list held in the input field. Each toolbar action
 * changes that list in place, refreshes the viewer and then calls fireUpdate, which the cell
 * editor also calls after an edit, so Modify listeners hear of every change. Clicking the column
 * header sorts the view with a ListWidgetSorter, and the move actions first reset that sorter so
 * that displayed order and list order agree before indices are taken.
 */
package com.ralvelor.mcuxpresso.core.datamodels.ui.widgets;

import com.ralvelor.mcuxpresso.core.datamodels.ui.Activator;
import com.ralvelor.mcuxpresso.core.datamodels.ui.Messages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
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

/**
 * Implementation of UI for symbol table.
 */
public class ListWidget extends Composite {
	
	/**
	 * New symbol text.
	 */
	private static final String NEW_SYMBOL = "__NEW_SYMBOL__";
	
	/**
	 * Description of the columns.
	 */
	private static final String columns[] = new String[] { Messages.ListWidget_1 };
	
	/**
	 * Default width of columns.
	 */
	private static final int columnsWidth[] = new int[] { 200 };
	
	/**
	 * Default height of the table widget.
	 */
	private static final int DEFAULT_TABLE_HEIGHT = 150;
	
	/**
	 * Table viewer.
	 */
	private TableViewer tableViewer;
	
	/**
	 * Table widget.
	 */
	private Table table;
	
	/**
	 * Add value Action.
	 */
	private Action addAction;
	
	/**
	 * Remove value Action.
	 */
	private Action remAction;
	
	/**
	 * Move Value Up Action.
	 */
	private Action moveUpAction;
	
	/**
	 * Move Value Down Action.
	 */
	private Action moveDownAction;
	
	/**
	 * Input list.
	 */
	private List<ListWidgetModel> input = new ArrayList<ListWidgetModel>();
	
	/**
	 * Constructs a List Widget.
	 * 
	 * @param parent Composite
	 * @param toolkit FormToolkit
	 * @param tooltip String
	 */
	public ListWidget(Composite parent, FormToolkit toolkit, String tooltip) {
		super(parent, SWT.NONE);
		int minHeight = DEFAULT_TABLE_HEIGHT;
		this.setLayout(new TableWrapLayout());
		this.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB));
		// The toolbar is built before the table so that the single-column TableWrapLayout places
		// it above the table.
		fillToolbar(this);

		tableViewer = new TableViewer(this, SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL
				| SWT.MULTI | SWT.BORDER);
		// A fresh sorter has no column chosen, so rows keep list order until a header is clicked.
		tableViewer.setComparator(new ListWidgetSorter(columns));
		table = tableViewer.getTable();
		table.setHeaderVisible(true);

		// add tooltip
		table.setToolTipText(tooltip);

		// Each column gets a ListEditingSupport, so its cells are edited in place through a text
		// editor.
		buildColumns(table, columns, columnsWidth);

		tableViewer.setContentProvider(new ArrayContentProvider());
		tableViewer.setLabelProvider(new ListModelLabelProvider());

		table.setLayout(new TableWrapLayout());
		TableWrapData listLayoutData = new TableWrapData(TableWrapData.FILL_GRAB,
				TableWrapData.FILL_GRAB);
		listLayoutData.heightHint = minHeight;
		table.setLayoutData(listLayoutData);
		toolkit.adapt(table);
		
		// The viewer is given the same list object as the field, so a change made through either
		// reference shows up after a refresh.
		tableViewer.setInput(input);
	}

	/**
	 * Fill the buttons toolbar.
	 * 
	 * @param barComposite Composite
	 */
	private void fillToolbar(Composite barComposite) {
		
		// Add action
		addAction = new Action(
				"add", IAction.AS_PUSH_BUTTON){//$NON-NLS-1$
			@Override
			public void run() {
				// New rows carry the NEW_SYMBOL placeholder text and go to the end of the list,
				// though a sorted view may show them elsewhere.
				input.add(new ListWidgetModel(NEW_SYMBOL));
				tableViewer.refresh();
				fireUpdate();
			}
		};
		addAction.setToolTipText(Messages.ListWidget_2);
		addAction.setImageDescriptor(Activator.getDefault().getImageDescriptor("img.list.add")); //$NON-NLS-1$
		addAction.setEnabled(true);
		
		// Remove action
		remAction = new Action(
				"rem", IAction.AS_PUSH_BUTTON){//$NON-NLS-1$
			@Override
			public void run() {
				IStructuredSelection sel = (IStructuredSelection) tableViewer.getSelection();
				// The list is read from the viewer rather than from the field; after setInput both
				// are the same object.
				List<ListWidgetModel> value = (List<ListWidgetModel>) tableViewer.getInput();
				Iterator<?> it = sel.iterator();
				while(it.hasNext()) {
					// Removal relies on ListWidgetModel.equals, which matches only the same
					// instance, so of two rows with equal text only the selected one goes. An
					// empty selection removes nothing but still refreshes and notifies.
					value.remove(it.next());
				}
				tableViewer.refresh();
				fireUpdate();
			}
		};
		remAction.setToolTipText(Messages.ListWidget_3);
		remAction.setImageDescriptor(Activator.getDefault().getImageDescriptor("img.list.del")); //$NON-NLS-1$
		remAction.setEnabled(true);
		
		// Move up action
		moveUpAction = new Action(
				"up", IAction.AS_PUSH_BUTTON){//$NON-NLS-1$
			@Override
			public void run() {
				// Resetting the sort first makes the displayed order equal the list order, so the
				// selection's first element is the top of the selected block in the list.
				clearSort();
				IStructuredSelection selection = (IStructuredSelection) tableViewer.getSelection();
				if (selection.isEmpty()) {
					return;
				}
				List<ListWidgetModel> input = (List<ListWidgetModel>) tableViewer.getInput();
				int start = input.indexOf(selection.getFirstElement());
				// At start 0 the block is already at the top, so nothing changes and no update is
				// fired.
				if (start != 0) {
					// The selection is treated as one contiguous block starting at its first
					// element, and the row just above it is moved to just after the block.
					// Example: [A,B,C,D] with B and C selected gives start 1, removing A leaves
					// [B,C,D], and A goes back in at 2 + 1 - 1 = 2, giving [B,C,A,D].
					ListWidgetModel temp = input.remove(start - 1);
					input.add((selection.size() + start - 1), temp);
					tableViewer.refresh();
					fireUpdate();
				}
			}
		};
		moveUpAction.setToolTipText(Messages.ListWidget_4);
		moveUpAction.setImageDescriptor(Activator.getDefault().getImageDescriptor("img.list.up")); //$NON-NLS-1$
		moveUpAction.setEnabled(true);
		
		// Move down action
		moveDownAction = new Action(
				"down", IAction.AS_PUSH_BUTTON){//$NON-NLS-1$
			@Override
			public void run() {
				clearSort();
				IStructuredSelection selection = (IStructuredSelection) tableViewer.getSelection();
				if (selection.isEmpty()) {
					return;
				}
				List<ListWidgetModel> input = (List<ListWidgetModel>) tableViewer.getInput();
				int start = input.indexOf(selection.getFirstElement());
				// end is the index just past the selected block; when it equals the list size the
				// block is already at the bottom and nothing happens.
				int end = start + selection.size();
				if (end < input.size()) {
					// The row just below the block moves to the block's start. Example: [A,B,C,D]
					// with B and C selected gives start 1 and end 3, so D is removed and inserted
					// at 1, giving [A,D,B,C].
					ListWidgetModel temp = input.remove(end);
					input.add(start, temp);
					tableViewer.refresh();
					fireUpdate();
				}
			}
		};
		moveDownAction.setToolTipText(Messages.ListWidget_5);
		moveDownAction.setImageDescriptor(Activator.getDefault().getImageDescriptor("img.list.down")); //$NON-NLS-1$
		moveDownAction.setEnabled(true);
		
		// Build the tool bar
		ToolBarManager toolBarManager = new ToolBarManager(SWT.RIGHT
				| SWT.HORIZONTAL);
		toolBarManager.add(addAction);
		toolBarManager.add(remAction);
		toolBarManager.add(moveUpAction);
		toolBarManager.add(moveDownAction);
		ToolBar toolbar = toolBarManager.createControl(barComposite);
		toolbar.setBackground(Display.getDefault().getSystemColor(
				SWT.COLOR_WHITE));
		toolbar.setLayoutData(new TableWrapData(TableWrapData.RIGHT,
				TableWrapData.FILL_GRAB));
		Cursor handCursor = new Cursor(Display.getCurrent(), SWT.CURSOR_HAND);
		toolbar.setCursor(handCursor);
		
		// Cursor needs explicit disposal
		toolbar.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				if ((handCursor != null) && !handCursor.isDisposed()) {
					handCursor.dispose();
				}
			}
		});
		toolBarManager.update(true);
	}
	
	/**
	 * Restores input-list order in the table so the view matches the list.
	 */
	private void clearSort() {
		// A new sorter replaces the old one because clearing only the header indicator would leave
		// the old column and direction in force. The new sorter has column -1 and ascending order,
		// so it rates every pair of rows equal and the viewer keeps list order.
		tableViewer.getTable().setSortColumn(null);
		tableViewer.getTable().setSortDirection(SWT.NONE);
		tableViewer.setComparator(new ListWidgetSorter(columns));
	}

	/**
	 * Invokes update action on current table.
	 */
	public void fireUpdate() {
		// Listeners are called directly with a new, empty Event, so handlers get no widget, type
		// or data from it.
		Listener[] listeners = this.getListeners(SWT.Modify);
		if (listeners != null) {
			for (Listener listener : listeners) {
				listener.handleEvent(new Event());
			}
		}
	}

	/**
	 * Construct columns for the table.
	 * 
	 * @param tab Table
	 * @param columns String[]
	 * @param columnsWidth int[]
	 */
	private void buildColumns(Table tab, final String[] columns, int[] columnsWidth) {

		if (columns != null) {
			for (int i = 0; i < columns.length; i++) {
				final int column = i;
				TableViewerColumn tvc = new TableViewerColumn(tableViewer,
						SWT.LEFT);
				tvc.setEditingSupport(new ListEditingSupport(tableViewer, this));

				TableColumn tc = tvc.getColumn();
				tc.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent event) {
						ListWidgetSorter sorter = (ListWidgetSorter) tableViewer.getComparator();
						// The sorter column is set to column + 1, so after any header click it is
						// no longer -1 and comparisons begin. Each click also flips the direction,
						// and a sorter starts ascending, so the first click gives column 1 and a
						// descending order.
						sorter.doSort(column + 1);
						int dir = sorter.getDirection();
						// The sorter's direction value is handed unchanged to the table's sort
						// indicator.
						tableViewer.getTable().setSortDirection(dir);
						tableViewer.getTable().setSortColumn(tc);
						tableViewer.refresh();
					}
				});
				tc.setText(columns[i]);
				// columnsWidth needs at least as many entries as columns, or this index fails.
				tc.setWidth(columnsWidth[i]);
				tc.setResizable(true);
			}
		}
	}

	/**
	 * @return List<ListWidgetModel>
	 */
	public List<ListWidgetModel> getInput() {
		return input;
	}

	/**
	 * Provide new input list.
	 * 
	 * @param value List<ListWidgetModel>
	 */
	public void setInput(List<ListWidgetModel> value) {
		// The viewer input and the field are kept on the same list, since the add action writes to
		// the field while remove and move read the viewer's input. The caller's list is edited in
		// place afterwards.
		tableViewer.setInput(value);
		this.input = value;
	}
}
