/*
 * Shows sampled values of selected global variables in a virtual SWT table, with a timestamp
 * column followed by one column per selected expression. display() adds or disposes columns to
 * match the current selection. updateDisplay() appends each sample to the shared input list, which
 * is capped at MAX_ROWS. It then posts an asynchronous task that resizes the table and scrolls to
 * the newest row, unless the tab is paused or a row is selected. The lazy content provider and
 * every column's label provider read that same list. doSave exports the table to a .tsv file named
 * after the debugged program, and doClear resets the list and the time origin.
 */
package com.ralvelor.mcuxpresso.core.debug.services.globalvar;

import com.crt.utils.general.Reporter;
import com.crt.utils.general.Utils;
import com.crt.utils.gui.StructuredViewSaver;
import com.ralvelor.mcuxpresso.core.debug.launch.NXPLaunchConfigUtils;
import com.ralvelor.mcuxpresso.core.debug.ui.NXPAbstractViewerTab;
import com.ralvelor.mcuxpresso.core.debug.ui.views.LiveVariable;
import com.ralvelor.mcuxpresso.core.debug.ui.views.LiveVariableItem;
import com.ralvelor.mcuxpresso.core.debug.ui.views.Messages;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.cdt.dsf.debug.ui.viewmodel.variable.VariableVMNode;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ILazyContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class GlobalVariablesTableTab extends NXPAbstractViewerTab {

	private static final String NOTHING_TO_SAVE = Messages.GlobalsDumpDetailPane_0;
	private static final String TIMESTAMP = Messages.GlobalsDumpDetailPane_1;

	/**
	 * Samples in arrival order. The index of a sample in this list is its row index in the virtual
	 * table, and updateDisplay, the content provider and the label providers all read or change
	 * it.
	 */
	private List<LiveVariableItem> input = new ArrayList<LiveVariableItem>();
	/**
	 * Header names in column creation order. Label providers look up their own name here on every
	 * update, and whichever name sits at index 0 is rendered as elapsed time.
	 */
	private ArrayList<String> columnHeaders;
	/**
	 * Keyed by header name, so a name gets at most one column; display() also synchronizes on this
	 * map while it changes columns.
	 */
	private Map<String, TableViewerColumn> tableColumns = new HashMap<String, TableViewerColumn>();
	/**
	 * When the list holds this many samples, the oldest is dropped before the next one is stored,
	 * so the row count stays at 10000.
	 */
	private static final int MAX_ROWS = 10000;
	private Composite composite;
	private TableColumnLayout layout;

	/**
	 * While true, samples are still stored but the table is not refreshed.
	 */
	private boolean pause;

	public GlobalVariablesTableTab(CTabFolder parent, int style, int index) {
		super(parent, style, index);
	}

	@Override
	public void setDataModel(Object model) {
	}

	private Table getTable() {
		return ((TableViewer) viewer).getTable();
	}

	/**
	 * Timestamp of the first sample since the last clear, with -1 meaning none yet. If the first
	 * sample arrives at 1500 and a later one at 1750, the timestamp column shows 0 and 250.
	 */
	protected long t0 = -1;

	@Override
	protected void createViewer(Composite viewParent) {
		this.composite = viewParent;
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		layout = new TableColumnLayout();
		composite.setLayout(layout);

		// Create view table.
		viewer = new TableViewer(composite, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.VIRTUAL);
		viewer.setUseHashlookup(true);
		Table table = getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		// Selecting the same row again deselects it after a short delay, so the
		// selection is only temporary and the table keeps following new samples.
		table.addListener(SWT.Selection, new Listener() {
			// Previous selection of this listener, compared by identity so that only a second
			// selection of the same item schedules the deselect.
			private TableItem lastSelectedTI = null;
			@Override
		    public void handleEvent(Event e) {
	        	TableItem currentlySelectedTI = (TableItem)e.item;
	        	// The index is captured now because the deselect runs 500 ms later, when the
	        	// selection may have changed.
	        	int indexOfCurrentSel = table.indexOf(currentlySelectedTI);
        		
	        	if(currentlySelectedTI == lastSelectedTI) {
		    		e.display.timerExec(500, new Runnable() 
		    		{
		    			public void run() {
		    				table.deselect(indexOfCurrentSel);
		    			}
		    		});
	        	} else {
	        		lastSelectedTI = currentlySelectedTI;
	        	}
	        }
	    });
		
		// Because of SWT.VIRTUAL, the table asks for a row only when it becomes visible, so
		// arriving samples only need setItemCount.
		viewer.setContentProvider(new ILazyContentProvider() {
			public void updateElement(int index) {
				// The row index comes from the item count set by updateDisplay and doClear; the
				// guard covers a request made while the list is empty.
				if (input.size() > 0) {
					((TableViewer) viewer).replace(input.get(index), index);
				}
			}
		});
		viewer.setInput(input);
	}

	/**
	 * Rebuilds columnHeaders from the viewer's column properties plus the new name and writes them
	 * back, so the headers, the properties and the column order stay aligned.
	 */
	private void addColumn(final String name) {
		columnHeaders = new ArrayList<String>();
		String[] columnProperties = (String[]) viewer.getColumnProperties();
		if (columnProperties != null) {
			columnHeaders.addAll(Arrays.asList(columnProperties));
		}
		columnHeaders.add(name);

		TableViewerColumn tvc = new TableViewerColumn((TableViewer) viewer, SWT.NONE);
		tvc.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(ViewerCell cell) {
				// The index is looked up on each update rather than fixed when the column is
				// created.
				int columnIndex = columnHeaders.indexOf(name);
				String text = null;

				LiveVariableItem item = (LiveVariableItem) cell.getElement();
				// For a value column, the sample's map is scanned for the LiveVariable whose
				// variable name equals the header. If none matches, text stays null and the cell
				// keeps its current text.
				if (columnIndex == 0) {
					text = Long.toString(item.getTimestamp() - t0);
				} else {
					Set<LiveVariable> keys = item.getValues().keySet();
					for (LiveVariable key : keys) {
						if (key != null && key.getVariable().equals(columnHeaders.get(columnIndex))) {
							text = item.getValues().get(key);
							break;
						}
					}
				}
				if (text != null) {
					cell.setText(text);
				}
			}
		});
		TableColumn tc = tvc.getColumn();
		tc.setText(name);
		tc.setResizable(true);
		// Every column has weight 50 and a minimum of 50 pixels, so columns share the width evenly
		// and stay resizable.
		layout.setColumnData(tc, new ColumnWeightData(50, 50, true));
		tableColumns.put(name, tvc);

		viewer.setColumnProperties(columnHeaders.toArray(new String[columnHeaders.size()]));
		// Relayout forces TableColumnLayout to recompute widths now that a column has been added.
		composite.layout(true, true);
	}

	/**
	 * The model state is cleared before the viewer check, so this also works when the viewer was
	 * never created or the table is already disposed.
	 */
	public void disposeData() {
		input.clear();
		tableColumns.clear();
		if (columnHeaders != null) {
			columnHeaders.clear();
		}
		if (viewer == null || getTable().isDisposed()) {
			return;
		}
		for (TableColumn column : getTable().getColumns()) {
			if (column != null && !column.isDisposed()) {
				column.dispose();
			}
		}
		getTable().clearAll();
	}

	@Override
	public void dispose() {
		// Data and columns are released before the composite that holds the table is disposed, and
		// the superclass runs last.
		disposeData();
		if (composite != null) {
			composite.dispose();
		}
		super.dispose();
	}

	/**
	 * Redraw is off while columns change. Items that are not VariableExpressionVMC are ignored,
	 * and duplicate expressions get one column. The timestamp column is added only for a non-empty
	 * selection and is never removed here.
	 */
	public void display(IStructuredSelection selection, IProject project) {
		composite.setRedraw(false);
		synchronized (tableColumns) {

			// Create a column for 'Timestamp'.
			if (!selection.isEmpty() && !tableColumns.containsKey(TIMESTAMP)) {
				addColumn(TIMESTAMP);
			}
			// Ensure each selected global variable has a column in the table.
			for (@SuppressWarnings("rawtypes")
			Iterator itData = selection.iterator(); itData.hasNext();) {
				Object item = itData.next();

				if (item instanceof VariableVMNode.VariableExpressionVMC) {
					VariableVMNode.VariableExpressionVMC exp = (VariableVMNode.VariableExpressionVMC) item;
					if (!tableColumns.containsKey(exp.getExpression())) {
						// Create a column for a global symbol.
						addColumn(exp.getExpression());
					}
				}
			}

			// Remove columns that are no longer selected.
			Set<String> toRemove = new HashSet<String>();
			// Keys are collected and removed after the loop, because removing map entries while
			// iterating entrySet would throw ConcurrentModificationException.
			for (Map.Entry<String, TableViewerColumn> entry : tableColumns.entrySet()) {
				String key = entry.getKey();
				TableViewerColumn column = entry.getValue();
				if (column != null && !column.getColumn().isDisposed()
						&& !hasColumn(selection, key) && !TIMESTAMP.equals(key)) {
					column.getColumn().dispose();
					toRemove.add(key);
				}
			}

			// Remove entries in the map of columns that correspond to columns
			// that have been disposed.
			for (String key : toRemove) {
				tableColumns.remove(key);
			}
		}
		composite.setRedraw(true);
	}

	/**
	 * Linear scan of the selection; returns true if any expression item has exactly this
	 * expression text.
	 */
	private boolean hasColumn(IStructuredSelection selection, String key) {
		for (@SuppressWarnings("rawtypes")
		Iterator itData = selection.iterator(); itData.hasNext();) {
			Object item = itData.next();

			if (item instanceof VariableVMNode.VariableExpressionVMC) {
				VariableVMNode.VariableExpressionVMC exp = (VariableVMNode.VariableExpressionVMC) item;
				if (key.equals(exp.getExpression())) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * With 10000 samples stored, the oldest is removed and the new one is added, so the size stays
	 * 10000. The async task then sees the cap and clears every cached item, so visible rows are
	 * fetched again with their shifted contents.
	 */
	public void updateDisplay(LiveVariableItem values) {
		if (input.size() == MAX_ROWS) {
			input.remove(0);
		}
		// The trim above happens even when this returns; without columns the new sample is not
		// stored.
		if (viewer == null || getTable().isDisposed() || tableColumns.isEmpty()) {
			return;
		}

		// The first sample will be at time 0.
		if (t0 == -1) {
			t0 = values.getTimestamp();
		}
		// Stored even while paused, so rows received during a pause appear at the next refresh.
		input.add(values);
		if (!pause) {
			Display.getDefault().asyncExec(new Runnable() {
				@Override
				public void run() {
					if (!getTable().isDisposed()) {
						getTable().setItemCount(input.size());
						if (input.size() == MAX_ROWS) {
							getTable().clearAll();
						}
						int itemCount = getTable().getItemCount();
						// Auto-scroll happens only when nothing is selected, which is why the
						// selection listener releases a repeated selection.
						if (getTable().getSelectionCount() == 0 && itemCount > 0) {
							getTable().showItem(getTable().getItem(itemCount - 1));
						}
					}
				}
			});
		}
	}

	/**
	 * Suffix with a leading hyphen in the form -yyyyMMdd-HHmmss, meant to be appended to the
	 * program name.
	 */
	private static String getDateString() {
		Calendar now = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("-yyyyMMdd-HHmmss");
		return df.format(now.getTime());

	}

	/**
	 * Returns false after a status message when there is no debug context or it has no launch. For
	 * a program path build/app.axf, the dialog opens in build with the file name app plus the date
	 * suffix.
	 */
	private boolean setExeAsName(FileDialog dialog) {
		if (DebugUITools.getDebugContext() == null) {
			Reporter.statusMessage(NOTHING_TO_SAVE, false);
			return false;
		}
		ILaunch launch = DebugUITools.getDebugContext().getAdapter(ILaunch.class);
		if (launch == null) {
			Reporter.statusMessage(NOTHING_TO_SAVE, false);
			return false;
		}
		String programName = NXPLaunchConfigUtils.getProgramName(launch);
		IPath path = new Path(programName);
		dialog.setFilterPath(path.removeLastSegments(1).toOSString());
		dialog.setFileName(path.removeFileExtension().lastSegment() + getDateString());
		return true;
	}

	@Override
	public void doSave() {
		FileDialog dialog = new FileDialog(Display.getDefault().getActiveShell(), SWT.SAVE);
		dialog.setText(Messages.GlobalsDumpDetailPane_6);
		dialog.setFilterExtensions(new String[] { Messages.NebulaPlotDetailPane_24 });
		if (!setExeAsName(dialog)) {
			return;
		}
		;
		String filename = dialog.open();
		if (filename == null) {
			return;
		}
		filename = Utils.addExtensionToFile(filename, ".tsv"); //$NON-NLS-1$
		StructuredViewSaver dump = new StructuredViewSaver((TableViewer) viewer);
		// On failure an error is reported; the method returns in either case.
		if (!dump.dump(filename, true, 1)) {
			Reporter.reportError(Messages.GlobalsDumpDetailPane_8, Messages.GlobalsDumpDetailPane_9);
		}
	}

	@Override
	public void doPause(boolean pauseState) {
		pause = pauseState;
	}

	@Override
	public void doPlay(boolean playState) {
		pause = !playState;
	}

	@Override
	public void doClear() {
		// Resetting t0 makes the next sample time 0. The item count drops to zero before refresh,
		// so no stale rows are requested.
		t0 = -1;
		input.clear();
		getTable().setItemCount(input.size());
		viewer.refresh();
	}
}
