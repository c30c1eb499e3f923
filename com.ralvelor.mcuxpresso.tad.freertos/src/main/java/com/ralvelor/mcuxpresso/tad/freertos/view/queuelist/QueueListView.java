/*
 * Defines the Queue List view, which is a double view. Its upper table lists QueueItem rows, and
 * its lower table shows the queue data rows those items return as child items. The constructor
 * takes the shared model from the plugin activator and fills the parent and child column lists.
 * Each column pairs a FreeRtosTadColumnId with a header, a tooltip, a width weight and a copy
 * setting. The factory methods supply the FreeRTOS controller and the label provider for each
 * column. createPartControl then tags both tables for SWTBot.
 */
package com.ralvelor.mcuxpresso.tad.freertos.view.queuelist;

import com.ralvelor.mcuxpresso.tad.common.controller.TadViewController;
import com.ralvelor.mcuxpresso.tad.common.view.TadDoubleViewWeight;
import com.ralvelor.mcuxpresso.tad.common.view.TadView;
import com.ralvelor.mcuxpresso.tad.common.view.TadViewType;
import com.ralvelor.mcuxpresso.tad.common.view.TadViewViewerType;
import com.ralvelor.mcuxpresso.tad.common.view.column.TadColumn;
import com.ralvelor.mcuxpresso.tad.common.view.column.TadColumnCopyable;
import com.ralvelor.mcuxpresso.tad.common.view.column.TadColumnWeight;
import com.ralvelor.mcuxpresso.tad.common.view.providers.TadItemColumnLabelProvider;
import com.ralvelor.mcuxpresso.tad.freertos.Activator;
import com.ralvelor.mcuxpresso.tad.freertos.controller.FreeRtosTadViewController;
import com.ralvelor.mcuxpresso.tad.freertos.model.freertos.FreeRTOSConfig;
import com.ralvelor.mcuxpresso.tad.freertos.view.column.FreeRtosTadColumnId;
import com.ralvelor.mcuxpresso.tad.freertos.view.providers.FreeRtosTadItemColumnLabelProvider;

import org.eclipse.swt.widgets.Composite;

/**
 * Queue List View
 * 
 * Class extends TadView and draws table with the list of queues and their state
 */
public class QueueListView extends TadView {
	public QueueListView() {
		// TadViewType.DOUBLE gives the view a parent and a child tree viewer, which
		// createPartControl later looks up by TadViewViewerType.
		super(Activator.getDefault().getTadModel(), TadViewType.DOUBLE, TadDoubleViewWeight.PARENT);
		// The parent column ids are exactly the ones QueueItem.getText handles, so no parent cell
		// falls to its null default. This ID column is READ_ONLY, unlike every other column here.
		parentColumns.add(
				new TadColumn(FreeRtosTadColumnId.ID, "#", "Queue number", TadColumnWeight.SMALL, TadColumnCopyable.READ_ONLY));
		parentColumns.add(new TadColumn(FreeRtosTadColumnId.NAME, "Queue Name", "Text name assigned to queue",
				TadColumnWeight.WIDE, TadColumnCopyable.COPYABLE));
		parentColumns.add(new TadColumn(FreeRtosTadColumnId.ADDRESS, "Address", "Address of the queue",
				TadColumnWeight.NORMAL, TadColumnCopyable.COPYABLE));
		parentColumns.add(new TadColumn(FreeRtosTadColumnId.LENGTH, "Length", "Current and maximum length of queue",
				TadColumnWeight.SMALL, TadColumnCopyable.COPYABLE));
		parentColumns.add(new TadColumn(FreeRtosTadColumnId.SIZE, "Item Size", "Size of queue item",
				TadColumnWeight.NORMAL, TadColumnCopyable.COPYABLE));
		parentColumns.add(
				new TadColumn(FreeRtosTadColumnId.TX_WAITING, "# Tx Waiting", "Number of tasks waiting to send to the queue",
						TadColumnWeight.SMALL, TadColumnCopyable.COPYABLE));
		parentColumns.add(
				new TadColumn(FreeRtosTadColumnId.RX_WAITING, "# Rx Waiting", "Number of tasks waiting to receive from the queue",
						TadColumnWeight.SMALL, TadColumnCopyable.COPYABLE));
		// Only the TYPE column passes the two extra arguments, null and FreeRTOSConfig.USE_TRACE,
		// which ties this column to that configuration setting.
		parentColumns.add(new TadColumn(FreeRtosTadColumnId.TYPE, "Queue Type",
				"Type of queue (regular queue or synchronization object)", TadColumnWeight.WIDE,
				TadColumnCopyable.COPYABLE, null, FreeRTOSConfig.USE_TRACE));

		// The child columns describe the data rows from QueueItem.getChildItems. Unlike the parent
		// ID, this ID column is copyable and uses the NARROW weight.
		childColumns.add(
				new TadColumn(FreeRtosTadColumnId.ID, "#", "Number of queue item", TadColumnWeight.NARROW, TadColumnCopyable.COPYABLE));
		childColumns.add(new TadColumn(FreeRtosTadColumnId.ADDRESS, "Address", "Address of the queue data",
				TadColumnWeight.SMALL, TadColumnCopyable.COPYABLE));
		childColumns.add(new TadColumn(FreeRtosTadColumnId.DATA_BYTES, "Queue Data [DEC]",
				"Queue data as decimal number", TadColumnWeight.SMALL, TadColumnCopyable.COPYABLE));
		childColumns.add(new TadColumn(FreeRtosTadColumnId.DATA_HEX, "Queue Data [HEX]", "Queue data as hexadecimal number",
				TadColumnWeight.SMALL, TadColumnCopyable.COPYABLE));
		childColumns.add(new TadColumn(FreeRtosTadColumnId.DATA_BIN, "Queue Data [BIN]", "Queue data as binary number",
				TadColumnWeight.NORMAL, TadColumnCopyable.COPYABLE));
		childColumns.add(new TadColumn(FreeRtosTadColumnId.DATA_TEXT, "Queue Data [ASCII]", "Queue data as ASCII text",
				TadColumnWeight.SMALL, TadColumnCopyable.COPYABLE));

	}

	/**
	 * Returning this means the controller built in createController is bound to this same view
	 * instance.
	 */
	protected TadView getTadView() {
		return this;
	}

	@Override
	public String getTitle() {
		return "Queue List";
	}

	/**
	 * Each view gets its own FreeRtosTadViewController, built around the view that getTadView
	 * returns.
	 */
	protected TadViewController createController() {
		return new FreeRtosTadViewController(getTadView());
	}

	/**
	 * A new FreeRTOS label provider is made for each column passed in, so each provider renders
	 * exactly one column.
	 */
	protected TadItemColumnLabelProvider createColumnLabelProvider(TadColumn column) {
		return new FreeRtosTadItemColumnLabelProvider(column);
	}

	@Override
	public void createPartControl(Composite parent) {
		// The parent call creates the tree viewers, so it must come before the lookups below. The keys
		// give the upper and lower tables fixed names for SWTBot lookups.
		super.createPartControl(parent);
		getTreeViewers().get(TadViewViewerType.PARENT).getControl()
				.setData(Activator.SWTBOT_DEFAULT_KEY, "freertos.queueList_upper");
		getTreeViewers().get(TadViewViewerType.CHILD).getControl()
				.setData(Activator.SWTBOT_DEFAULT_KEY, "freertos.queueList_lower");
	}
}
