/*
 * Builds the table view that lists ThreadX threads. The constructor binds the view to the plugin's
 * shared TAD model as a single-table view and registers six parent columns in display order: ID,
 * name, handle, priority, state and stack usage. The stack-usage column gets a custom painter that
 * draws a bar graph instead of plain text. The overrides supply the base view with its title, a
 * ThreadX controller bound to this view, and one label provider per column.
 */
package com.ralvelor.mcuxpresso.tad.azurertos.view.threads;

import com.ralvelor.mcuxpresso.tad.azurertos.Activator;
import com.ralvelor.mcuxpresso.tad.azurertos.Messages;
import com.ralvelor.mcuxpresso.tad.azurertos.controller.ThreadXRtosTadViewController;
import com.ralvelor.mcuxpresso.tad.azurertos.model.ThreadXTadModel;
import com.ralvelor.mcuxpresso.tad.azurertos.model.view.threads.XThread;
import com.ralvelor.mcuxpresso.tad.azurertos.view.column.ThreadXTadColumnId;
import com.ralvelor.mcuxpresso.tad.azurertos.view.common.ThreadXTadView;
import com.ralvelor.mcuxpresso.tad.azurertos.view.providers.ThreadXTadBarGraphProvider;
import com.ralvelor.mcuxpresso.tad.azurertos.view.providers.ThreadXTadItemColumnLabelProvider;
import com.ralvelor.mcuxpresso.tad.common.controller.TadViewController;
import com.ralvelor.mcuxpresso.tad.common.model.Auxiliary;
import com.ralvelor.mcuxpresso.tad.common.view.TadView;
import com.ralvelor.mcuxpresso.tad.common.view.TadViewType;
import com.ralvelor.mcuxpresso.tad.common.view.column.TadColumn;
import com.ralvelor.mcuxpresso.tad.common.view.column.TadColumnCopyable;
import com.ralvelor.mcuxpresso.tad.common.view.column.TadColumnWeight;
import com.ralvelor.mcuxpresso.tad.common.view.providers.TadItemColumnLabelProvider;

import org.eclipse.swt.widgets.Event;

/**
 * Provides a threads view for ThreadX RTOS.
 */
public class ThreadsView extends ThreadXTadView {

	/**
	 * Creates a new ThreadX TAD view.
	 */
	public ThreadsView() {
		super(Activator.getDefault().getTadModel(), TadViewType.SINGLE);

		/* Parent columns */
		parentColumns.add(new TadColumn(ThreadXTadColumnId.ID, Messages.ColumnLabel_ID, Messages.ColumnTooltip_ID,
				TadColumnWeight.SMALL, TadColumnCopyable.COPYABLE));
		parentColumns.add(new TadColumn(ThreadXTadColumnId.NAME, Messages.ColumnLabel_Name, Messages.ColumnTooltip_Name,
				TadColumnWeight.NORMAL, TadColumnCopyable.COPYABLE));
		parentColumns
				.add(new TadColumn(ThreadXTadColumnId.ADDRESS, Messages.ColumnLabel_Handle, Messages.ColumnTooltip_Handle,
						TadColumnWeight.SMALL, TadColumnCopyable.COPYABLE));
		parentColumns
				.add(new TadColumn(ThreadXTadColumnId.PRIORITY, Messages.ColumnLabel_Priority, Messages.ColumnTooltip_Priority,
						TadColumnWeight.SMALL, TadColumnCopyable.COPYABLE));
		parentColumns.add(new TadColumn(ThreadXTadColumnId.STATE, Messages.ColumnLabel_State, Messages.ColumnTooltip_State,
				TadColumnWeight.NORMAL, TadColumnCopyable.COPYABLE));
		// Stack usage is both copyable text and a painted bar, so this column passes an anonymous
		// bar-graph provider as well as the usual label settings; the trailing null is handed to
		// TadColumn unchanged.
		parentColumns.add(new TadColumn(ThreadXTadColumnId.STACK_USAGE, Messages.ColumnLabel_StackUsage,
				Messages.ColumnTooltip_StackUsage, TadColumnWeight.NORMAL, TadColumnCopyable.COPYABLE,
				new ThreadXTadBarGraphProvider() {
					@Override
					protected void paint(Event event, Object element) {
						// Only ThreadItem rows are painted; any other element, null included,
						// leaves the cell untouched.
						if (element != null && element instanceof ThreadItem) {
							ThreadItem threadItem = (ThreadItem) element;
							XThread thread = threadItem.getThread();
							// The bar length is the percentage Auxiliary.getPercentage derives
							// from the thread's stack usage and stack size, and the bar's label
							// reuses the row's own stack-usage text, so the bar and the copied
							// text show the same value.
							super.paintBarGraph(event, Auxiliary.getPercentage(thread.getStackUsage(), thread.getStackSize()),
									threadItem.getText(ThreadXTadColumnId.STACK_USAGE), false);
						}
					}
				}, null));
	}

	@Override
	protected TadView getTadView() {
		// The view returns itself, so the controller created below is bound to this instance.
		return this;
	}

	@Override
	public String getTitle() {
		return ThreadXTadModel.THREADS;
	}

	@Override
	protected TadViewController createController() {
		// Each call builds a new controller around this view.
		return new ThreadXRtosTadViewController(getTadView());
	}

	@Override
	protected TadItemColumnLabelProvider createColumnLabelProvider(TadColumn column) {
		// Every column gets its own provider instance, built from that column.
		return new ThreadXTadItemColumnLabelProvider(column);
	}

}
