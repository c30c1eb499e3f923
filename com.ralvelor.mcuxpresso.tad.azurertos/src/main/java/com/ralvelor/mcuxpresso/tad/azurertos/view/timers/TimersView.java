/*
 * Builds the table view that lists ThreadX timers. It follows the same pattern as the threads
 * view: the constructor binds the view to the plugin's shared TAD model as a single-table view and
 * registers five copyable columns. These are ID, name, remaining, reinit and timeout function, in
 * the same order TimerItem.toString uses. Unlike the threads view, no column has a custom painter,
 * so every cell is drawn from the label provider's text.
 */
package com.ralvelor.mcuxpresso.tad.azurertos.view.timers;

import com.ralvelor.mcuxpresso.tad.azurertos.Activator;
import com.ralvelor.mcuxpresso.tad.azurertos.Messages;
import com.ralvelor.mcuxpresso.tad.azurertos.controller.ThreadXRtosTadViewController;
import com.ralvelor.mcuxpresso.tad.azurertos.model.ThreadXTadModel;
import com.ralvelor.mcuxpresso.tad.azurertos.view.column.ThreadXTadColumnId;
import com.ralvelor.mcuxpresso.tad.azurertos.view.common.ThreadXTadView;
import com.ralvelor.mcuxpresso.tad.azurertos.view.providers.ThreadXTadItemColumnLabelProvider;
import com.ralvelor.mcuxpresso.tad.common.controller.TadViewController;
import com.ralvelor.mcuxpresso.tad.common.view.TadView;
import com.ralvelor.mcuxpresso.tad.common.view.TadViewType;
import com.ralvelor.mcuxpresso.tad.common.view.column.TadColumn;
import com.ralvelor.mcuxpresso.tad.common.view.column.TadColumnCopyable;
import com.ralvelor.mcuxpresso.tad.common.view.column.TadColumnWeight;
import com.ralvelor.mcuxpresso.tad.common.view.providers.TadItemColumnLabelProvider;

/**
 * Provides a timers view for ThreadX RTOS.
 */
public class TimersView extends ThreadXTadView {

	/**
	 * Creates a new ThreadX TAD view.
	 */
	public TimersView() {
		super(Activator.getDefault().getTadModel(), TadViewType.SINGLE);

		/* Columns */
		parentColumns.add(new TadColumn(ThreadXTadColumnId.ID, Messages.ColumnLabel_ID, Messages.ColumnTooltip_ID,
				TadColumnWeight.NARROW, TadColumnCopyable.COPYABLE));
		parentColumns.add(new TadColumn(ThreadXTadColumnId.NAME, Messages.ColumnLabel_Name, Messages.ColumnTooltip_Name,
				TadColumnWeight.NORMAL, TadColumnCopyable.COPYABLE));
		parentColumns.add(new TadColumn(ThreadXTadColumnId.REMAINING, Messages.ColumnLabel_Remaining,
				Messages.ColumnTooltip_Remaining, TadColumnWeight.NORMAL, TadColumnCopyable.COPYABLE));
		parentColumns.add(new TadColumn(ThreadXTadColumnId.REINIT, Messages.ColumnLabel_Reinit,
				Messages.ColumnTooltip_Reinit, TadColumnWeight.NORMAL, TadColumnCopyable.COPYABLE));
		parentColumns.add(new TadColumn(ThreadXTadColumnId.FUNCTION, Messages.ColumnLabel_Function,
				Messages.ColumnTooltip_Function, TadColumnWeight.NORMAL, TadColumnCopyable.COPYABLE));
	}

	@Override
	protected TadView getTadView() {
		return this;
	}

	@Override
	public String getTitle() {
		// The title is the model's TIMERS constant, mirroring the THREADS constant used by the
		// threads view.
		return ThreadXTadModel.TIMERS;
	}

	@Override
	protected TadViewController createController() {
		// Timers use the same ThreadX controller class as threads, bound to this view.
		return new ThreadXRtosTadViewController(getTadView());
	}

	@Override
	protected TadItemColumnLabelProvider createColumnLabelProvider(TadColumn column) {
		// Each column gets its own label provider built from that column.
		return new ThreadXTadItemColumnLabelProvider(column);
	}

}
