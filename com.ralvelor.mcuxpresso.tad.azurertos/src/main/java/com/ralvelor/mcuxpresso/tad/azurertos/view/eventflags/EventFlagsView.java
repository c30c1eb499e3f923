/*
 * Defines the single-table event flags view. The constructor binds it to the model held by the
 * activator and registers four columns. The factory overrides then supply a ThreadX controller
 * built around this view and a ThreadX label provider for each column.
 */
package com.ralvelor.mcuxpresso.tad.azurertos.view.eventflags;

import static com.ralvelor.mcuxpresso.tad.azurertos.view.column.ThreadXTadColumnId.*;

import com.ralvelor.mcuxpresso.tad.azurertos.Activator;
import com.ralvelor.mcuxpresso.tad.azurertos.Messages;
import com.ralvelor.mcuxpresso.tad.azurertos.controller.ThreadXRtosTadViewController;
import com.ralvelor.mcuxpresso.tad.azurertos.model.ThreadXTadModel;
import com.ralvelor.mcuxpresso.tad.azurertos.view.common.ThreadXTadView;
import com.ralvelor.mcuxpresso.tad.azurertos.view.providers.ThreadXTadItemColumnLabelProvider;
import com.ralvelor.mcuxpresso.tad.common.controller.TadViewController;
import com.ralvelor.mcuxpresso.tad.common.view.TadView;
import com.ralvelor.mcuxpresso.tad.common.view.TadViewType;
import com.ralvelor.mcuxpresso.tad.common.view.column.TadColumn;
import com.ralvelor.mcuxpresso.tad.common.view.column.TadColumnCopyable;
import com.ralvelor.mcuxpresso.tad.common.view.column.TadColumnWeight;
import com.ralvelor.mcuxpresso.tad.common.view.providers.TadItemColumnLabelProvider;

public class EventFlagsView extends ThreadXTadView {

	public EventFlagsView() {
		// Takes the model from the activator's default instance and declares a single table, not a
		// double view.
		super(Activator.getDefault().getTadModel(), TadViewType.SINGLE);

		// set parent table columns
		parentColumns.add(new TadColumn(ID, Messages.ColumnLabel_ID, Messages.ColumnTooltip_ID, TadColumnWeight.NARROW, TadColumnCopyable.COPYABLE));
		// Together with the ID column above, these ids match the set that EventFlagItem renders; a
		// column added here with any other id gets null text from getText.
		parentColumns.add(new TadColumn(NAME, Messages.ColumnLabel_Name, Messages.ColumnTooltip_Name, TadColumnWeight.NORMAL, TadColumnCopyable.COPYABLE));
		parentColumns.add(new TadColumn(FLAGS, Messages.ColumnLabel_Flags, Messages.ColumnTooltip_Flags, TadColumnWeight.SMALL, TadColumnCopyable.COPYABLE));
		parentColumns.add(new TadColumn(SUSPENDED, Messages.ColumnLabel_Suspended, Messages.ColumnTooltip_Suspended, TadColumnWeight.WIDE, TadColumnCopyable.COPYABLE));
	}

	@Override
	protected TadView getTadView() {
		// Returning this lets createController hand the controller the view itself.
		return this;
	}

	@Override
	public String getTitle() {
		return ThreadXTadModel.EVENT_FLAGS;
	}

	@Override
	protected TadViewController createController() {
		return new ThreadXRtosTadViewController(getTadView());
	}

	@Override
	protected TadItemColumnLabelProvider createColumnLabelProvider(TadColumn column) {
		// Each column gets its own ThreadX label provider, constructed from that column.
		return new ThreadXTadItemColumnLabelProvider(column);
	}
}
