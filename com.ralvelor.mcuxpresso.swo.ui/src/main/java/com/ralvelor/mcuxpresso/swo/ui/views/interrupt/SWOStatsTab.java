/*
 * Shows interrupt statistics of one SwvInterruptModel as a tree. createViewer builds a TreeViewer
 * fed by InterruptContentProvider, with a handler column followed by ten sortable statistic
 * columns. Each column turns its row into text through an IStringable. setDataModel swaps the tree
 * input. doClear empties the model itself rather than the viewer. doSave exports the rows through
 * TableSaver.
 */
package com.ralvelor.mcuxpresso.swo.ui.views.interrupt;

import com.ralvelor.mcuxpresso.core.debug.ui.NXPAbstractViewerTab;
import com.ralvelor.mcuxpresso.swo.core.model.interrupt.InterruptStats;
import com.ralvelor.mcuxpresso.swo.core.model.interrupt.SwvInterruptModel;
import com.ralvelor.mcuxpresso.swo.core.model.time.Timestamp;
import com.ralvelor.mcuxpresso.swo.ui.views.common.IStringable;
import com.ralvelor.mcuxpresso.swo.ui.views.common.SwvColumnBuilder;
import com.ralvelor.mcuxpresso.swo.ui.views.interrupt.columns.IntHandlerColumn;
import com.ralvelor.mcuxpresso.trace.ui.utils.TableSaver;

import org.eclipse.jface.layout.TreeColumnLayout;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TreeColumn;

/**
 * Table viewer for Interrupt Statistics
 */
public class SWOStatsTab extends NXPAbstractViewerTab {

	/**
	 * SWOInterruptsViewContainer creates this tab with index 2, the last of its three tabs, and
	 * passes the same tab folder it uses for the plot and table tabs.
	 */
	public SWOStatsTab(CTabFolder parent, int style, int index) {
		super(parent, style,index);
	}

	/**
	 * Model shown in the tree; null until setDataModel is called.
	 */
	protected SwvInterruptModel model = null;


	/**
	 * Accepts null or an SwvInterruptModel. Any other object makes the cast throw
	 * ClassCastException before the tree is touched.
	 */
	@Override
	public void setDataModel(Object model) {

		// The field is kept so doClear can reach the same model that the tree is showing.
		this.model = (SwvInterruptModel) model;
		// A null model empties the tree.
		this.viewer.setInput(this.model);
	}

	/**
	 * Stores a TreeViewer in the inherited viewer field. The column code, setDataModel's sibling
	 * calls and resizeColumnsByWeight all cast this.viewer to TreeViewer, so assigning another
	 * viewer type would break them.
	 */
	@Override
	protected void createViewer(Composite viewParent) {
		this.viewer = new TreeViewer(viewParent, SWT.FULL_SELECTION);

		// The content provider must be set before any input is given, because setInput passes the
		// input through it.
		this.viewer.setContentProvider(new InterruptContentProvider());
		// Columns are made with no TreeColumnLayout, so their widths come only from
		// resizeColumnsByWeight.
		createIntStatColumns(null);
		// The tree starts empty and gets its rows only when setDataModel supplies a model.
		this.viewer.setInput(null);
		((TreeViewer)this.viewer).getTree().setLinesVisible(true);
		((TreeViewer)this.viewer).getTree().setHeaderVisible(true);
	}

