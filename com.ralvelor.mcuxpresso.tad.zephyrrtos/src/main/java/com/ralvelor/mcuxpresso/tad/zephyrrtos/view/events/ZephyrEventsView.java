/*
 * Defines the Events view as a two-level table: parent rows are events and child rows are the
 * threads blocked on them. The constructor takes the model from the plug-in activator and fills
 * the parent and child column lists. Cells are drawn by ZephyrTadItemColumnLabelProvider, except
 * the child binary-events column, which uses the nested StyledEventBitField to colour selected
 * bits. The controller is built around this view, and the title comes from the model's events
 * constant.
 */
package com.ralvelor.mcuxpresso.tad.zephyrrtos.view.events;

import com.ralvelor.mcuxpresso.tad.common.controller.TadViewController;
import com.ralvelor.mcuxpresso.tad.common.view.TadDoubleViewWeight;
import com.ralvelor.mcuxpresso.tad.common.view.TadView;
import com.ralvelor.mcuxpresso.tad.common.view.TadViewType;
import com.ralvelor.mcuxpresso.tad.common.view.column.TadColumn;
import com.ralvelor.mcuxpresso.tad.common.view.column.TadColumnCopyable;
import com.ralvelor.mcuxpresso.tad.common.view.column.TadColumnWeight;
import com.ralvelor.mcuxpresso.tad.common.view.providers.TadItemColumnLabelProvider;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.Activator;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.Messages;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.controller.ZephyrRtosTadViewController;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.ZephyrTadModel;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.model.zephyr.ZephyrRTOSConfig;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.view.column.ZephyrTadColumnId;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.view.common.ZephyrSuspendedThreadInfoItem;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.view.common.ZephyrTadView;
import com.ralvelor.mcuxpresso.tad.zephyrrtos.view.providers.ZephyrTadItemColumnLabelProvider;

import org.eclipse.jface.viewers.StyledCellLabelProvider;
import org.eclipse.jface.viewers.ViewerCell;

/**
 * Events TAD View.
 *
 */
@SuppressWarnings("restriction")
public class ZephyrEventsView extends ZephyrTadView {

	/**
	 * Draws the blocked thread's binary event mask with style ranges supplied by the child item.
	 * It casts every cell element to ZephyrSuspendedThreadInfoItem, so it is only attached to a
	 * child column.
	 */
	private static class StyledEventBitField extends StyledCellLabelProvider {

		@Override
		public void update(ViewerCell cell) {
			ZephyrSuspendedThreadInfoItem item = (ZephyrSuspendedThreadInfoItem) cell.getElement();
			cell.setText(item.getText(ZephyrTadColumnId.EVENTS_BIN));
			cell.setStyleRanges(item.getStylesCompletedEvents());
			// The base update runs last so that it works from the text and style ranges just set
			// on the cell.
			super.update(cell);
		}
	}

	public ZephyrEventsView() {
		// DOUBLE selects the parent/child layout, and PARENT is passed as the weight argument.
		super(Activator.getDefault().getTadModel(), TadViewType.DOUBLE, TadDoubleViewWeight.PARENT);

		// Each parent column id must be one that ZephyrEventItem.getText handles; any other id
		// would show null text.
		parentColumns.add(new TadColumn(ZephyrTadColumnId.ID, Messages.ColumnLabel_ID, Messages.ColumnTooltip_ID, TadColumnWeight.NARROW, TadColumnCopyable.COPYABLE));
		parentColumns.add(new TadColumn(ZephyrTadColumnId.ADDRESS, Messages.ColumnLabel_Handle, Messages.ColumnTooltip_Handle, TadColumnWeight.SMALL, TadColumnCopyable.COPYABLE));
		parentColumns.add(new TadColumn(ZephyrTadColumnId.EVENTS_HEX, Messages.ColumnLabel_EventsHex, Messages.ColumnTooltip_EventsHex, TadColumnWeight.SMALL, TadColumnCopyable.COPYABLE));
		parentColumns.add(new TadColumn(ZephyrTadColumnId.EVENTS_BIN, Messages.ColumnLabel_EventsBin, Messages.ColumnTooltip_EventsBin, TadColumnWeight.WIDE, TadColumnCopyable.COPYABLE));

		// Child rows are ZephyrSuspendedThreadInfoItem objects, so these ids are resolved by that
		// class rather than by ZephyrEventItem.
		childColumns.add(new TadColumn(ZephyrTadColumnId.ADDRESS, Messages.ColumnLabel_BlockedThreadAddress, Messages.ColumnTooltip_BlockedThreadAddress, TadColumnWeight.SMALL, TadColumnCopyable.COPYABLE));
		// The name column passes no custom label provider, together with the
		// ZephyrRTOSConfig.THREAD_NAME setting.
		childColumns.add(new TadColumn(ZephyrTadColumnId.NAME, Messages.ColumnLabel_BlockedThreadName, Messages.ColumnTooltip_BlockedThreadName, TadColumnWeight.NORMAL, TadColumnCopyable.COPYABLE, null,
				ZephyrRTOSConfig.THREAD_NAME));
		childColumns.add(new TadColumn(ZephyrTadColumnId.TIMEOUT, Messages.ColumnLabel_BlockedThreadTimeout, Messages.ColumnTooltip_BlockedThreadTimeout, TadColumnWeight.SMALL, TadColumnCopyable.COPYABLE));
		childColumns.add(new TadColumn(ZephyrTadColumnId.EVENT_WAIT_TYPE, Messages.ColumnLabel_BlockedThreadEventWaitMode, Messages.ColumnTooltip_BlockedThreadEventWaitMode, TadColumnWeight.SMALL, TadColumnCopyable.COPYABLE));
		childColumns.add(new TadColumn(ZephyrTadColumnId.EVENTS_HEX, Messages.ColumnLabel_EventsHex, Messages.ColumnTooltip_BlockedThreadEventsHex, TadColumnWeight.NORMAL, TadColumnCopyable.COPYABLE));
		// This is the only column given a custom label provider, so here the styled renderer
		// replaces the default provider.
		childColumns.add(new TadColumn(ZephyrTadColumnId.EVENTS_BIN, Messages.ColumnLabel_EventsBin, Messages.ColumnTooltip_BlockedThreadEventsBin, TadColumnWeight.WIDE, TadColumnCopyable.COPYABLE,
				new StyledEventBitField(), null));
	}

	@Override
	protected TadItemColumnLabelProvider createColumnLabelProvider(TadColumn column) {
		// Every column without its own provider is drawn by this Zephyr-specific provider.
		return new ZephyrTadItemColumnLabelProvider(column);
	}

	@Override
	protected TadViewController createController() {
		// The controller is built around this view through getTadView, which returns the view
		// itself.
		return new ZephyrRtosTadViewController(getTadView());
	}

	@Override
	protected TadView getTadView() {
		return this;
	}

	@Override
	public String getTitle() {
		return ZephyrTadModel.EVENTS;
	}

}