	/**
	 * The layout argument is forwarded to every built column; the handler column always receives
	 * null instead.
	 */
	private void createIntStatColumns(TreeColumnLayout layout) {
		// A single cast is shared by all column creations below.
		TreeViewer treeViewer = (TreeViewer)this.viewer;
		// The handler column comes first, before all the statistics columns.
		new IntHandlerColumn().create(treeViewer, null);

		// Each column below renders one InterruptStats value and shows the SWO.9 text for any
		// other element.
		SwvColumnBuilder.create()
		.withHeader(Messages.getString("SWO.21")) //$NON-NLS-1$
		.withTooltip(Messages.getString("SWO.22")) //$NON-NLS-1$
		.withSortable(true)
		.withStringVal(new IStringable() {
			@Override
			public String getStringValue(Object element) {
				if (element instanceof InterruptStats) {
					// A row with count 42 renders as "42". Sorting is enabled for the column, but
					// its value is still produced as text.
					int count = ((InterruptStats)element).getCount();
					return Integer.toString(count);
				}
				return Messages.getString("SWO.9");
			}
		})
		.build()
		.create(treeViewer, layout);

		// The Timestamp columns from here on share one pattern: fetch a Timestamp from the row and
		// show its toString.
		SwvColumnBuilder.create()
		.withHeader(Messages.getString("SWO.23")) //$NON-NLS-1$
		.withTooltip(Messages.getString("SWO.24")) //$NON-NLS-1$
		.withSortable(true)
		.withStringVal(new IStringable() {
			@Override
			public String getStringValue(Object element) {
				if (element instanceof InterruptStats) {
				   Timestamp value = ((InterruptStats)element).getTimeIn();
				   // Timestamp columns rely on toString; a null value from the getter throws
				   // NullPointerException.
				   return value.toString();
				}
				return Messages.getString("SWO.9");
			}
		})
		.build()
		.create(treeViewer, layout);

		SwvColumnBuilder.create()
		.withHeader(Messages.getString("SWO.25")) //$NON-NLS-1$
		.withTooltip(Messages.getString("SWO.26")) //$NON-NLS-1$
		.withSortable(true)
		.withStringVal(new IStringable() {
			@Override
			public String getStringValue(Object element) {
				if (element instanceof InterruptStats) {
					Timestamp value = ((InterruptStats)element).getMinTimeIn();
					return value.toString();
				}
				return Messages.getString("SWO.9");
			}
		})
		.build()
		.create(treeViewer, layout);


		SwvColumnBuilder.create()
		.withHeader(Messages.getString("SWO.27")) //$NON-NLS-1$
		.withTooltip(Messages.getString("SWO.28")) //$NON-NLS-1$
		.withSortable(true)
		.withStringVal(new IStringable() {
			@Override
			public String getStringValue(Object element) {
				if (element instanceof InterruptStats) {
					Timestamp value = ((InterruptStats)element).getMaxTimeIn();
					return value.toString();
				}
				return Messages.getString("SWO.9");
			}
		})
		.build()
		.create(treeViewer, layout);


		// The two "between" columns read the minimum and maximum Timestamps from InterruptStats,
		// not values computed here.
		SwvColumnBuilder.create()
		.withHeader(Messages.getString("SWO.29")) //$NON-NLS-1$
		.withTooltip(Messages.getString("SWO.30")) //$NON-NLS-1$
		.withSortable(true)
		.withStringVal(new IStringable() {
			@Override
			public String getStringValue(Object element) {
				if (element instanceof InterruptStats) {
					Timestamp value = ((InterruptStats)element).getMinTimeBetween();
					return value.toString();
				}
				return Messages.getString("SWO.9");
			}
		})
		.build()
		.create(treeViewer, layout);

		SwvColumnBuilder.create()
		.withHeader(Messages.getString("SWO.31")) //$NON-NLS-1$
		.withTooltip(Messages.getString("SWO.32")) //$NON-NLS-1$
		.withSortable(true)
		.withStringVal(new IStringable() {
			@Override
			public String getStringValue(Object element) {
				if (element instanceof InterruptStats) {
					Timestamp value = ((InterruptStats)element).getMaxTimeBetween();
					return value.toString();
				}
				return Messages.getString("SWO.9");
			}
		})
		.build()
		.create(treeViewer, layout);

		// This column and the three after it are the only ones given a weight, 1. The first six
		// statistic columns set none.
		SwvColumnBuilder.create()
		.withHeader(Messages.getString("SWO.33")) //$NON-NLS-1$
		.withTooltip(Messages.getString("SWO.34")) //$NON-NLS-1$
		.withSortable(true)
		.withWeight(1)
		.withStringVal(new IStringable() {
			@Override
			public String getStringValue(Object element) {
				if (element instanceof InterruptStats) {
					Timestamp value = ((InterruptStats)element).getTotalTimeNotIn();
					return value.toString();
				}
				return Messages.getString("SWO.9");
			}
		})
		.build()
		.create(treeViewer, layout);

		SwvColumnBuilder.create()
		.withHeader(Messages.getString("SWO.35")) //$NON-NLS-1$
		.withTooltip(Messages.getString("SWO.36")) //$NON-NLS-1$
		.withSortable(true)
		.withWeight(1)
		.withStringVal(new IStringable() {
			@Override
			public String getStringValue(Object element) {
				if (element instanceof InterruptStats) {
					// Calls toString directly on the getter result, so the null rule of the other
					// Timestamp columns applies here too.
					return ((InterruptStats) element).getTimeSinceLast().toString();
				}
				return Messages.getString("SWO.9");
			}
		})
		.build()
		.create(treeViewer, layout);

		SwvColumnBuilder.create()
		.withHeader(Messages.getString("SWO.37")) //$NON-NLS-1$
		.withTooltip(Messages.getString("SWO.38")) //$NON-NLS-1$
		.withSortable(true)
		.withWeight(1)
		.withStringVal(new IStringable() {
			@Override
			public String getStringValue(Object element) {
				if (element instanceof InterruptStats) {
					Timestamp value = ((InterruptStats)element).getFirstSeen();
					return value.toString();
				}
				return Messages.getString("SWO.9");
			}
		})
		.build()
		.create(treeViewer, layout);

		// The last column shows the row's current Timestamp, giving a reference point for the
		// time-since-last and first-seen values.
		SwvColumnBuilder.create()
		.withHeader(Messages.getString("SWO.39")) //$NON-NLS-1$
		.withTooltip(Messages.getString("SWO.40")) //$NON-NLS-1$
		.withSortable(true)
		.withWeight(1)
		.withStringVal(new IStringable() {
			@Override
			public String getStringValue(Object element) {
				if (element instanceof InterruptStats) {
					Timestamp value = ((InterruptStats)element).getCurrentTime();
					return value.toString();
				}
				return Messages.getString("SWO.9");
			}
		})
		.build()
		.create(treeViewer, layout);

		// Runs right after the columns are made, while the input is still null, so each column is
		// packed to its header.
		resizeColumnsByWeight();
	}


	/**
	 * Packs all columns to fit their content.
	 */
	protected void resizeColumnsByWeight(){
		// Includes the handler column, so every column in the tree is packed, weighted or not.
		for(TreeColumn tc : ((TreeViewer)this.viewer).getTree().getColumns()){
			tc.pack();
		}
	}

	/**
	 * Saves the rows as the viewer currently holds them. SWO.45 supplies the dialog's text.
	 */
	@Override
	public void doSave() {
		// Exports the viewer's current rows through a save dialog opened on the active shell.
		new TableSaver().saveTableUsingDlg(this.viewer, Display.getDefault().getActiveShell(), Messages.getString("SWO.45")); //$NON-NLS-1$
	}

	/**
	 * Clears the data in the model rather than the viewer. With no model set, nothing happens.
	 */
	@Override
	public void doClear() {
		if (this.model != null) {
			// The same model object may also back the table and plot tabs, so clearing it here
			// affects everything that reads from it.
			this.model.clear();
		}
	}

}
